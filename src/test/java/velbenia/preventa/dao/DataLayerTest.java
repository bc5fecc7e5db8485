/*
 * Exercises the app's Room database from end to end. Each test writes entities on one worker
 * thread through io and reads them back either directly through io or through LiveData with value,
 * which observes, drains the main looper and then detaches. setUp swaps the architecture task
 * executor so that Room's disk work runs on that same worker and LiveData posts land on the
 * Robolectric main looper. tearDown closes the database, clears its static singleton by reflection
 * and restores the default executor, so each test gets a new instance. Gson builds the nested
 * line, payment, currency and dosage objects that the assertions compare after storage.
 */
package velbenia.preventa.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.paging.LimitOffsetDataSource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.model.dominio.response.account.Currency;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.response.sells.PaymentLine;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.dominio.response.sells.SellLine;
import velbenia.preventa.model.dominio.response.sucursal.Dosage;
import velbenia.preventa.model.dominio.response.sucursal.Location;

/**
 * The real Room database through the *_Impl DAOs. Queries run on one worker thread, as Room
 * forbids them on the main thread; LiveData values arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Assigned by the executor's thread factory when the worker is created. io compares the
     * current thread against it, so a call already on the worker runs inline instead of waiting on
     * its own single thread forever. It is volatile so every thread that reads it later sees the
     * assigned value.
     */
    private static volatile Thread ioThread;
    /**
     * There is one thread, so all database work is serialized. It is static, so the same worker
     * serves every test in the class.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> ioThread = new Thread(r, "db-io"));
    private static final Gson GSON = new Gson();

    /**
     * Obtained anew in setUp and closed in tearDown.
     */
    private PreVelbeniaDatabase db;

    @Before
    public void setUp() {
        // Room runs LiveData queries and invalidation checks through executeOnDiskIO. Routing that
        // through io makes them run on the worker and makes the caller wait until they finish.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                io(() -> {
                    runnable.run();
                    return null;
                });
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                // Posts only queue on the main looper. They run when idle() drains it, which is
                // why tests call idle before they read observed values.
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                // Room and LiveData use this answer for their thread checks, so it must match the
                // looper that receives the posts.
                return Looper.getMainLooper().getThread() == Thread.currentThread();
            }
        });
        // Called after the delegate is in place, so any work the database schedules from here on
        // goes through it.
        db = PreVelbeniaDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        // Resetting the static field means the next test's getInstance builds a new database
        // instead of returning this closed one.
        Field instance = PreVelbeniaDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A null delegate puts ArchTaskExecutor back on its default executors for other test
        // classes.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void sellKeepsItsLinesAndPayments() {
        // The second line has no variation_id or nested objects, so equality checks that absent
        // nested values survive as well as full ones.
        List<SellLine> lines = GSON.fromJson("[{\"id\":1,\"product_id\":7,\"variation_id\":9,\"quantity\":2.5,"
                + "\"unit_price\":\"10.00\",\"product\":{\"id\":7,\"name\":\"Agua\"},"
                + "\"variations\":{\"id\":9,\"name\":\"2L\",\"default_sell_price\":\"10.00\"}},"
                + "{\"id\":2,\"product_id\":8,\"quantity\":1,\"unit_price\":\"5.00\"}]",
                new TypeToken<List<SellLine>>() { }.getType());
        // The second payment carries no id or paid_on, only a note.
        List<PaymentLine> payments = GSON.fromJson("[{\"id\":3,\"amount\":\"20.00\",\"method\":\"cash\","
                + "\"paid_on\":\"2021-03-01 10:00:00\"},{\"amount\":\"10.00\",\"method\":\"card\",\"note\":\"pos\"}]",
                new TypeToken<List<PaymentLine>>() { }.getType());
        Sell sell = sell(1, "30.00", 5, 7);
        sell.setSellLines(lines);
        sell.setPaymentLines(payments);
        // Writes go through io because queries are refused on the test's main thread.
        io(() -> {
            db.sellDao().insertSell(sell);
            return null;
        });

        List<Sell> read = io(() -> db.sellDao().getAllSellsSync());

        assertEquals(1, read.size());
        assertEquals("30.00", read.get(0).getFinalTotal());
        assertEquals(lines, read.get(0).getSellLines());
        assertEquals(payments, read.get(0).getPaymentLines());
    }

    @Test
    public void businessKeepsItsCurrencyAndLocationItsDosages() {
        Business business = new Business();
        business.setId(3);
        business.setCurrency(GSON.fromJson("{\"currency\":\"Boliviano\",\"symbol\":\"Bs\"}", Currency.class));
        List<Dosage> dosages = GSON.fromJson("[{\"id\":1,\"key_dosage\":\"k1\",\"number_authorization\":\"29040011007\","
                + "\"deadline\":\"2021-12-31\",\"active\":1,\"invoice_number_counter\":120,\"business_location_id\":4},"
                + "{\"id\":2,\"key_dosage\":\"k2\",\"active\":0}]", new TypeToken<List<Dosage>>() { }.getType());
        Location location = new Location();
        location.setId(4);
        location.setName("Central");
        location.setDosages(dosages);
        io(() -> {
            db.empresaDao().insertEmpresa(business);
            db.sucursalDao().insertSucursal(location);
            return null;
        });

        // The ids are passed to these DAO lookups as strings, even though the entities were given
        // integer ids.
        assertEquals(business.getCurrency(), value(db.empresaDao().getEmpresaById("3")).getCurrency());
        assertEquals(dosages, value(db.sucursalDao().getSucursalById("4")).getDosages());
    }

    @Test
    public void liveDataSeesTheInsertedSells() {
        List<Double> totals = new ArrayList<>();
        // The observer keeps every emission in order. The first query over an empty table yields
        // null, because SQL SUM over no rows is null. The (Double) cast makes asList build a
        // one-element list holding null instead of treating null as the varargs array.
        db.sellDao().getTotalMontoSells().observeForever(totals::add);
        idle();
        assertEquals(Arrays.asList((Double) null), totals);

        // Each insert trips Room's invalidation, which reruns the sum and posts a new value that
        // idle() then delivers.
        io(() -> {
            db.sellDao().insertSell(sell(1, "10.50", 5, 7));
            db.sellDao().insertSell(sell(0, "4.50", 5, 7));
            return null;
        });
        idle();

        // The sum is 10.50 + 4.50 = 15.0. It includes both the estado 1 row and the estado 0 row.
        // Only the last emission is checked, because invalidation may post more than once.
        assertEquals(Double.valueOf(15.0), totals.get(totals.size() - 1));
    }

    @Test
    public void pagedAddressesLoadARangeByName() {
        io(() -> {
            // The mixed case makes the order case-insensitive: ana, Beto, carla, Dario. Offset 1
            // with count 2 is therefore Beto, carla. Plain binary order would instead put Beto and
            // Dario before ana.
            String[] names = {"carla", "Beto", "ana", "Dario"};
            for (int i = 0; i < names.length; i++) {
                db.direccionContactoDao().insertDireccionContacto(address(i + 1, names[i], "5", 0));
            }
            return null;
        });
        // The cast exposes countItems and loadRange so pages can be read without building a paged
        // list. Both run queries, so both go through io.
        LimitOffsetDataSource<ContactAddress> source =
                (LimitOffsetDataSource<ContactAddress>) db.direccionContactoDao().getAllDireccionesContactoPaged().create();

        assertEquals(4, (int) io(source::countItems));
        List<ContactAddress> page = io(() -> source.loadRange(1, 2));
        assertEquals(Arrays.asList("Beto", "carla"), Arrays.asList(page.get(0).getName(), page.get(1).getName()));
    }

    /**
     * What the sync workers rely on: pending rows are those with estado_abm above 0 (addresses:
     * a local id of 0 or below, or estado_abm 2), and the "synced" deletes leave them in place.
     */
    @Test
    public void syncQueriesPickPendingRowsAndDeletesKeepThem() {
        io(() -> {
            // This writes one sell, one check-in and one contact for each estado 0, 1 and 2. The
            // contacts get ids 10, 11 and 12.
            for (int estado = 0; estado <= 2; estado++) {
                db.sellDao().insertSell(sell(estado, "1", 5, 7));
                db.historyScheduleDateDao().insertHistoryScheduledDate(checkIn(estado, 5, 7));
                db.clienteDao().insertCliente(contact(10 + estado, estado));
            }
            // The negative ids are addresses created locally. Address 7 is marked edited with
            // estado 2, and address 8 is marked sent with estado 0.
            db.direccionContactoDao().insertDireccionContacto(address(-2, "nueva", "5", 1));
            db.direccionContactoDao().insertDireccionContacto(address(-4, "otra nueva", "5", 1));
            db.direccionContactoDao().insertDireccionContacto(address(7, "editada", "5", 2));
            db.direccionContactoDao().insertDireccionContacto(address(8, "enviada", "5", 0));
            return null;
        });

        assertEquals(Arrays.asList(1, 2), estados(io(() -> db.sellDao().getAllSellsSync())));
        assertEquals(2, io(() -> db.historyScheduleDateDao().getAllHistoryScheduledDateSync()).size());
        assertEquals(Arrays.asList(11, 12), contactIds(io(() -> db.clienteDao().getAllClientesSyncFull())));
        // addressIds sorts, so the expected list is in ascending order whatever order the query
        // returns.
        assertEquals(Arrays.asList(-4, -2, 7), addressIds(io(() -> db.direccionContactoDao().getNewAllDireccionesContactoFull())));

        // These are the deletes run after a sync, as opposed to the full deletes further down.
        io(() -> {
            db.sellDao().deleteAllSellsSync();
            db.historyScheduleDateDao().deleteAllHistoryScheduledDates();
            db.clienteDao().deleteAllClientes();
            db.direccionContactoDao().deleteAllDireccionesContacto();
            return null;
        });

        // Of the three sells, only the estado 0 row is gone. The same holds for check-ins and
        // contacts, with contact 10 removed.
        assertEquals(Arrays.asList(1, 2), estados(value(db.sellDao().getAllSells())));
        assertEquals(2, value(db.historyScheduleDateDao().getAllHistoryScheduledDates()).size());
        List<Contact> contacts = value(db.clienteDao().getAllClientes());
        assertEquals(Arrays.asList(11, 12), contactIds(contacts));
        assertEquals(Arrays.asList(-4, -2), addressIds(io(() -> db.direccionContactoDao().getAllDireccionesContactoFullCron())));

        io(() -> {
            // deleteCliente takes the row's getMyId rather than the contact id. The first
            // remaining contact is 11, so only 12 should be left.
            db.clienteDao().deleteCliente(contacts.get(0).getMyId());
            db.direccionContactoDao().deleteDireccioneContacto(-2);
            // Unlike the sync deletes, these empty the sells and check-in tables whatever the
            // estado.
            db.sellDao().deleteAllSells();
            db.historyScheduleDateDao().deleteAllHistoryScheduledDatesFull();
            return null;
        });

        assertEquals(Arrays.asList(12), contactIds(value(db.clienteDao().getAllClientes())));
        assertEquals(Arrays.asList(-4), addressIds(io(() -> db.direccionContactoDao().getAllDireccionesContactoFullCron())));
        assertTrue(value(db.sellDao().getAllSells()).isEmpty());
        assertTrue(value(db.historyScheduleDateDao().getAllHistoryScheduledDates()).isEmpty());
        io(() -> {
            // The full variants remove the remaining pending contacts and addresses too.
            db.clienteDao().deleteFullAllClientes();
            db.direccionContactoDao().deleteDireccionesContactoFull();
            return null;
        });
        assertTrue(value(db.clienteDao().getAllClientes()).isEmpty());
        assertTrue(io(() -> db.direccionContactoDao().getAllDireccionesContactoFullCron()).isEmpty());
    }

    /**
     * After a contact and an address are created on the server, their local ids are replaced in
     * the rows that point at them; rows of other contacts and addresses stay as they were.
     */
    @Test
    public void serverIdsReplaceLocalIds() {
        io(() -> {
            // The first sell and check-in point at local contact -1 and local address -3. The
            // second ones point at server ids 5 and 7 and must stay untouched.
            db.sellDao().insertSell(sell(1, "1", -1, -3));
            db.sellDao().insertSell(sell(1, "1", 5, 7));
            db.historyScheduleDateDao().insertHistoryScheduledDate(checkIn(1, -1, -3));
            db.historyScheduleDateDao().insertHistoryScheduledDate(checkIn(1, 5, 7));
            db.direccionContactoDao().insertDireccionContacto(address(-3, "nueva", "-1", 1));
            db.direccionContactoDao().insertDireccionContacto(address(7, "otra", "5", 0));

            // Contact -1 becomes 842 wherever it appears: in the address's contactId, in sells and
            // in check-ins. Address -3 becomes 530 in sells and check-ins only.
            db.direccionContactoDao().updateAllDireccionesContacto(-1, 842);
            db.sellDao().updateAllTransaccionesCliente(-1, 842);
            db.historyScheduleDateDao().updateAllCheckinsCliente(-1, 842);
            db.sellDao().updateAllTransaccionesDireccion(-3, 530);
            db.historyScheduleDateDao().updateAllCheckinsDireccion(-3, 530);
            return null;
        });

        List<Sell> sells = io(() -> db.sellDao().getAllSellsSync());
        // The expected order assumes index 0 is the first row inserted, the one that used local
        // ids.
        assertEquals(Arrays.asList(842, 530, 5, 7), Arrays.asList(sells.get(0).getContactId(),
                sells.get(0).getContactAddressId(), sells.get(1).getContactId(), sells.get(1).getContactAddressId()));
        List<HistoryScheduledDate> checkIns = io(() -> db.historyScheduleDateDao().getAllHistoryScheduledDateSync());
        assertEquals(Arrays.asList(842, 530, 5, 7), Arrays.asList(checkIns.get(0).getContactId(),
                checkIns.get(0).getContactAddressId(), checkIns.get(1).getContactId(), checkIns.get(1).getContactAddressId()));
        // The address keeps its own local id -3. Only its contactId string changes, from "-1" to
        // "842".
        assertEquals("842", value(db.direccionContactoDao().findDireccionContactoById(-3)).getContactId());
        assertEquals("5", value(db.direccionContactoDao().findDireccionContactoById(7)).getContactId());
    }

    @Test
    public void deleteDataBaseEmptiesTheTables() {
        io(() -> {
            db.sellDao().insertSell(sell(1, "1", 5, 7));
            db.clienteDao().insertCliente(contact(5, 1));
            db.direccionContactoDao().insertDireccionContacto(address(7, "x", "5", 1));
            // deleteDataBase runs in the same worker call right after the inserts.
            db.deleteDataBase();
            return null;
        });

        assertTrue(io(() -> db.sellDao().getAllSellsSync()).isEmpty());
        assertTrue(io(() -> db.clienteDao().getAllClientesSyncFull()).isEmpty());
        assertTrue(io(() -> db.direccionContactoDao().getAllDireccionesContactoFullCron()).isEmpty());
    }

    /**
     * Only estado, total and the two foreign ids are set; every other field keeps its default.
     */
    private static Sell sell(Integer estado, String finalTotal, Integer contactId, Integer addressId) {
        Sell sell = new Sell();
        sell.setEstadoAbm(estado);
        sell.setFinalTotal(finalTotal);
        sell.setContactId(contactId);
        sell.setContactAddressId(addressId);
        return sell;
    }

    private static HistoryScheduledDate checkIn(Integer estado, Integer contactId, Integer addressId) {
        HistoryScheduledDate checkIn = new HistoryScheduledDate();
        checkIn.setEstadoAbm(estado);
        checkIn.setContactId(contactId);
        checkIn.setContactAddressId(addressId);
        return checkIn;
    }

    private static Contact contact(int id, int estado) {
        Contact contact = new Contact();
        contact.setId(id);
        contact.setEstadoAbm(estado);
        return contact;
    }

    private static ContactAddress address(int id, String name, String contactId, int estado) {
        ContactAddress address = new ContactAddress();
        address.setContactAddressId(id);
        address.setName(name);
        address.setContactId(contactId);
        address.setEstadoAbm(estado);
        return address;
    }

    /**
     * Keeps the DAO's row order, so assertions on this list depend on the query's ordering.
     */
    private static List<Integer> estados(List<Sell> sells) {
        List<Integer> estados = new ArrayList<>();
        for (Sell sell : sells) {
            estados.add(sell.getEstadoAbm());
        }
        return estados;
    }

    /**
     * Also unsorted, unlike addressIds.
     */
    private static List<Integer> contactIds(List<Contact> contacts) {
        List<Integer> ids = new ArrayList<>();
        for (Contact contact : contacts) {
            ids.add(contact.getId());
        }
        return ids;
    }

    private static List<Integer> addressIds(List<ContactAddress> addresses) {
        List<Integer> ids = new ArrayList<>();
        for (ContactAddress address : addresses) {
            ids.add(address.getContactAddressId());
        }
        // A null comparator sorts by natural Integer order. For example, -4, -2 and 7 stay in that
        // order whatever the query returned.
        ids.sort(null);
        return ids;
    }

    /** Runs on the worker thread and waits, rethrowing what the call threw. */
    private static <T> T io(Callable<T> call) {
        try {
            // Off the worker, the call is submitted and get() blocks until it finishes.
            return Thread.currentThread() == ioThread ? call.call() : IO.submit(call).get();
        } catch (ExecutionException e) {
            // Runtime exceptions from the worker, such as Room's, are rethrown unchanged so tests
            // see the original type. Checked exceptions and errors are wrapped in AssertionError.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new AssertionError(e.getCause());
        } catch (RuntimeException e) {
            // When the call ran inline on the worker, its runtime exceptions pass straight
            // through.
            throw e;
        } catch (Exception e) {
            // Interruption and checked exceptions from an inline call become AssertionError, so io
            // needs no throws clause.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including posted LiveData values.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value the LiveData holds once its first query has been delivered. */
    private static <T> T value(LiveData<T> live) {
        // Returns the last value seen and throws IndexOutOfBoundsException if nothing was
        // delivered during idle. Removing the observer leaves the LiveData inactive, so later
        // writes in the same test don't make it query again.
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        live.observeForever(observer);
        idle();
        live.removeObserver(observer);
        return seen.get(seen.size() - 1);
    }
}
