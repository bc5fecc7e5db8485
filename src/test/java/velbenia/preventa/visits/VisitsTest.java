/*
 * Robolectric tests of the visit flow in MainActivity against a stub server that holds one contact
 * address, id 7 of contact 1, when the app logs in. The tests reach that address through the
 * client list or the client-detail screen, schedule weekdays or check in, then poll the local
 * database, the server's tables, preferences and dialogs. Two preferences shape the outcome:
 * estado_caja, which is set to abierto in the test whose check-in goes through, and fecha_actual,
 * the stored day whose being out of date makes the app move visit dates on.
 */
package velbenia.preventa.visits;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import it.sauronsoftware.cron4j.Predictor;
import stubserver.StubServer;
import velbenia.preventa.AppTestSupport;
import velbenia.preventa.MainActivity;
import velbenia.preventa.R;
import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.utils.ConfigEmizor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velbenia.preventa.AppTestSupport.await;
import static velbenia.preventa.AppTestSupport.read;

/** Visits: schedule an address's visit days, check in at it, and the daily move of visit dates. */
@RunWith(RobolectricTestRunner.class)
public class VisitsTest {

    private StubServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        ctx = AppTestSupport.context();
        // The address is put on the stub server before logIn. The tests then find it in the local
        // database as id 7.
        JsonObject address = new JsonObject();
        address.addProperty("id", 7);
        address.addProperty("contact_address_id", 7);
        address.addProperty("business_id", 1);
        address.addProperty("contact_id", 1);
        address.addProperty("name", "Tienda Uno");
        address.addProperty("address", "Calle 1");
        address.addProperty("latitude", -16.501);
        address.addProperty("longitude", -68.151);
        address.addProperty("contact_address_unique_id", "PDV-7");
        server.state().insert("contact_addresses", address);
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    /**
     * Reads the stored row each time it is called, so assertions see the database's current state
     * rather than an object kept by the test.
     */
    private ContactAddress address() throws Exception {
        return read(PreVelbeniaDatabase.getInstance(ctx).direccionContactoDao().findDireccionContactoById(7));
    }

