/*
 * Drives the app's route and cash register screens through MainActivity under Robolectric, against
 * a StubServer whose stored rows the tests read and edit. setUp starts the server, logs in and
 * gives the device an enabled GPS fix before the activity starts. The helpers then chain in a
 * fixed way: iniciarRuta waits for the "estado_caja" preference to read "abierto" and for the
 * route's start check-in to reach the server. pantallaCaja finds the register screen, and
 * responder answers the newest dialog. Assertions compare the server's cash_registers rows with
 * what the app stored in its preferences.
 */
package velbenia.preventa.cash;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import velbenia.preventa.AppTestSupport;
import velbenia.preventa.MainActivity;
import velbenia.preventa.R;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.views.cashregister.CajasFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velbenia.preventa.AppTestSupport.await;

/**
 * The route and the cash register, through MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CajaTest {

    private StubServer server;
    private ActivityController<MainActivity> main;

    /**
     * Runs before each test, and the order matters. The server starts before logIn, and the
     * location setup runs before startMainActivity so the activity sees a located device from its
     * first start.
     */
    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.logIn();
        // The device has a fix and location on.
        Context context = AppTestSupport.context();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The shadow LocationManager reports GPS as on; the last known fix below is what a read of
        // the GPS provider returns.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-16.5);
        fix.setLongitude(-68.15);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The legacy secure setting names the allowed providers, so code that checks location
        // settings through it also finds location on.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "gps,network");
        main = AppTestSupport.startMainActivity();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the server started in setUp so the next test gets a fresh one.
        AppTestSupport.stopServer(server);
    }

    /** The user's open register on the server, or null. */
    private JsonObject cajaAbierta() {
        // Scans every stored register and returns the first whose status is "open". With no open
        // register it returns null, so callers that chain calls onto the result need a register to
        // be open.
        for (JsonObject caja : server.state().all("cash_registers")) {
            if ("open".equals(caja.get("status").getAsString())) {
                return caja;
            }
        }
        return null;
    }

    private String estadoCaja() {
        // Preference value the app keeps for the register's state; the tests compare it with
        // "abierto" and "cerrado".
        return MyPreference.getValor(AppTestSupport.context(), "estado_caja");
    }

    private void iniciarRuta() throws Exception {
        // The route is started from the activity's options menu, as a user would tap it.
        shadowOf(main.get()).clickMenuItem(R.id.iniciar_recorrido);
        await(() -> "abierto".equals(estadoCaja()));
        // The register's report, the last answer of the start, sends the route's start record.
        esperarVisita("id_start_route");
    }

    /** Waits for a check-in with the option stored under that key to reach the server. */
    private void esperarVisita(String opcion) throws Exception {
        // The option id is read once, before waiting, so it must already be stored by the time
        // this runs; after the route starts, it is. The loop then polls until some history row
        // carries that id as its check_in_option_id.
        String id = MyPreference.getValor(AppTestSupport.context(), opcion);
        await(() -> {
            for (JsonObject visita : server.state().all("history_scheduled_dates")) {
                if (visita.has("check_in_option_id") && id.equals(visita.get("check_in_option_id").getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Opens the register screen and waits until it has loaded a register, which needs one open,
     * for example after iniciarRuta.
     */
    private CajasFragment abrirPantallaCaja() throws Exception {
        CajasFragment cajas = pantallaCaja();
        await(() -> cajas.getCashRegister() != null);
        return cajas;
    }

    /**
     * Returns at once without waiting for a register, for the test that opens its register from
     * this screen.
     */
    private CajasFragment pantallaCaja() {
        AppTestSupport.openSection(main.get(), R.id.menu_caja);
        Fragment host = main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The navigation host's primary navigation fragment is its current destination, which
        // after openSection is the register screen.
        return (CajasFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Types the text into the dialog on screen and accepts it. */
    private void responder(int campo, String texto) {
        // Always answers the newest dialog, so consecutive calls fill the dialogs in the order the
        // app shows them, as with the amount and then the note.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(campo)).setText(texto);
        dialogo.findViewById(R.id.bsbAceptarDialogo).performClick();
        // Idling lets the accept click's work run, so the next dialog is up before the next call.
        AppTestSupport.idle();
    }

    /**
     * Starting the route must open a register whose first movement is the zero "initial" one, and
     * must store that register's id in the "cash_register_id" preference.
     */
    @Test
    public void iniciarRutaAbreLaCaja() throws Exception {
        iniciarRuta();

        JsonObject caja = cajaAbierta();
        assertNotNull(caja);
        // Movement 0 is the opening one; the delta of 0.001 absorbs any rounding in the stored
        // double.
        JsonObject apertura = caja.getAsJsonArray("movements").get(0).getAsJsonObject();
        assertEquals("initial", apertura.get("transaction_type").getAsString());
        assertEquals(0.0, apertura.get("amount").getAsDouble(), 0.001);
        assertEquals(caja.get("id").getAsString(), MyPreference.getValor(AppTestSupport.context(), "cash_register_id"));
    }

    /**
     * An outflow entered through the amount and note dialogs becomes the register's second
     * movement.
     */
    @Test
    public void agregarMovimientoALaCajaAbierta() throws Exception {
        iniciarRuta();
        abrirPantallaCaja();

        // clickMenuItem returns true only if the item was found and handled, so this also checks
        // that the menu offers it.
        assertTrue(shadowOf(main.get()).clickMenuItem(R.id.menu_egreso_caja));
        responder(R.id.etCantidad, "12.5");
        responder(R.id.etNotas, "combustible");

        // The register starts with one movement, the initial one, so a size of 2 means the new one
        // arrived, at index 1.
        await(() -> cajaAbierta().getAsJsonArray("movements").size() == 2);
        JsonObject movimiento = cajaAbierta().getAsJsonArray("movements").get(1).getAsJsonObject();
        assertEquals("movement_out", movimiento.get("transaction_type").getAsString());
        assertEquals(12.5, movimiento.get("amount").getAsDouble(), 0.001);
        assertEquals("combustible", movimiento.get("note").getAsString());
    }

    /**
     * Opens a register with 50 from the register screen, with no route started, then closes it
     * there.
     */
    @Test
    public void abrirYCerrarDesdeLaPantallaDeCajaCambiaElEstado() throws Exception {
        CajasFragment cajas = pantallaCaja();
        assertTrue(shadowOf(main.get()).clickMenuItem(R.id.menu_abrir_caja));
        responder(R.id.etCantidad, "50");
        // Selling and the route read the register's state from the preferences.
        await(() -> "abierto".equals(estadoCaja()));
        // The screen shows the new register's report.
        await(() -> {
            // Before a register has loaded, or before the summary tab has a view, the check yields
            // false instead of throwing.
            View resumen = cajas.getCashRegister() == null ? null : cajas.obtenerFragment(0).getView();
            // The total is shown with two decimals, so 50 entered appears as text ending in
            // "50.00".
            return resumen != null && ((TextView) resumen.findViewById(R.id.tvTotalCaja)).getText().toString().endsWith("50.00");
        });
        JsonObject caja = cajaAbierta();
        assertEquals(50.0, caja.getAsJsonArray("movements").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        assertEquals(caja.get("id").getAsString(), MyPreference.getValor(AppTestSupport.context(), "cash_register_id"));

        assertTrue(shadowOf(main.get()).clickMenuItem(R.id.menu_cerrar_caja));
        responder(R.id.etCantidad, "50");
        responder(R.id.etNotas, "fin");
        await(() -> "cerrado".equals(estadoCaja()));
        // The server row of the same id now has the status "close".
        assertEquals("close", server.state().get("cash_registers", caja.get("id").getAsInt()).get("status").getAsString());
    }

    /**
     * Checks the report tab's totals, the transactions tab's list and the history tab's list,
     * which opens a register in the detail tab.
     */
    @Test
    public void verReporteYListasDeCajas() throws Exception {
        iniciarRuta();
        // A movement already on the server.
        JsonObject ingreso = new JsonObject();
        ingreso.addProperty("pay_method", "cash");
        ingreso.addProperty("transaction_type", "movement_in");
        ingreso.addProperty("amount", "40.00");
        ingreso.addProperty("note", "cambio");
        // The amount is stored as the string "40.00", and the totals below must still come to 40.
        cajaAbierta().getAsJsonArray("movements").add(ingreso);

        CajasFragment cajas = abrirPantallaCaja();
        TextView total = cajas.obtenerFragment(0).requireView().findViewById(R.id.tvTotalCaja);
        // The opening movement of 0 plus this inflow of 40 gives a total of 40.00, and the inflow
        // total also ends in 40.00.
        await(() -> total.getText().toString().endsWith("40.00"));
        assertTrue(((TextView) cajas.obtenerFragment(0).requireView().findViewById(R.id.tvTotalIngresoCaja))
                .getText().toString().endsWith("40.00"));
        RecyclerView transacciones = cajas.obtenerFragment(1).requireView().findViewById(R.id.rvListaCajas);
        // Two transactions: the initial movement and the inflow added above.
        await(() -> transacciones.getAdapter().getItemCount() == 2);

        // The history lists every register; a row opens it in the detail tab.
        ViewPager pager = cajas.requireView().findViewById(R.id.pagervistacaja);
        // Tab 2 is the history tab; idling lets its fragment create its view before it is read.
        pager.setCurrentItem(2);
        AppTestSupport.idle();
        RecyclerView todas = cajas.obtenerFragment(2).requireView().findViewById(R.id.rvListaTodasCajas);
        // Only one register exists. The child count is checked as well so that a laid-out row
        // exists for getChildAt(0).
        await(() -> todas.getAdapter().getItemCount() == 1 && todas.getChildCount() == 1);
        todas.getChildAt(0).performClick();
        // Tab 1 is the detail tab that the row click moves to.
        await(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void cerrarRutaEnviaPendientesYCierraLaCaja() throws Exception {
        iniciarRuta();
        // The id is taken while the register is still open, because cajaAbierta finds nothing
        // after the close.
        Integer idCaja = cajaAbierta().get("id").getAsInt();

        shadowOf(main.get()).clickMenuItem(R.id.cerrar_recorrido);
        await(() -> "cerrado".equals(estadoCaja()));

        JsonObject caja = server.state().get("cash_registers", idCaja);
        assertEquals("close", caja.get("status").getAsString());
        // The route close sends the note "cierra" and an amount of 0, since no movement changed
        // the zero opening.
        assertEquals("cierra", caja.get("closing_note").getAsString());
        assertEquals(0.0, caja.get("closing_amount").getAsDouble(), 0.001);
        // The route's end, stored at the close, reaches the server with the check-ins.
        esperarVisita("id_end_route");
    }

    @Test
    public void cerrarRutaSinCajaAbiertaEnElServidorDiceDebeIniciarRuta() throws Exception {
        iniciarRuta();
        // closed meanwhile on the server: the close gets 103
        cajaAbierta().addProperty("status", "close");

        shadowOf(main.get()).clickMenuItem(R.id.cerrar_recorrido);
        // The dialog may not exist yet, or may lack the message view, until the close's reply
        // arrives, so each step is null-guarded.
        await(() -> {
            Dialog dialogo = ShadowDialog.getLatestDialog();
            TextView mensaje = dialogo == null ? null : dialogo.findViewById(R.id.tvMensajeDialogo);
            return mensaje != null && mensaje.getText().toString().startsWith("Debe iniciar ruta");
        });
    }
}
