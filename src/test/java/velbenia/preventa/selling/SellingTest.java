/*
 * Exercises selling through MainActivity's screens with Robolectric against a StubServer. It
 * covers adding products and quantities on the products and inventory screens, confirming a sale
 * into the local Room database and syncing it with WorkManager workers. It also covers attaching
 * captured codes to a sale line, and viewing, paying, editing and cancelling a sale held on the
 * server. setUp seeds address 7 for contact 1, logs in, starts MainActivity, selects that address
 * in the activity-scoped ContactAddressesViewModel and sets a static GPS location, which tearDown
 * clears. Tests drive the UI through the nav, view, product, answerDialog and confirm helpers,
 * which idle the main looper or poll with await, then check the local database or server.state().
 */
package velbenia.preventa.selling;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.lifecycle.ViewModelProviders;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import stubserver.StubServer;
import velbenia.preventa.AppTestSupport;
import velbenia.preventa.MainActivity;
import velbenia.preventa.R;
import velbenia.preventa.activities.ContinuousCaptureActivity;
import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.request.CajaRequest;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.restapi.rest.apivendis.ApiCashRegisterService;
import velbenia.preventa.service.SyncCheckinWorker;
import velbenia.preventa.service.SyncSellWorker;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static velbenia.preventa.AppTestSupport.await;
import static velbenia.preventa.AppTestSupport.context;
import static velbenia.preventa.AppTestSupport.idle;

/**
 * The selling jobs from the app's screens against the stand-in server: a sale from the products
 * screen (with its sync), codes captured for a product, a sale from the inventory, a client's sales
 * history, and a payment, an edited payment and a cancellation of a sale.
 */
@RunWith(RobolectricTestRunner.class)
public class SellingTest {