    /** Opens the client list's "all" tab and taps check-in on its one row. */
    private MainActivity checkInOnTheOnlyRow() throws Exception {
        MainActivity main = AppTestSupport.startMainActivity().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(2));
        RecyclerView rows = main.findViewById(R.id.rvClientes);
        // Waits until exactly one row, the seeded address, is laid out before clicking its
        // check-in view.
        await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tvChekin).performClick();
        return main;
    }

    @Test
    public void schedulingVisitDaysStoresThemOnTheServerAndTheNextVisitDateLocally() throws Exception {
        MainActivity main = AppTestSupport.startMainActivity().get();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        Bundle args = new Bundle();
        // These arguments name contact 1 and address 7 as strings, matching the ids seeded in
        // setUp.
        args.putString("codigo_cliente", "1");
        args.putString("codigo_direccion", "7");
        nav.navigate(R.id.action_cienteFragment_to_datosClienteFragment, args);
        AppTestSupport.idle();
        await(() -> "Tienda Uno".equals(String.valueOf(((TextView) main.findViewById(R.id.tvDatosClientName)).getText())));
        main.findViewById(R.id.btnDatosAgendar).performClick();
        AppTestSupport.idle();

        ((CheckBox) main.findViewById(R.id.cbxLunes)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.cbxViernes)).setChecked(true);
        main.findViewById(R.id.btnAceptarVisitaAbm).performClick();

        // The cron fields are minute, hour, day of month, month and day of week, so this means
        // 23:59 on days 1 and 5, Monday and Friday. On a Wednesday, for example, the Predictor's
        // next match is that Friday, and that formatted day is the expected fechaVisita.
        String cron = "59 23 * * 1,5";
        await(() -> cron.equals(address().getCronExpression()));
        assertEquals(ConfigEmizor.obtenerSimpleDateFormatPos().format(new Predictor(cron).nextMatchingDate()),
                address().getFechaVisita());
        // The schedule is sent with its days as English weekday names in a JSON array.
        JsonObject schedule = server.state().all("scheduled_dates").get(0);
        assertEquals("[\"Monday\",\"Friday\"]", schedule.get("days_of_week").toString());
        assertEquals(cron, server.state().get("contact_addresses", 7).get("cron_expression").getAsString());
        // back on the client's detail: its calendar shows the new days, and no progress is left
        await(() -> nav.getCurrentDestination().getId() == R.id.datosClienteFragment);
        AppTestSupport.idle();
        for (Calendar day : ((CalendarView) main.findViewById(R.id.calendarView)).getSelectedDates()) {
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            assertTrue(weekday == Calendar.MONDAY || weekday == Calendar.FRIDAY);
        }
        assertEquals(View.GONE, main.findViewById(R.id.pbMain).getVisibility());
    }

    @Test
    public void checkingInStoresTheVisitLogsItAndSendsItToTheServer() throws Exception {
        // The last known GPS fix is set near the address's coordinates. The sent record's latitude
        // of -16.5 shows that the check-in used this fix.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-16.5);
        here.setLongitude(-68.15);
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // the route has been started, which opens the cash register
        MyPreference.setValor(ctx, "estado_caja", "abierto");
        MainActivity main = checkInOnTheOnlyRow();
        AppTestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rvParameticsCheckin);
        // the options without a code: "Tienda cerrada" (1) and "No necesita producto" (2)
        await(() -> options.getAdapter().getItemCount() == 2 && options.getChildCount() == 2);
        options.getChildAt(1).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        await(() -> server.state().all("history_scheduled_dates").size() == 1);
        JsonObject sent = server.state().all("history_scheduled_dates").get(0);
        assertEquals(7, sent.get("contact_address_id").getAsInt());
        assertEquals(2, sent.get("check_in_option_id").getAsInt());
        assertEquals("-16.5", sent.get("latitude").getAsString());
        // the local visit carries the server's id once sent
        await(() -> {
            List<HistoryScheduledDate> local = read(PreVelbeniaDatabase.getInstance(ctx).historyScheduleDateDao().getAllHistoryScheduledDates());
            return local.size() == 1 && Integer.valueOf(0).equals(local.get(0).getEstadoAbm())
                    && sent.get("id").getAsInt() == local.get(0).getId();
        });
        boolean logged = false;
        for (RegistroAcciones registro : read(PreVelbeniaDatabase.getInstance(ctx).registroAccionesDao().getAllRegistroAcciones())) {
            // The log entry is matched by its text, which must contain the DAO method name
            // followed by the activity's class name.
            logged |= registro.toString().contains("insertHistoryScheduledDate " + main.getClass().getName());
        }
        assertTrue("the check-in is in the action log", logged);
        // the address shows among today's visited ones
        String today = MyPreference.getValor(ctx, "fecha_actual");
        // With an empty filter and today's stored date, address 7 must come first among the
        // visited addresses.
        assertEquals(7, (int) read(PreVelbeniaDatabase.getInstance(ctx).direccionContactoDao()
                .findDireccionContactoByFilterByVisited("", today)).get(0).getContactAddressId());
    }

    @Test
    public void checkingInBeforeTheRouteIsStartedAsksToStartIt() throws Exception {
        checkInOnTheOnlyRow();

        String message = ctx.getString(R.string.txt_mark_visita);
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(R.id.tvMensajeDialogo);
            return text != null && text.getText().toString().startsWith(message);
        });
        // The dialog was checked first, so this confirms that the refused check-in sent nothing.
        assertTrue(server.state().all("history_scheduled_dates").isEmpty());
    }

    @Test
    public void aNewDayMovesTheNextVisitDatesOn() throws Exception {
        ContactAddress address = address();
        // Days 0 to 6 all match, so every day has a visit at 23:59. The visit date and
        // fecha_actual are both set far in the past.
        address.setCronExpression("59 23 * * 0,1,2,3,4,5,6");
        address.setFechaVisita("2000-01-03");
        Executors.newSingleThreadExecutor().submit(() ->
                PreVelbeniaDatabase.getInstance(ctx).direccionContactoDao().insertDireccionContacto(address)).get();
        MyPreference.setValor(ctx, "fecha_actual", "2000-01-03");

        // the client list sees the stored day is not today and starts UpdateDateContactAddressWorker
        AppTestSupport.startMainActivity();

        String today = ConfigEmizor.obtenerSimpleDateFormatPos().format(new java.util.Date());
        // fecha_actual reaching today, in the same date format, shows that the day change ran.
        await(() -> today.equals(MyPreference.getValor(ctx, "fecha_actual")));
        // The expected date comes from the in-memory address's own obtenerFechaVisita, with its
        // every-day cron.
        assertEquals(address.obtenerFechaVisita(), address().getFechaVisita());
    }
}
