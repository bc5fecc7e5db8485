/*
 * Exercises the client screens under Robolectric, from listing and mapping addresses to creating,
 * editing, relocating and deleting clients, against a StubServer seeded per test. Each test
 * inserts its rows with address or client, then logs in and starts MainActivity, so the app's
 * first download already holds that data. Screens hand off to the Map activity and the camera
 * through started-for-result intents. The tests play these back with Robolectric's shadows, then
 * confirm, and queue the sync workers through runNow so the changes reach the server. Results are
 * read from the server's state, the app's Room database, LiveData or on-screen text, polling with
 * await where work is asynchronous.
 */
package velbenia.preventa.clients;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import stubserver.StubServer;
import velbenia.preventa.AppTestSupport;
import velbenia.preventa.MainActivity;
import velbenia.preventa.R;
import velbenia.preventa.maps.Map;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;
import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.service.SyncContactAddressProgressWorker;
import velbenia.preventa.service.SyncContactProgressWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velbenia.preventa.AppTestSupport.await;

/**
 * The clients' jobs from the app's start, logged in against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    private StubServer server;

    /**
     * Location permissions are granted and a device position is set in MainActivity's static
     * myLocation before any activity starts.
     */
    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        shadowOf((Application) AppTestSupport.context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity.myLocation = location(-16.5000, -68.1500);
        // FileProvider keeps its roots in a static cache, which would hold an earlier test's folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        // Stops this test's server so the next test gets a fresh one.
        AppTestSupport.stopServer(server);
    }

    /**
     * Filters the address list by tab and by name, and checks the computed distance from the
     * device.
     */
    @Test
    public void theListFiltersByTabAndNameAndShowsTheDistanceFromTheDevice() throws Exception {
        address(7, "Tienda Uno", "Calle Uno 10", -16.5010, -68.1510);
        address(8, "Tienda Dos", "Calle Dos 20", -16.5100, -68.1400);
        AppTestSupport.logIn();
        MainActivity main = AppTestSupport.startMainActivity().get();
        // The view model is scoped to the activity, so this is the same LiveData the list screen
        // fills.
        LiveData<List<ContactAddress>> shown = ViewModelProviders.of(main).get(ContactAddressesViewModel.class).getListaDireccionesContacto();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(0));
        tabs.selectTab(tabs.getTabAt(2));
        // Tab 2 lists both seeded addresses.
        await(() -> shown.getValue() != null && shown.getValue().size() == 2);

        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(location(-16.5000, -68.1500));
        shadowOf(main).clickMenuItem(R.id.menu_calc_distance);
        await(() -> shown.getValue().get(0).getDistance() != null);
        assertEquals("Tienda Uno", shown.getValue().get(0).getName());
        // The device sits 0.001 degrees south-east of Tienda Uno. That is about 111 m of latitude
        // and about 107 m of longitude at this latitude, and together about 154 m; the delta of 5
        // absorbs the formula's rounding.
        assertEquals(154, shown.getValue().get(0).getDistance(), 5);

        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // The query is submitted as false, so the list filters as the text changes rather than on
        // submit.
        search.setQuery("Dos", false);
        await(() -> shown.getValue().size() == 1);
        assertEquals("Tienda Dos", shown.getValue().get(0).getName());
    }

    /**
     * Every address gets a marker, and a marker's info window leads to that client's detail.
     */
    @Test
    public void theMapShowsAPinPerAddressAndItsInfoWindowOpensTheClient() throws Exception {
        address(7, "Tienda Uno", "Calle Uno 10", -16.5010, -68.1510);
        address(8, "Tienda Dos", "Calle Dos 20", -16.5100, -68.1400);
        AppTestSupport.logIn();
        ActivityController<MainActivity> main = AppTestSupport.startMainActivity();
        NavController nav = Navigation.findNavController(main.get(), R.id.nav_host_fragment);
        TabLayout tabs = main.get().findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(2));
        AppTestSupport.idle();
        nav.navigate(R.id.action_clientesFragment_to_mapFragment);
        AppTestSupport.idle();

        View map = main.get().findViewById(R.id.mapView);
        // Markers are found by the street text they carry, and waiting for the second one shows
        // that both are drawn.
        await(() -> found(map, "Calle Dos 20") != null);
        found(map, "Calle Uno 10").performClick();
        AppTestSupport.idle();
        // The info window shows "PDV: " plus the address's contact_address_unique_id. Its text
        // view may not take clicks itself, so the click goes to the nearest clickable ancestor.
        clickable(shown(map, "PDV: PDV-7")).performClick();

        await(() -> nav.getCurrentDestination().getId() == R.id.datosClienteFragment);
        await(() -> "Tienda Uno".equals(String.valueOf(text(main.get(), R.id.tvDatosClientName))));
    }

    /**
     * Creates a client with a location from the map and a photo, syncs it, and checks that the
     * contact, its address and the uploaded file are on the server.
     */
    @Test
    public void aNewClientWithAPointPickedOnTheMapAndAPhotoReachesTheServer() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = AppTestSupport.startMainActivity().get();
        openNewClientForm(main);

        ((TextView) main.findViewById(R.id.etNombreClienteAutocomplete)).setText("Tienda Nueva");
        ((TextView) main.findViewById(R.id.etTelefonoCliente)).setText("71234567");
        ((TextView) main.findViewById(R.id.etDireccionCliente)).setText("Av. Nueva 5");
        ((Spinner) main.findViewById(R.id.spZones)).setSelection(2);
        ((Spinner) main.findViewById(R.id.spCategoriaCliente)).setSelection(1);
        main.findViewById(R.id.imgCamara).performClick();
        // The camera intent is captured so that its result can be delivered back as if the camera
        // had run.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        // A few bytes are written to the path the activity gave the camera, so a photo file exists
        // when the result arrives.
        Files.write(new File(main.obtenerArchivo()).toPath(), new byte[]{1, 2, 3});
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        AppTestSupport.idle();

        shadowOf(main).clickMenuItem(R.id.menu_acept_client);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The clock is advanced a second so that main-thread work posted with a delay runs before
        // the workers are queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        runNow(SyncContactProgressWorker.class);

        await(() -> server.state().first("contacts", "name", "Tienda Nueva") != null);
        JsonObject contact = server.state().first("contacts", "name", "Tienda Nueva");
        // The address is looked up by the id the server gave the new contact.
        await(() -> server.state().first("contact_addresses", "contact_id", contact.get("id").getAsInt()) != null);
        JsonObject address = server.state().first("contact_addresses", "contact_id", contact.get("id").getAsInt());
        assertEquals("Av. Nueva 5", address.get("address").getAsString());
        assertEquals(2, address.get("zone_id").getAsInt());
        // Room rejects queries on the main thread by default, so the image's storage key is read
        // on a background thread.
        String key = Executors.newSingleThreadExecutor().submit(() -> PreVelbeniaDatabase.getInstance(main)
                .imagenDireccionDao().getFullImagenDirecciones().get(0).getKeyS3()).get();
        runNow(SyncContactAddressProgressWorker.class);
        // The address worker uploads the photo; the server then holds a file under that key.
        await(() -> server.state().file(1, key) != null);
    }

    /**
     * A camera result that arrives after the activity is recreated must still attach its photo to
     * the client being created.
     */
    @Test
    public void aPhotoTakenWhileTheAppIsRecreatedStillGoesWithTheNewClient() throws Exception {
        AppTestSupport.logIn();
        ActivityController<MainActivity> controller = AppTestSupport.startMainActivity();
        openNewClientForm(controller.get());
        controller.get().findViewById(R.id.imgCamara).performClick();
        // The request code is kept because the result is delivered below by code to the new
        // activity instance.
        int cameraRequest = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        Files.write(new File(controller.get().obtenerArchivo()).toPath(), new byte[]{1, 2, 3});
        // the host has no Play services: its error dialog is closed, as the user would
        for (Fragment shown : controller.get().getSupportFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment) ((DialogFragment) shown).dismiss();
        }
        AppTestSupport.idle();

        // Recreation replaces the activity. Everything after it uses the new instance.
        MainActivity main = controller.recreate().get();
        AppTestSupport.idle();
        shadowOf(main).callOnActivityResult(cameraRequest, Activity.RESULT_OK, null);
        AppTestSupport.idle();
        ((TextView) main.findViewById(R.id.etNombreClienteAutocomplete)).setText("Tienda Nueva");
        ((TextView) main.findViewById(R.id.etTelefonoCliente)).setText("71234567");
        ((TextView) main.findViewById(R.id.etDireccionCliente)).setText("Av. Nueva 5");
        ((Spinner) main.findViewById(R.id.spZones)).setSelection(2);
        ((Spinner) main.findViewById(R.id.spCategoriaCliente)).setSelection(1);
        shadowOf(main).clickMenuItem(R.id.menu_acept_client);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Exactly one image row is stored, so the photo taken before recreation went with the new
        // client.
        await(() -> Executors.newSingleThreadExecutor().submit(() -> PreVelbeniaDatabase.getInstance(main)
                .imagenDireccionDao().getFullImagenDirecciones().size() == 1).get());
    }

    @Test
    public void theDetailShowsTheClientItsPhoneAndMapsActionsAndTheVisitCalendar() throws Exception {
        // The cron expression "0 8 * * 1" means minute 0, hour 8, on day of week 1, that is
        // Monday, so the calendar must mark only Mondays.
        address(7, "Tienda Uno", "Calle Uno 10", -16.5010, -68.1510).addProperty("cron_expression", "0 8 * * 1");
        MainActivity main = openDetail(7);

        assertEquals("PDV: PDV-7", String.valueOf(text(main, R.id.tvDatosCodAddress)));
        main.findViewById(R.id.ivTelefonoLogo).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // address() stores "70000" plus the id as the phone, so id 7 dials 700007.
        assertEquals("tel:700007", dial.getDataString());
        main.findViewById(R.id.btnDatosMaps).performClick();
        // The map link carries the address's coordinates; -16.5010 prints as -16.501.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("geo:-16.501,-68.151"));
        CalendarView calendar = main.findViewById(R.id.calendarView);
        assertFalse(calendar.getSelectedDates().isEmpty());
        for (Calendar day : calendar.getSelectedDates()) {
            assertEquals(Calendar.MONDAY, day.get(Calendar.DAY_OF_WEEK));
        }
    }

    /**
     * Edits client 7 and syncs it, then goes back and relocates client 8 on the map, and checks
     * that both changes reach the server.
     */
    @Test
    public void editingOneClientThenRelocatingAnotherSendsBothToTheServer() throws Exception {
        MainActivity main = twoClientsWithTheFirstOpen();

        shadowOf(main).clickMenuItem(R.id.action_edit);
        AppTestSupport.idle();
        // The edit form loads its fields asynchronously, so the test waits for the stored street
        // before typing over it.
        await(() -> "Calle Uno 10".equals(String.valueOf(text(main, R.id.etDireccionCliente))));
        ((TextView) main.findViewById(R.id.etDireccionCliente)).setText("Calle Nueva 99");
        ((TextView) main.findViewById(R.id.etTelefonoCliente)).setText("71234567");
        ((Spinner) main.findViewById(R.id.spZones)).setSelection(2);
        ((Spinner) main.findViewById(R.id.spCategoriaCliente)).setSelection(1);
        shadowOf(main).clickMenuItem(R.id.menu_acept_client);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        runNow(SyncContactProgressWorker.class);

        await(() -> "Calle Nueva 99".equals(server.state().get("contact_addresses", 7).get("address").getAsString()));
        assertEquals(2, server.state().get("contact_addresses", 7).get("zone_id").getAsInt());
        // After saving, the app stays on the detail screen.
        assertEquals(R.id.datosClienteFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());

        // back to the list; the left detail hears no more of the clients' changes
        main.onBackPressed();
        AppTestSupport.idle();
        openFromList(main, "Tienda Dos");
        main.findViewById(R.id.btnDatosReubicar).performClick();
        // Relocating starts the Map activity for a result; it is built from the same intent so it
        // gets the same extras.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<Map> mapScreen = Robolectric.buildActivity(Map.class, started).setup().visible();
        Map map = mapScreen.get();
        AppTestSupport.idle();
        View mapView = map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Drags from (200, 200) by (100, 100), that is down and to the right, on the map
        // fragment's view.
        drag(mapView, 200, 200, 100, 100);
        // The coordinates text first shows client 8's latitude of -16.51 printed to seven
        // decimals; a change shows that the drag moved the centre.
        await(() -> !String.valueOf(text(map, R.id.tvCoordenadasPunto)).startsWith("-16.5100000"));
        map.findViewById(R.id.btnSeleccionPunto).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        runNow(SyncContactProgressWorker.class);

        // the finger went down and right, so the centre moved up (north) and left (west)
        await(() -> server.state().get("contact_addresses", 8).get("latitude").getAsDouble() > -16.5099);
        assertTrue(server.state().get("contact_addresses", 8).get("longitude").getAsDouble() < -68.1401);
    }

    /**
     * Deleting a client that has one address removes both from the server, returns to the list,
     * and leaves the next detail open.
     */
    @Test
    public void deletingAClientWithOneAddressDeletesTheClientAndAnotherDetailOpensAfter() throws Exception {
        MainActivity main = twoClientsWithTheFirstOpen();

        shadowOf(main).clickMenuItem(R.id.delete_client);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        // The app returns to the list once the delete is done.
        await(() -> nav.getCurrentDestination().getId() == R.id.listaClientesFragment);
        assertNull(server.state().get("contact_addresses", 7));
        assertNull(server.state().get("contacts", 7));
        // the download after the delete stores the server's clients
        await(() -> AppTestSupport.read(PreVelbeniaDatabase.getInstance(main).clienteDao().getClientesById("7")).isEmpty());

        // the delete's reply does not act again on the next detail
        openFromList(main, "Tienda Dos");
        AppTestSupport.idle();
        // Opening another client must stay on its detail instead of being sent back to the list
        // again.
        assertEquals(R.id.datosClienteFragment, nav.getCurrentDestination().getId());
    }

    // ---- helpers

    /** The new-client form, opened with a point picked on the map. */
    private static void openNewClientForm(MainActivity main) throws Exception {
        // Triggers the add-client action, which first starts the Map activity for a picked point.
        main.onAccionFragment(null, OnFragmentInteractionListener3.ACTION_ADD_CLIENT, null);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The Map activity is built from the captured intent, and its chosen point comes back as
        // its result intent.
        Map map = Robolectric.buildActivity(Map.class, pick).setup().visible().get();
        AppTestSupport.idle();
        map.findViewById(R.id.btnSeleccionPunto).performClick();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        AppTestSupport.idle();
        // The form exists only after the pick result is handled, so the test waits for its name
        // field.
        await(() -> main.findViewById(R.id.etNombreClienteAutocomplete) != null);
    }

    /**
     * Inserts an address row whose id and contact_address_id are equal and whose contact_id is 1.
     * Phone and code derive from the id, for example id 7 gives "700007" and "PDV-7". The inserted
     * object is returned so callers can add or override fields.
     */
    private JsonObject address(int id, String name, String street, double lat, double lng) {
        JsonObject address = new JsonObject();
        address.addProperty("id", id);
        address.addProperty("contact_address_id", id);
        address.addProperty("business_id", 1);
        address.addProperty("contact_id", 1);
        address.addProperty("name", name);
        address.addProperty("address", street);
        address.addProperty("city", "La Paz");
        address.addProperty("mobile", "70000" + id);
        address.addProperty("latitude", lat);
        address.addProperty("longitude", lng);
        address.addProperty("contact_address_unique_id", "PDV-" + id);
        return server.state().insert("contact_addresses", address);
    }

    /** A client of its own with one address of the same id. */
    private void client(int id, String name, String street, double lat, double lng) {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", id);
        contact.addProperty("business_id", 1);
        contact.addProperty("type", "customer");
        contact.addProperty("name", name);
        contact.addProperty("is_default", 0);
        server.state().insert("contacts", contact);
        address(id, name, street, lat, lng).addProperty("contact_id", id);
    }

    /** Clients 7 and 8 with one address each; logged in, with the detail of 7 opened from the list. */
    private MainActivity twoClientsWithTheFirstOpen() throws Exception {
        client(7, "Tienda Uno", "Calle Uno 10", -16.5010, -68.1510);
        client(8, "Tienda Dos", "Calle Dos 20", -16.5100, -68.1400);
        AppTestSupport.logIn();
        MainActivity main = AppTestSupport.startMainActivity().get();
        openFromList(main, "Tienda Uno");
        return main;
    }

    /** Taps the named address's row (its detail link) in the list's "all" tab, and waits for the detail. */
    private static void openFromList(MainActivity main, String name) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab 2 is the list's "all" tab.
        tabs.selectTab(tabs.getTabAt(2));
        AppTestSupport.idle();
        RecyclerView rows = main.findViewById(R.id.rvClientes);
        await(() -> found(rows, name) != null);
        View row = found(rows, name);
        // The matched view may be nested inside the row, so the climb stops at the direct child of
        // the RecyclerView, which is the whole row.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tvEditar).performClick();
        AppTestSupport.idle();
        // The detail is ready once its name field shows the chosen client.
        await(() -> name.equals(String.valueOf(text(main, R.id.tvDatosClientName))));
    }

    /** Logs in, starts the app and opens the detail of the address as the list does. */
    private static MainActivity openDetail(int addressId) throws Exception {
        AppTestSupport.logIn();
        MainActivity main = AppTestSupport.startMainActivity().get();
        Bundle args = new Bundle();
        // Client code "1" matches the contact_id that address() sets.
        args.putString("codigo_cliente", "1");
        args.putString("codigo_direccion", String.valueOf(addressId));
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_cienteFragment_to_datosClienteFragment, args);
        AppTestSupport.idle();
        // The address code field fills asynchronously, so the test waits until it has text.
        await(() -> text(main, R.id.tvDatosCodAddress) != null && text(main, R.id.tvDatosCodAddress).length() > 0);
        return main;
    }

    /**
     * Runs a worker the screens queued with an initial delay (Robolectric's JobScheduler does not
     * start delayed work by itself).
     */
    private static void runNow(Class<? extends ListenableWorker> worker) {
        WorkManager.getInstance(AppTestSupport.context()).enqueue(OneTimeWorkRequest.from(worker));
        AppTestSupport.idle();
    }

    /** A finger drag on the view, from (x, y) by (dx, dy). */
    private static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        AppTestSupport.idle();
    }

    private static Location location(double lat, double lng) {
        // The provider name "gps" matches the provider the location manager simulates.
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** The view under root whose text or content description contains the text, or null. */
    private static View found(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Returns the first match only, so the search text should pick out a single view.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return views.isEmpty() ? null : views.get(0);
    }

    private static CharSequence text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null when the view is absent, so awaits can poll before the screen exists.
        return view == null ? null : view.getText();
    }

    /** The view under root that shows the text. */
    private static View shown(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Unlike found, this does not return null: with no match, get(0) throws
        // IndexOutOfBoundsException.
        return views.get(0);
    }

    /** The view or its nearest parent that takes clicks. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
