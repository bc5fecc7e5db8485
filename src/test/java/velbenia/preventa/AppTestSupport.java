package velbenia.preventa;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.facebook.FacebookSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;
import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.request.LoginRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.viewmodel.ApiRestDisvenViewModel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screens' tests share: the stand-in server on 127.0.0.1 with the app pointed at it,
 * WorkManager running in the test, the seeded user logged in with the full download done, and
 * MainActivity on its start screen. Typical use:
 * <pre>
 * server = AppTestSupport.startServer();          // in @Before
 * AppTestSupport.logIn();
 * ActivityController&lt;MainActivity&gt; main = AppTestSupport.startMainActivity();
 * ...
 * AppTestSupport.stopServer(server);              // in @After
 * </pre>
 */
public final class AppTestSupport {

    public static final String EMAIL = "vendedor@example.com";
    public static final String PASSWORD = "secreto123";

    private AppTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the stand-in server, points the app's host_server at it and sets up WorkManager,
     * after starting the content providers of the manifest as the app's process would.
     */
    public static StubServer startServer() throws IOException {
        startProviders();
        grantPermissions();
        StubServer server = StubServer.start(0);
        pointAppAt(server.url() + "/");
        setUpWorkManager();
        // the app's requests run on the io scheduler: on threads of this test's own
        ioExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        Scheduler io = Schedulers.from(ioExecutor);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        return server;
    }

    /**
     * Creates the manifest's content providers (the libraries' initialisers: Facebook, Firebase,
     * WorkManager), which Robolectric leaves to the test.
     */
    public static void startProviders() {
        // WorkManager's instance outlives a test; its initialiser refuses a second one.
        WorkManagerImpl.setDelegate(null);
        // Facebook's SDK waits for ever for the advertising-id service that Robolectric lacks: on
        // threads of its own, not the app's AsyncTask threads that stopServer waits for.
        FacebookSdk.setExecutor(Executors.newCachedThreadPool());
        try {
            ProviderInfo[] providers = context().getPackageManager().getPackageInfo(context().getPackageName(),
                    PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                // with the manifest's own ProviderInfo (FileProvider checks its grantUriPermissions)
                Robolectric.buildContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user has granted the permissions the app asks for (camera, storage, location). */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Waits until the activity starts an activity of the given class, and returns its Intent
     * (other started activities, such as a permission request, are skipped).
     */
    public static Intent awaitStarted(Activity from, Class<? extends Activity> started) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(started.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static void stopServer(StubServer server) throws Exception {
        if (server != null) {
            server.stop();
        }
        // What this test's requests, workers and background tasks still do ends here, with the
        // server gone, and what they post to the main looper is dropped with this test's looper:
        // run in the next test, an answer's callback would rebuild ApiClient from this test's host.
        awaitQuiet(ioExecutor, workExecutor, (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR, roomExecutor());
        for (ExecutorService executor : new ExecutorService[]{ioExecutor, workExecutor}) {
            if (executor != null) {
                executor.shutdownNow();
                executor.awaitTermination(20, TimeUnit.SECONDS);
            }
        }
        RxJavaPlugins.setIoSchedulerHandler(null);
        ApiClient.resetToNull();
        // The database is one per process; the next test gets a new one, so no screen left open
        // here hears its changes.
        Field instance = PreVelbeniaDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        PreVelbeniaDatabase db = (PreVelbeniaDatabase) instance.get(null);
        if (db != null) {
            db.close();
            instance.set(null, null);
        }
    }

    /** Waits until none of the executors runs or holds a task, twice in a row, at most 20 seconds. */
    private static void awaitQuiet(ThreadPoolExecutor... executors) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 2 && System.currentTimeMillis() < end) {
            boolean busy = false;
            for (ThreadPoolExecutor executor : executors) {
                busy |= executor != null && (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty());
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    /** The executor of Room's queries and LiveData (the architecture components' disk IO). */
    private static ThreadPoolExecutor roomExecutor() throws ReflectiveOperationException {
        Field defaults = ArchTaskExecutor.class.getDeclaredField("mDefaultTaskExecutor");
        defaults.setAccessible(true);
        Field diskIo = DefaultTaskExecutor.class.getDeclaredField("mDiskIO");
        diskIo.setAccessible(true);
        return (ThreadPoolExecutor) diskIo.get(defaults.get(ArchTaskExecutor.getInstance()));
    }

    /** Sets the server host the app talks to, as the hidden host dialog does. */
    public static void pointAppAt(String url) {
        context().getSharedPreferences("pref_datos_http", Context.MODE_PRIVATE).edit()
                .putString("host_server", url).commit();
        ApiClient.resetToNull();
    }

    private static ThreadPoolExecutor workExecutor;
    private static ThreadPoolExecutor ioExecutor;

    /**
     * WorkManager with its bookkeeping run in place; workers run on one thread of their own (the
     * app's Room refuses the main thread). Call await to let a chain of work finish.
     */
    public static void setUpWorkManager() {
        workExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        Configuration config = new Configuration.Builder()
                .setExecutor(workExecutor).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context(), config,
                new WorkManagerTaskExecutor(Runnable::run), true));
    }

    /**
     * Logs the seeded user in as the login screens do (ApiRestDisvenViewModel.loadlogin) and waits
     * for MyWorker's full download. Returns the login's data (token, default business).
     */
    public static Data logIn() throws Exception {
        // The login screens store the app version before logging in.
        if (MyPreference.getValor(context(), "versionapp") == null) {
            MyPreference.setValor(context(), "versionapp", "1.0");
        }
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        screen.get().setTheme(R.style.AppTheme);
        AppCompatActivity owner = screen.setup().get();
        ApiRestDisvenViewModel vm = new ApiRestDisvenViewModel();
        List<Data> results = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        vm.loginRes().observe(owner, results::add);
        vm.failRetrofitOb().observe(owner, errors::add);
        LoginRequest request = new LoginRequest();
        request.setEmail(EMAIL);
        request.setPassword(PASSWORD);
        request.setProvider("manual");
        vm.loadlogin(request, context(), owner);
        await(() -> !results.isEmpty() || !errors.isEmpty());
        screen.destroy();
        assertTrue("login failed: " + errors, errors.isEmpty());
        assertNotNull("the download after the login failed", results.get(0));
        return results.get(0);
    }

    /** Starts MainActivity (its start destination is the client list) and lets it settle. */
    public static ActivityController<MainActivity> startMainActivity() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main;
    }

    /**
     * Taps the toolbar's home button, as shown on the client list, and the item of the sections
     * popup it opens.
     */
    public static void openSection(MainActivity main, int item) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ImageButton home = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                home = (ImageButton) toolbar.getChildAt(i);
            }
        }
        assertTrue("the toolbar shows no home button", home != null && home.isShown());
        home.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done holds, at most 20 seconds; the looper's clock moves on with
     * the real one, so posts delayed by the app come due.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The first value a LiveData delivers. */
    public static <T> T read(LiveData<T> live) throws Exception {
        List<T> got = new ArrayList<>();
        Observer<T> observer = got::add;
        live.observeForever(observer);
        await(() -> !got.isEmpty());
        live.removeObserver(observer);
        return got.get(0);
    }
}
