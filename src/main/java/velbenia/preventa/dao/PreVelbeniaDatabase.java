/*
 * Declares the Room database: the listed entity classes become its tables, the listed converters
 * map field types that have no column type to stored values, and each abstract accessor yields one
 * DAO that PreVelbeniaDatabase_Impl implements. getInstance builds the single instance lazily with
 * double-checked locking, and callers then reach the tables through the DAOs it returns.
 * deleteDataBase clears rows through clearAllTables and keeps the schema.
 */
package velbenia.preventa.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import velbenia.preventa.converter.ContactAddressConverter;
import velbenia.preventa.converter.ContactConverter;
import velbenia.preventa.converter.CurrencyConverter;
import velbenia.preventa.converter.DosageConverter;
import velbenia.preventa.converter.DosageSellConverter;
import velbenia.preventa.converter.PaymentLineConverter;
import velbenia.preventa.converter.PosSettingsConverter;
import velbenia.preventa.converter.SellLineConverter;
import velbenia.preventa.converter.VariationConverter;
import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.model.dominio.response.account.Parametic;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.model.dominio.response.account.Zone;
import velbenia.preventa.model.dominio.response.caja.CashRegister;
import velbenia.preventa.model.dominio.response.caja.CashRegisterReport;
import velbenia.preventa.model.dominio.response.categoria.Category;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.response.customer.ContactCategory;
import velbenia.preventa.model.dominio.response.invitation.Invitation;
import velbenia.preventa.model.dominio.response.product.Product;
import velbenia.preventa.model.dominio.response.product.Variation;
import velbenia.preventa.model.dominio.response.product.VariationVenta;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.dominio.response.sucursal.Dosage;
import velbenia.preventa.model.dominio.response.sucursal.Location;
import velbenia.preventa.model.dominio.response.unidad.Unit;
import velbenia.preventa.model.dominio.utils.ImagenDireccion;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;

/**
 * The app's local database, one instance per process. Every DAO comes from here; their queries
 * must run off the main thread.
 */
@Database(entities = {CashRegister.class, CashRegisterReport.class, Category.class, Contact.class,
        ContactCategory.class, ContactAddress.class, Dosage.class, Business.class,
        HistoryScheduledDate.class, ImagenDireccion.class, Product.class, RegistroAcciones.class,
        Sell.class, Location.class, Unit.class, User.class, Variation.class, VariationVenta.class,
        Zone.class, Invitation.class, Parametic.class}, version = 1, exportSchema = false)
@TypeConverters({ContactAddressConverter.class, ContactConverter.class, CurrencyConverter.class,
        DosageConverter.class, DosageSellConverter.class, PaymentLineConverter.class,
        PosSettingsConverter.class, SellLineConverter.class, VariationConverter.class})
public abstract class PreVelbeniaDatabase extends RoomDatabase {

    // File name given to Room.databaseBuilder; changing it makes the app open a new, empty file
    // and leave the old one on disk.
    private static final String DATABASE_NAME = "pre_velbenia_db";

    // volatile so that a thread seeing it non-null at the unlocked first check also sees a fully
    // built database; the double-checked locking below relies on this.
    private static volatile PreVelbeniaDatabase instance;

    /**
     * Built on first use with the application context, so no Activity is retained.
     */
    public static PreVelbeniaDatabase getInstance(Context context) {
        // Fast path: once set, the instance is returned without taking the class lock.
        if (instance == null) {
            synchronized (PreVelbeniaDatabase.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // without it the second would build another database over the same file.
                if (instance == null) {
                    // build() configures but does not open the file, which happens on first DAO
                    // use. No migrations are added, so raising the version without one makes Room
                    // throw when it opens the old file.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            PreVelbeniaDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }

    /**
     * Empties every table, as after an app update or a failed login. Blocking: callers run it on a
     * background thread.
     */
    public void deleteDataBase() {
        // clearAllTables in PreVelbeniaDatabase_Impl deletes every row in one transaction, then
        // checkpoints and vacuums the file; it throws if called on the main thread.
        clearAllTables();
    }

    // Each accessor returns one DAO cached per database instance, so with the singleton above a
    // DAO is built once per process and repeated calls are cheap.
    public abstract CashRegisterDao cashRegisterDao();

    public abstract CashRegisterReportDao cashRegisterReportDao();

    public abstract CategoryDao categoryDao();

    public abstract ClienteDao clienteDao();

    public abstract ContactCategoryDao contactCategoryDao();

    public abstract DireccionContactoDao direccionContactoDao();

    public abstract DosificacionDao dosificacionDao();

    public abstract EmpresaDao empresaDao();

    public abstract HistoryScheduleDateDao historyScheduleDateDao();

    public abstract ImagenDireccionDao imagenDireccionDao();

    public abstract InvitacionDao invitacionDao();

    public abstract ParameticDao parameticDao();

    public abstract ProductoDao productoDao();

    public abstract RegistroAccionesDao registroAccionesDao();

    public abstract SellDao sellDao();

    public abstract SucursalDao sucursalDao();

    public abstract UnitDao unitDao();

    public abstract UsuarioDao usuarioDao();

    public abstract VariacionDao variacionDao();

    public abstract VariationVentaDao variationVentaDao();

    public abstract ZoneDao zoneDao();
}