    private StubServer server;
    /**
     * Controller of the activity started in setUp; every helper reads its NavController and views
     * from it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        JsonObject address = new JsonObject();
        address.addProperty("id", 7);
        address.addProperty("business_id", 1);
        address.addProperty("contact_id", 1);
        address.addProperty("name", "Tienda Uno");
        // Contact 1 gets address 7 on the server; the same id and name are selected locally below.
        server.state().insert("contact_addresses", address);
        AppTestSupport.logIn();
        main = AppTestSupport.startMainActivity();
        ContactAddress selected = new ContactAddress();
        selected.setContactAddressId(7);
        selected.setContactId("1");
        selected.setName("Tienda Uno");
        // The view model is scoped to the activity, so the selection is seen by any code that
        // reads this view model from that same activity.
        ViewModelProviders.of(main.get()).get(ContactAddressesViewModel.class).selectContactAddress(selected);
        // myLocation is static, so it is set here for each test and cleared in tearDown to keep
        // tests apart.
        MainActivity.myLocation = new Location("gps");
        MainActivity.myLocation.setLatitude(-16.5);
        MainActivity.myLocation.setLongitude(-68.15);
        // Lets the main-thread work queued by starting the activity and selecting the address run
        // before the test begins.
        idle();
    }

    @After
    public void tearDown() throws Exception {
        MainActivity.myLocation = null;
        AppTestSupport.stopServer(server);
    }

    @Test
    public void sellToAClientStoresTheSaleAndSyncsItIntoTheRegister() throws Exception {
        CajaRequest opening = new CajaRequest();
        opening.setAmount(0.0);
        // Opens a register with 0.00 through the API, blocking until done; the synced sale is
        // later read back in this register's report.
        ApiClient.getClient(context()).create(ApiCashRegisterService.class).openCashRegister(opening, "1").blockingGet();
        nav().navigate(R.id.productosFragment);
        // Each tap on the add icon raises the quantity by one, so two taps give 2.
        product("Agua mineral 2L").findViewById(R.id.ivAgregar).performClick();
        product("Agua mineral 2L").findViewById(R.id.ivAgregar).performClick();
        // More than the stock is refused: the quantity stays at 2.
        product("Agua mineral 2L").findViewById(R.id.etCantidadProducto).performClick();
        answerDialog("1000");
        TextView total = view(R.id.tvTotalVenta);
        // Two units at 8.00 give Bs 16.00.
        await(() -> "Bs 16.00".equals(total.getText().toString()));
        confirm(R.id.btnDetail);

        // Database reads go through db(), so they run on a separate thread.
        Sell local = db(() -> PreVelbeniaDatabase.getInstance(context()).sellDao().getAllSellsSync().get(0));
        assertEquals("16.00", local.getFinalTotal());
        assertEquals(2, local.getSellLines().get(0).getQuantity().intValue());
        // Local stock of variation 1 drops by the 2 units sold, from 100 to 98, before any sync.
        assertEquals(98L, stock(1));
        // After the sale is confirmed, the app is expected to return to the clients list.
        assertEquals(R.id.listaClientesFragment, nav().getCurrentDestination().getId());

        // The check-in worker runs first and the sell worker second, each awaited until it
        // finishes.
        runWorker(SyncCheckinWorker.class);
        runWorker(SyncSellWorker.class);
        List<JsonObject> sells = server.state().all("sells");
        assertEquals(1, sells.size());
        assertEquals("16.00", sells.get(0).get("final_total").getAsString());
        // The register opened at the start is read back from server state to request its report.
        Integer register = server.state().all("cash_registers").get(0).get("id").getAsInt();
        String totalSale = ApiClient.getClient(context()).create(ApiCashRegisterService.class)
                .getReportCashRegistersCall("1", register + "").execute().body().getData().getCashRegisterReport().getTotalSale();
        assertEquals("16.00", totalSale);
        // The sync is expected to leave exactly one history_scheduled_dates record on the server.
        assertEquals(1, server.state().all("history_scheduled_dates").size());
    }

    @Test
    public void theAllTabListsTheProductsOfEveryCategory() throws Exception {
        nav().navigate(R.id.productosFragment);
        TabLayout tabs = view(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 3 && "Todos".equals(String.valueOf(tabs.getTabAt(2).getText())));
        tabs.selectTab(tabs.getTabAt(2));
        // product() waits until a row whose name matches appears in the list.
        for (String name : new String[]{"Agua mineral 2L", "Refresco", "Arroz"}) {
            product(name);
        }
    }

    @Test
    public void scannedCodesGoOnTheSaleLineOfTheProduct() throws Exception {
        nav().navigate(R.id.productosFragment);
        // The codes are captured before the product has a quantity.
        product("Agua mineral 2L").findViewById(R.id.tvCodigoBarra).performClick();

        // The tap starts ContinuousCaptureActivity for a result; its intent is taken from the
        // shadow and used to build that activity on its own.
        Intent started = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        ContinuousCaptureActivity capture = Robolectric.buildActivity(ContinuousCaptureActivity.class, started).setup().get();
        // Each code is typed and added in turn, so the result carries both codes in this order.
        for (String code : new String[]{"7771234", "7775678"}) {
            ((EditText) capture.findViewById(R.id.etCodigoCapturado)).setText(code);
            capture.findViewById(R.id.btnAgregarCodigo).performClick();
        }
        capture.findViewById(R.id.btnTerminarCaptura).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // The capture result is handed back to MainActivity as if the started activity had
        // returned it.
        shadowOf(main.get()).receiveResult(started, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        idle();

        product("Agua mineral 2L").findViewById(R.id.ivAgregar).performClick();
        confirm(R.id.btnDetail);
        Sell local = db(() -> PreVelbeniaDatabase.getInstance(context()).sellDao().getAllSellsSync().get(0));
        // The codes are joined with a comma and a space in the line note, and a single tap of add
        // gives quantity 1.
        assertEquals("7771234, 7775678", local.getSellLines().get(0).getSellLineNote());
        assertEquals(1, local.getSellLines().get(0).getQuantity().intValue());
    }

    @Test
    public void sellFromTheInventory() throws Exception {
        // Opens the inventory through the options menu, as the menu item would.
        main.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_inventario));
        idle();
        assertEquals(R.id.inventarioFragment, nav().getCurrentDestination().getId());
        product("Agua mineral 2L").findViewById(R.id.etCantidadProducto).performClick();
        answerDialog("3");
        confirm(R.id.btnDetail);

        Sell local = db(() -> PreVelbeniaDatabase.getInstance(context()).sellDao().getAllSellsSync().get(0));
        assertEquals("24.00", local.getFinalTotal());
        // Three units at 8.00 make 24.00, and local stock goes from 100 to 97.
        assertEquals(97L, stock(1));
    }

    @Test
    public void aDecimalQuantityOfAStockedProductIsTakenOnTheProductsAndInventoryScreens() throws Exception {
        nav().navigate(R.id.productosFragment);
        product("Agua mineral 2L").findViewById(R.id.etCantidadProducto).performClick();
        // 1.5 units at 8.00 show as Bs 12.00, so the decimal quantity is kept rather than rounded.
        answerDialog("1.5");
        TextView total = view(R.id.tvTotalVenta);
        await(() -> "Bs 12.00".equals(total.getText().toString()));

        // Leaves the products screen before the inventory is opened through the menu.
        nav().popBackStack();
        idle();
        main.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_inventario));
        idle();
        product("Agua mineral 2L").findViewById(R.id.etCantidadProducto).performClick();
        answerDialog("2.5");
        TextView inventoryTotal = view(R.id.tvTotalVenta);
        // 2.5 units at 8.00 give Bs 20.00 on the inventory screen.
        await(() -> "Bs 20.00".equals(inventoryTotal.getText().toString()));
    }

    @Test
    public void aClientsSalesHistoryShowsTotalsItemsAndPayments() throws Exception {
        // Two 16.00 sales go to the server; the one with 8.00 paid is reassigned to contact 2, and
        // the list below expects a single row.
        int id = sellOnServer("10.00");
        JsonObject other = server.state().get("sells", sellOnServer("8.00"));
        other.addProperty("contact_id", 2);

        android.os.Bundle args = new android.os.Bundle();
        args.putString("parametro", "buscar_cliente");
        nav().navigate(R.id.listaTransaccionesFragment, args);
        RecyclerView list = view(R.id.rvTransaccions);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out by hand creates the child views that are read below.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The sale totals 16.00 with 10.00 paid, so it shows Bs 10 paid and Bs 6 still to collect.
        assertEquals("Bs 10", ((TextView) list.getChildAt(0).findViewById(R.id.tvTotalPagadas)).getText().toString());
        assertEquals("Bs 6", ((TextView) list.getChildAt(0).findViewById(R.id.tvTotalPorCobrar)).getText().toString());

        list.getChildAt(0).findViewById(R.id.vistaItemSellCompleto).performClick();
        idle();
        ViewPager pager = view(R.id.pager_sell);
        await(() -> pager.getAdapter() != null);
        RecyclerView items = view(R.id.rvItemsSell);
        // Two sale lines and one payment, matching the body sellOnServer posts.
        await(() -> items.getAdapter().getItemCount() == 2);
        RecyclerView payments = view(R.id.rvPaymentsSell);
        assertEquals(1, payments.getAdapter().getItemCount());
        // The detail screen received the sale's id as its id_sell argument.
        assertEquals(String.valueOf(id), nav().getCurrentBackStackEntry().getArguments().getString("id_sell"));
    }

    @Test
    public void payADebtEditThePaymentAndCancelTheSale() throws Exception {
        int id = sellOnServer("10.00");
        openSale(id);
        // The dialog's amount is left as shown; accepting it is expected to settle the 6.00 owed,
        // making the status paid with a second payment line.
        view(R.id.btnAgregarPago).performClick();
        answerDialog(null);
        await(() -> "paid".equals(server.state().get("sells", id).get("payment_status").getAsString()));
        assertEquals(2, server.state().get("sells", id).getAsJsonArray("payment_lines").size());

        openSale(id);
        RecyclerView payments = view(R.id.rvPaymentsSell);
        payments.measure(0, 0);
        payments.layout(0, 0, 480, 800);
        // The second payment, the one just added, is changed to 2.00, so 16.00 - 10.00 - 2.00
        // leaves 4.00 owed and the status partial.
        payments.getChildAt(1).performClick();
        answerDialog("2.00");
        await(() -> "partial".equals(server.state().get("sells", id).get("payment_status").getAsString()));
        assertEquals(4.0, server.state().get("sells", id).get("total_debt").getAsDouble(), 0.001);

        openSale(id);
        // ItemsSellFragment keeps this button hidden; its two taps are what sends 81.
        Button cancel = view(R.id.btnEliminarVenta);
        cancel.performClick();
        cancel.performClick();
        await(() -> server.state().get("sells", id).get("is_revocate").getAsInt() == 1);
        // After the cancellation, server stock of variation 1 is expected to be back at 100.
        assertEquals(100L, server.state().variation(1).get("stock").getAsLong());
    }

    // ---------------------------------------------------------------- helpers

    private NavController nav() {
        // Looks up the nav host's controller on each call.
        return Navigation.findNavController(main.get(), R.id.nav_host_fragment);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) throws Exception {
        // Runs 50 ms of main-looper time first so pending UI work can finish before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View found = main.get().findViewById(id);
        // A missing view fails here with its resource name rather than with a NullPointerException
        // later.
        assertNotNull("no view " + main.get().getResources().getResourceEntryName(id), found);
        return (T) found;
    }

    /** The products screen's row of the product, once the list has loaded. */
    private View product(String name) throws Exception {
        RecyclerView list = view(R.id.rvProductos);
        // With no item animator, bound rows are in place as soon as the list is laid out.
        list.setItemAnimator(null);
        // A one-element array lets the lambda hand the found row back out.
        View[] row = new View[1];
        // Each poll measures the list and lays it out 2000 px tall so enough rows are bound to
        // search. A row matches when its product name starts with the given name, and the last
        // match wins.
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tvProductName);
                if (title != null && title.getText().toString().startsWith(name)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Types the text (null keeps what is there) into the dialog on screen and accepts it. */
    private void answerDialog(String text) throws Exception {
        idle();
        // Acts on the most recently shown dialog, which must have an etCantidad field and an
        // accept button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) ((EditText) dialog.findViewById(R.id.etCantidad)).setText(text);
        dialog.findViewById(R.id.bsbAceptarDialogo).performClick();
        idle();
    }

    /** Goes to the sale detail and confirms it; the sale is stored once the host answered. */
    private void confirm(int detailButton) throws Exception {
        // After the detail opens, one second of looper time lets it load before the total is read.
        view(detailButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView total = view(R.id.tvTotalVenta);
        await(() -> total.getText().toString().startsWith("Bs"));
        view(R.id.btnAceptarVenta).performClick();
        // Waits until exactly one sale is stored, so this helper expects the sale table to be
        // empty when it is called.
        await(() -> db(() -> PreVelbeniaDatabase.getInstance(context()).sellDao().getAllSellsSync().size()) == 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private long stock(int variationId) throws Exception {
        // Reads the local stock of the variation; the DAO takes the id as a string.
        return AppTestSupport.read(PreVelbeniaDatabase.getInstance(context()).variacionDao().getVariacionById(variationId + "")).getStock();
    }

    private static <T> T db(Callable<T> query) throws Exception {
        // Runs the query on a new single-thread executor and blocks for its result, so database
        // access stays off the test thread.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private void runWorker(Class<? extends androidx.work.ListenableWorker> worker) throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).build();
        WorkManager.getInstance(context()).enqueue(request);
        await(() -> {
            WorkInfo info = WorkManager.getInstance(context()).getWorkInfoById(request.getId()).get();
            // The info is checked for null before its state is read.
            return info != null && info.getState().isFinished();
        });
    }

    /** A sale on the server for contact 1: two lines of variation 1 and 2 units, 10.00 paid. */
    private int sellOnServer(String paid) throws Exception {
        // Posted through ApiSellService, bypassing the UI. The body has two lines, each one unit
        // of variation 1 at 8.00, for a 16.00 total, plus one cash payment of the given amount;
        // the server's transaction id is returned.
        Sell sell = new com.google.gson.Gson().fromJson("{\"contact_id\":1,\"location_id\":1,\"is_sell_note\":1,\"is_suspend\":0,"
                + "\"products\":[{\"variation_id\":1,\"quantity\":1,\"unit_price\":\"8.00\"},{\"variation_id\":1,\"quantity\":1,\"unit_price\":\"8.00\"}],"
                + "\"payments\":[{\"amount\":\"" + paid + "\",\"method\":\"cash\"}]}", Sell.class);
        return ApiClient.getClient(context()).create(velbenia.preventa.restapi.rest.apivendis.ApiSellService.class)
                .createSellCall(sell, "1").execute().body().getData().getTransactionId();
    }

    private void openSale(int id) throws Exception {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("id_sell", String.valueOf(id));
        // Opens the sale detail with the id_sell argument and waits until its pager has an
        // adapter.
        nav().navigate(R.id.vistaTransaccionFragment, args);
        ViewPager pager = view(R.id.pager_sell);
        await(() -> pager.getAdapter() != null);
        idle();
    }
}
