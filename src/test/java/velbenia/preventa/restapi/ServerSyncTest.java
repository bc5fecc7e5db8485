/*
 * Drives the app's login, its full data download and the address, cash-register and sale REST
 * tasks against a StubServer started by AppTestSupport. It then checks the server's state, the
 * saved preferences and the local Room database. Each test seeds or reads data through
 * server.state(). It logs in either through ApiRestDisvenViewModel, whose answer comes after the
 * download, or directly through LoginTask. Tasks are run through the call helper, which waits for
 * their callback. setUp swaps the Rx io and main-thread schedulers for trampoline, and tearDown
 * stops the server and undoes the swap and SellTask's static settings.
 */
package velbenia.preventa.restapi;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;
import velbenia.preventa.AppTestSupport;
import velbenia.preventa.R;
import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.request.CajaRequest;
import velbenia.preventa.model.dominio.request.LoginRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.caja.CashRegisterReport;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.response.sells.PaymentLine;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.dominio.response.sells.SellLine;
import velbenia.preventa.model.dominio.utils.ErrorResponse;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.apitask.CashRegisterTask;
import velbenia.preventa.restapi.rest.apitask.ContactAddressTask;
import velbenia.preventa.restapi.rest.apitask.LoginTask;
import velbenia.preventa.restapi.rest.apitask.SellTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.viewmodel.ApiRestDisvenViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static velbenia.preventa.AppTestSupport.await;
import static velbenia.preventa.AppTestSupport.read;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's login, full download and REST tasks against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

    /**
     * Started fresh in setUp and stopped in tearDown; tests seed and inspect its data through
     * state().
     */
    private StubServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        ctx = AppTestSupport.context();
        MyPreference.setValor(ctx, "versionapp", "1.5.59"); // set by the login screen on start
        // Trampoline runs work queued on the io and main-thread schedulers on the thread that
        // queues it, so task results do not wait on a background pool or a looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
        // Restores the default scheduler hooks so the trampoline swap does not reach other test
        // classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // sellListPagesWithLastPageAndTotals changes SellTask's page size and page number through
        // static calls, so they are reset before the next test.
        SellTask.resetParametros();
    }

    @Test
    public void loginStoresTokenAndDownloadsAllPages() throws Exception {
        for (int i = 0; i < 205; i++) { // two pages of 200 customers
            JsonObject c = new JsonObject();
            c.addProperty("business_id", 1);
            c.addProperty("type", "customer");
            c.addProperty("name", "Cliente " + i);
            // The 206 distinct ids expected below mean the download must not stop after the first
            // page of 200 and must also bring one contact the server already holds.
            server.state().insert("contacts", c);
        }
        JsonObject address = new JsonObject();
        address.addProperty("contact_address_id", 7);
        address.addProperty("business_id", 1);
        address.addProperty("contact_id", 1);
        address.addProperty("name", "Tienda Uno");
        // Contact 1 gets the single address that is asserted by name after the download.
        server.state().insert("contact_addresses", address);

        Data data = loginThroughViewModel();

        assertNotNull("the download after login failed", data);
        // The token in the login answer must be the one saved in preferences, and the server must
        // map it back to a user.
        assertEquals(data.getToken(), MyPreference.getAccessToken(ctx));
        assertNotNull(server.state().userForToken(data.getToken()));
        // Business, location and route ids are stored as strings, so they are compared with "1"
        // and "3".
        assertEquals("1", MyPreference.getValor(ctx, "id_business"));
        assertEquals("Distribuidora Prueba", MyPreference.getValor(ctx, "name_business"));
        assertEquals("1", MyPreference.getValor(ctx, "id_location"));
        assertEquals("3", MyPreference.getValor(ctx, "id_start_route"));

        PreVelbeniaDatabase db = PreVelbeniaDatabase.getInstance(ctx);
        Set<Integer> customers = new HashSet<>();
        // Collected into a set so that a customer written twice across pages counts only once.
        for (Contact c : read(db.clienteDao().getAllClientes())) customers.add(c.getId());
        assertEquals(206, customers.size());
        List<ContactAddress> addresses = read(db.direccionContactoDao().getAllDireccionesContacto());
        assertEquals(1, addresses.size());
        assertEquals("Tienda Uno", addresses.get(0).getName());
        // This test seeds only contacts and an address, so the remaining counts come from the data
        // the server holds by itself.
        assertEquals(2, read(db.zoneDao().getAllZones()).size());
        assertEquals(1, read(db.sucursalDao().getAllSucursales()).size());
        assertEquals(3, read(db.contactCategoryDao().getAllContactCategories()).size());
        assertEquals(2, read(db.unitDao().getAllUnits()).size());
        assertEquals(2, read(db.categoryDao().getAllCategories()).size());
        assertEquals(3, read(db.productoDao().getAllProductos()).size());
        assertEquals(4, read(db.variacionDao().getAllVariaciones()).size());
        assertEquals(2, read(db.parameticDao().getAllParametics()).size()); // the options without code
    }

    @Test
    public void wrongPasswordIsError102() throws Exception {
        // No lifecycle owner is passed to loadlogin, so errors are watched with observeForever,
        // which delivers without an active owner.
        ApiRestDisvenViewModel vm = new ApiRestDisvenViewModel();
        List<Throwable> errors = new ArrayList<>();
        vm.failRetrofitOb().observeForever(errors::add);

        vm.loadlogin(login("otra-clave"), ctx, null);
        // Once the failure reaches failRetrofitOb, the latest broadcast is expected to carry the
        // error.
        await(() -> !errors.isEmpty());

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is checked, so earlier broadcasts do not affect the test.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.emizor.velbenia.mensaje_error", last.getAction());
        assertEquals(401, last.getIntExtra("code_http", 0));
        // The HTTP status is 401, while the app-level code 102 comes from parsing the JSON body
        // sent as mensaje_json.
        ErrorResponse error = ConfigEmizor.procesarErrorVolley(ctx, last.getStringExtra("mensaje_json"), "test");
        assertEquals(Integer.valueOf(102), error.getErrorCode());
        // A failed login must leave no token in preferences.
        assertNull(MyPreference.getAccessToken(ctx));
    }

    @Test
    public void addressCreatedThroughTaskComesBackInNextDownload() throws Exception {
        assertNotNull(loginThroughViewModel());
        ContactAddress address = new ContactAddress();
        address.setName("Kiosco Nuevo");
        address.setAddress("Calle 5");
        address.setLatitude(-16.5);
        address.setLongitude(-68.1);

        // The server's answer carries the new address id, which is used to find the row after the
        // next download.
        Data created = call(cb -> ContactAddressTask.crearContactAddress(ctx, cb, "1", 1, address));
        Integer id = created.getContactAddressId();
        assertNotNull(id);

        // MyWorker runs as one-off work; the test waits for any finished state and then requires
        // SUCCEEDED, so a failed download shows up as a failed assertion.
        OneTimeWorkRequest download = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManager.getInstance(ctx).enqueue(download);
        await(() -> WorkManager.getInstance(ctx).getWorkInfoById(download.getId()).get().getState().isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(ctx).getWorkInfoById(download.getId()).get().getState());

        ContactAddress found = null;
        // Looked up by the id returned at creation rather than by its position in the list.
        for (ContactAddress a : read(PreVelbeniaDatabase.getInstance(ctx).direccionContactoDao().getAllDireccionesContacto())) {
            if (id.equals(a.getContactAddressId())) found = a;
        }
        assertNotNull("the new address did not come back", found);
        assertEquals("Kiosco Nuevo", found.getName());
        // The created address's latitude, -16.5, is expected to be saved as a string under
        // last_latitude.
        assertEquals("-16.5", MyPreference.getValor(ctx, "last_latitude"));
    }

    @Test
    public void sellLowersStockAndCountsInCashRegisterReport() throws Exception {
        // Uses LoginTask directly and saves its token, instead of going through the view model's
        // login path.
        loginThroughTask();
        // Opens a register with 100.00 and keeps its id for the report request.
        Integer register = call(cb -> CashRegisterTask.abrirCaja(ctx, cb, "1", caja(100.0, null))).getCashRegisterId();
        call(cb -> CashRegisterTask.agregarMovimiento(ctx, cb, "1", caja(20.0, "movement_in")));
        call(cb -> CashRegisterTask.agregarMovimiento(ctx, cb, "1", caja(5.0, "movement_out")));

        // Sells two units of variation 1 at 8.00 with 16.00 paid; the server is expected to lower
        // that variation's stock from 100 to 98.
        assertNotNull(sell(1, 2f, "8.00", "16.00").getTransactionId());
        assertEquals(98, server.state().variation(1).get("stock").getAsInt());

        CashRegisterReport report = call(cb -> CashRegisterTask.obtenerReporteCaja(ctx, cb, "1", "" + register)).getCashRegisterReport();
        // Cash in hand stays at the opening amount; the movements and the sale show only in the
        // register total.
        assertEquals("100.00", report.getCashInHand());
        assertEquals("16.00", report.getTotalSale());
        assertEquals("131.00", report.getTotalOnCashRegister()); // 100 + 16 + 20 - 5
    }

    @Test
    public void sellListPagesWithLastPageAndTotals() throws Exception {
        loginThroughTask();
        sell(1, 1f, "8.00", "8.00");
        sell(2, 3f, "5.00", "10.00"); // owes 5
        sell(4, 2f, "7.50", "0");     // owes 15

        // With three sales and two per page, page 2 holds only the third sale and is also the last
        // page.
        SellTask.setCantidadPorPagina(2);
        SellTask.setNumeroPaginaActual(2);
        Data page = call(cb -> SellTask.listaVentas(ctx, cb, "1"));

        assertEquals(Integer.valueOf(2), page.getLastPage());
        assertEquals(1, page.getSells().size());
        // Totals cover all sales, not only this page: paid 8 + 10 + 0 = 18 and owed 0 + 5 + 15 =
        // 20.
        assertEquals(18.0, page.getTotalPaids(), 0.001);
        assertEquals(20.0, page.getTotalDebts(), 0.001);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as LoginInicioActivity does; the answer comes after MyWorker's download ends. */
    private Data loginThroughViewModel() throws Exception {
        // A real activity serves as the lifecycle owner for loginRes and is passed to loadlogin.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme before its views are created, so the theme is
        // set before setup().
        screen.get().setTheme(R.style.Theme_AppCompat);
        AppCompatActivity owner = screen.setup().get();
        ApiRestDisvenViewModel vm = new ApiRestDisvenViewModel();
        List<Data> results = new ArrayList<>();
        // observe delivers only while the owner is at least started, which setup() ensures.
        vm.loginRes().observe(owner, results::add);
        vm.loadlogin(login("secreto123"), ctx, owner);
        await(() -> !results.isEmpty());
        // Only the first Data posted is returned.
        return results.get(0);
    }

    private void loginThroughTask() throws Exception {
        Data data = call(cb -> LoginTask.login(ctx, login("secreto123"), cb));
        // The token is saved by hand so that the task calls that follow can use it.
        MyPreference.setAccessToken(ctx, data.getToken());
    }

    private static LoginRequest login(String password) {
        LoginRequest request = new LoginRequest();
        request.setEmail(AppTestSupport.EMAIL);
        request.setPassword(password);
        request.setProvider("manual");
        return request;
    }

    private static CajaRequest caja(Double amount, String type) {
        CajaRequest request = new CajaRequest();
        request.setAmount(amount);
        request.setTransactionType(type);
        return request;
    }

    /** A sell sent as SyncSellWorker sends it: lines under products, payments under payments. */
    private Data sell(int variationId, float quantity, String price, String paid) throws Exception {
        // Builds a one-line cash sale with one payment, for contact 1 at location 1, with status
        // final.
        SellLine line = new SellLine();
        line.setVariationId(variationId);
        line.setQuantity(quantity);
        line.setUnitPrice(price);
        PaymentLine payment = new PaymentLine();
        payment.setAmount(paid);
        payment.setMethod("cash");
        Sell sell = new Sell();
        sell.setContactId(1);
        sell.setLocationId(1);
        sell.setStatus("final");
        sell.setProducts(Collections.singletonList(line));
        sell.setPayments(Arrays.asList(payment));
        return call(cb -> SellTask.crearVenta(ctx, cb, "1", sell));
    }

    /** Runs a task and returns the data it hands to its callback. */
    private Data call(Function<Callback<Data>, Disposable> task) throws Exception {
        // Holds either the Data result or the Throwable, whichever the callback gets; only the
        // first entry is read.
        List<Object> out = new ArrayList<>();
        task.apply(new Callback<Data>() {
            @Override
            public void returnResult(Data result) {
                out.add(result);
            }

            @Override
            public void returnError(Throwable error) {
                out.add(error);
            }
        });
        // Waits by polling until either callback method has run.
        await(() -> !out.isEmpty());
        // An error is rethrown as an AssertionError with the task's Throwable as its cause; a null
        // result fails the check that follows.
        if (out.get(0) instanceof Throwable) throw new AssertionError("task failed", (Throwable) out.get(0));
        assertNotNull(out.get(0));
        return (Data) out.get(0);
    }
}
