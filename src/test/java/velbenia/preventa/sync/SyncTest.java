/*
 * Robolectric tests that drive MainActivity's menu against a stub server that setUp starts before
 * each test, with the app logged in before the test body runs. Each test seeds local rows on a
 * background thread, or seeds server state directly. It then clicks a menu item and polls with
 * await until the database, the server state, external storage or the latest toast shows the
 * result. The backup tests deny the storage permissions first, so each backup menu action goes
 * through the app's permission request. grantLastRequest answers that request by granting the
 * permission and calling onRequestPermissionsResult itself.
 */
package velbenia.preventa.sync;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import stubserver.StubServer;
import velbenia.preventa.AppTestSupport;
import velbenia.preventa.MainActivity;
import velbenia.preventa.R;
import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.response.product.Product;
import velbenia.preventa.model.dominio.utils.ImagenDireccion;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;
import velbenia.preventa.service.SyncCheckinWorker;
import velbenia.preventa.utils.ConfigEmizor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velbenia.preventa.AppTestSupport.await;
import static velbenia.preventa.AppTestSupport.read;

/** Update data from the client list (with the address photos too), and the action log's backup and its decryption. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * setUp starts a new server for each test, and tearDown stops it.
     */
    private StubServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        ctx = AppTestSupport.context();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    /**
     * Blocks on get(), so the row is stored before the test goes on. Any exception from the write
     * fails the test, wrapped in an ExecutionException.
     */
    private void inBackground(Runnable write) throws Exception {
        Executors.newSingleThreadExecutor().submit(write).get();
    }

    @Test
    public void updateDataSendsAnOfflineClientAndDownloadsANewProduct() throws Exception {
        // This contact exists only on the device, with id -1 and estadoAbm 1. The update is
        // expected to send it, and the end of the test looks for it on the server by name.
        Contact offline = new Contact();
        offline.setId(-1);
        offline.setType("customer");
        offline.setName("Cliente sin red");
        offline.setEstadoAbm(1);
        inBackground(() -> PreVelbeniaDatabase.getInstance(ctx).clienteDao().insertCliente(offline));
        // This product with one variation exists only on the stub server, so it can reach the
        // local database only through the update's download.
        JsonObject product = new JsonObject();
        product.addProperty("business_id", 1);
        product.addProperty("name", "Galletas nuevas");
        product.addProperty("type", "single");
        JsonObject variation = new JsonObject();
        variation.addProperty("name", "DUMMY");
        variation.addProperty("default_sell_price", "3.00");
        variation.addProperty("sell_price_inc_tax", "3.00");
        JsonArray variations = new JsonArray();
        variations.add(variation);
        product.add("variations", variations);
        server.state().insert("products", product);
        // a check-in sync has run before (as after a check-in): the contact sync must not skip
        OneTimeWorkRequest checkins = new OneTimeWorkRequest.Builder(SyncCheckinWorker.class).build();
        WorkManager.getInstance(ctx).enqueue(checkins);
        // isFinished is true for succeeded, failed and cancelled alike, so this waits for the
        // worker to end, not for it to succeed.
        await(() -> WorkManager.getInstance(ctx).getWorkInfoById(checkins.getId()).get().getState().isFinished());
        MainActivity main = AppTestSupport.startMainActivity().get();

        shadowOf(main).clickMenuItem(R.id.menu_update_data);

        await(() -> {
            for (Product p : read(PreVelbeniaDatabase.getInstance(ctx).productoDao().getAllProductos())) {
                if ("Galletas nuevas".equals(p.getName())) return true;
            }
            return false;
        });
        // This check has no wait of its own. It relies on the offline client having been sent by
        // the time the new product is stored locally.
        boolean sent = false;
        for (JsonObject contact : server.state().all("contacts")) {
            sent |= "Cliente sin red".equals(contact.get("name").getAsString());
        }
        assertTrue("the offline client reached the server", sent);
    }

    @Test
    public void syncWithPhotosUploadsAPendingAddressPhoto() throws Exception {
        // A three-byte temp file is the local photo. The image row holds its path and the key it
        // must be uploaded to, and is marked with estadoAb 1.
        File foto = File.createTempFile("foto", ".jpg");
        Files.write(foto.toPath(), new byte[]{1, 2, 3});
        ImagenDireccion imagen = new ImagenDireccion();
        imagen.setRutaLocal(foto.getAbsolutePath());
        imagen.setKeyS3("uploads/customers/1/foto.jpg");
        imagen.setEstadoAb(1);
        inBackground(() -> PreVelbeniaDatabase.getInstance(ctx).imagenDireccionDao().insertImagenDireccion(imagen));
        MainActivity main = AppTestSupport.startMainActivity().get();

        shadowOf(main).clickMenuItem(R.id.menu_sync_photos);

        // First waits for the bytes to reach the stub server under that key, then for the app's
        // photo-synced toast.
        await(() -> server.state().file(1, "uploads/customers/1/foto.jpg") != null);
        await(() -> main.getString(R.string.texti_sincronizada_photo).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backupWritesTheEncryptedActionLogAndDecryptGivesItsTextBack() throws Exception {
        RegistroAcciones registro = new RegistroAcciones();
        registro.setFecha("2024-01-02 10:00:00");
        registro.setTag("prueba");
        registro.setAccion("{\"id\":1}");
        inBackground(() -> PreVelbeniaDatabase.getInstance(ctx).registroAccionesDao().insertRegistroAcciones(registro));
        // The log is read before the activity starts, so the backup below is checked against
        // exactly these rows.
        List<RegistroAcciones> log = read(PreVelbeniaDatabase.getInstance(ctx).registroAccionesDao().getAllRegistroAcciones());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppTestSupport.startMainActivity().get();
        File root = Environment.getExternalStorageDirectory();

        // without the storage permission the app asks for it and backs up once it is granted
        shadowOf(main).clickMenuItem(R.id.menu_backupdb);
        grantLastRequest(main, Manifest.permission.WRITE_EXTERNAL_STORAGE, ConfigEmizor.REQUEST_WRITE_EXTERNAL_STORAGE);
        await(() -> backups(root).length == 1 && backups(root)[0].length() > 0);
        List<String> lines = Files.readAllLines(backups(root)[0].toPath(), StandardCharsets.UTF_8);
        // The backup holds one line per log row plus one more line, so one row gives two lines.
        // Its first line, run through ConfigEmizor.decrypt, must equal the first row's toString.
        assertEquals(log.size() + 1, lines.size());
        assertEquals(log.get(0).toString(), ConfigEmizor.decrypt(lines.get(0)));

        shadowOf(main).clickMenuItem(R.id.menu_decryptdb);
        grantLastRequest(main, Manifest.permission.READ_EXTERNAL_STORAGE, ConfigEmizor.REQUEST_READ_EXTERNAL_STORAGE);
        // The decrypt action shows a list dialog. Position 0 is expected to be the backup just
        // written, since the text file is looked for under that backup's name.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        File text = new File(root, backups(root)[0].getName() + ".txt");
        await(() -> "Los datos fueron grabados android".equals(ShadowToast.getTextOfLatestToast()));
        List<String> decrypted = Files.readAllLines(text.toPath(), StandardCharsets.UTF_8);
        for (int i = 0; i < log.size(); i++) {
            assertEquals(log.get(i).toString(), decrypted.get(i));
        }
    }

    @Test
    public void aBackupThatCannotBeWrittenIsNotAnnouncedAsSaved() throws Exception {
        // The storage root is set to a path under an ordinary file, so that directory cannot exist
        // and the backup cannot be written there.
        File notADirectory = File.createTempFile("storage", ".txt");
        ShadowEnvironment.setExternalStorageDirectory(new File(notADirectory, "sdcard").toPath());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppTestSupport.startMainActivity().get();

        shadowOf(main).clickMenuItem(R.id.menu_backupdb);
        grantLastRequest(main, Manifest.permission.WRITE_EXTERNAL_STORAGE, ConfigEmizor.REQUEST_WRITE_EXTERNAL_STORAGE);
        // AsyncTask.execute queues on AsyncTask's serial executor, so the latch opens only after
        // the work queued there earlier has run. idle() then runs what that work posted to the
        // main thread, before the toast is checked.
        CountDownLatch backupDone = new CountDownLatch(1);
        AsyncTask.execute(backupDone::countDown);
        backupDone.await();
        AppTestSupport.idle();
        // Only the success text is ruled out; any other toast, or none, passes.
        assertNotEquals("Los datos fueron grabados", ShadowToast.getTextOfLatestToast());
    }

    /**
     * listFiles gives null when root is not a readable directory, as in the unwritable-storage
     * test. That null becomes an empty array, so callers can always read length.
     */
    private static File[] backups(File root) {
        File[] found = root.listFiles((dir, name) -> name.startsWith("backup") && name.endsWith("data.db"));
        return found == null ? new File[0] : found;
    }

    /**
     * Asserts that the last permission request used the expected code, then grants the permission
     * in the shadow application. It delivers the result the way the system would, with a single
     * PERMISSION_GRANTED entry, and idles so the app can act on it.
     */
    private static void grantLastRequest(MainActivity main, String permission, int code) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        main.onRequestPermissionsResult(code, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppTestSupport.idle();
    }
}
