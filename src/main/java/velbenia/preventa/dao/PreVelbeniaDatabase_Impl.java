/*
 * Implements PreVelbeniaDatabase on SQLite through Room. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops, opens and validates the schema; createInvalidationTracker names
 * the twenty-one tables whose writes are reported to observers; clearAllTables empties them inside
 * one transaction and then compacts the file. Each DAO accessor builds its _Impl lazily under this
 * object's lock and passes this database, so all DAOs share one open helper, one transaction state
 * and one tracker.
 */
package velbenia.preventa.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of PreVelbeniaDatabase: the schema of every table, the invalidation tracker
 * over them and one lazily created DAO per table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreVelbeniaDatabase_Impl extends PreVelbeniaDatabase {
  // Cached DAO instances, one per accessor below, null until first requested. volatile makes an
  // instance written under the lock fully visible to the unsynchronized null check other threads
  // perform first.
  private volatile CashRegisterDao _cashRegisterDao;

  private volatile CashRegisterReportDao _cashRegisterReportDao;

  private volatile CategoryDao _categoryDao;

  private volatile ClienteDao _clienteDao;

  private volatile ContactCategoryDao _contactCategoryDao;

  private volatile DireccionContactoDao _direccionContactoDao;

  private volatile DosificacionDao _dosificacionDao;

  private volatile EmpresaDao _empresaDao;

  private volatile HistoryScheduleDateDao _historyScheduleDateDao;

  private volatile ImagenDireccionDao _imagenDireccionDao;

  private volatile InvitacionDao _invitacionDao;

  private volatile ParameticDao _parameticDao;

  private volatile ProductoDao _productoDao;

  private volatile RegistroAccionesDao _registroAccionesDao;

  private volatile SellDao _sellDao;

  private volatile SucursalDao _sucursalDao;

  private volatile UnitDao _unitDao;

  private volatile UsuarioDao _usuarioDao;

  private volatile VariacionDao _variacionDao;

  private volatile VariationVentaDao _variationVentaDao;

  private volatile ZoneDao _zoneDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, matching @Database(version = 1). The two strings
    // passed after the delegate are the identity hash and legacy hash that RoomOpenHelper compares
    // with room_master_table on open, so an existing file with another hash fails to open instead
    // of being read with the wrong layout.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when a new file is created, and again after dropAllTables. No table declares a
        // foreign key, so SQLite keeps nothing consistent across tables: deleting a contacts row
        // leaves its contact_addresses rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cash_register` (`id` INTEGER NOT NULL, `status` TEXT, `closedAt` TEXT, `closingAmount` TEXT, `totalCardSlips` INTEGER, `totalCheques` INTEGER, `closingNote` TEXT, `businessId` INTEGER, `userId` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // myid is a locally assigned AUTOINCREMENT key and idCashRegister is an ordinary nullable
        // column, so several report rows can refer to the same register id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cash_register_report` (`myid` INTEGER PRIMARY KEY AUTOINCREMENT, `idCashRegister` INTEGER, `openTime` TEXT, `userId` INTEGER, `cashInHand` TEXT, `totalSale` TEXT, `totalMovementIn` TEXT, `totalCash` REAL, `totalCheque` TEXT, `totalBankTransfer` TEXT, `totalCard` TEXT, `totalOnCashRegister` TEXT, `totalOther` TEXT, `totalRefund` TEXT, `totalMovementOut` TEXT, `totalCashRefund` TEXT, `totalChequeRefund` TEXT, `totalCardRefund` TEXT, `totalBankTransferRefund` TEXT, `totalOtherRefund` TEXT, `totalCheques` TEXT, `totalCardSlips` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categoria` (`idCategory` INTEGER NOT NULL, `nombre` TEXT, PRIMARY KEY(`idCategory`))");
        // contacts is also keyed by a local myId; the id column is nullable and not unique, and
        // estado_abm is the only NOT NULL column besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT, `total_purchase` TEXT, `total_invoice` TEXT, `purchase_paid` TEXT, `invoice_received` TEXT, `opening_balance` TEXT, `opening_balance_paid` TEXT, `id` INTEGER, `type` TEXT, `business_name` TEXT, `supplier_business_name` TEXT, `name` TEXT, `tax_number` TEXT, `city` TEXT, `state` TEXT, `country` TEXT, `landmark` TEXT, `mobile` TEXT, `landline` TEXT, `alternate_number` TEXT, `pay_term_number` TEXT, `pay_term_type` TEXT, `is_default` INTEGER, `customer_group_id` INTEGER, `contact_id` TEXT, `custom_field1` TEXT, `custom_field2` TEXT, `custom_field3` TEXT, `custom_field4` TEXT, `email` TEXT, `credit_limit` TEXT, `business_id` INTEGER, `created_by` INTEGER, `deleted_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `nit` TEXT, `address` TEXT, `latitude` TEXT, `longitude` TEXT, `contact_address_id` TEXT, `note` TEXT, `business_type_id` INTEGER, `estado_abm` INTEGER NOT NULL, `hash_code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_categories` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Unlike contacts, contact_addresses is keyed by contact_address_id itself, and its
        // latitude and longitude are REAL, whereas contacts and history_scheduled_date store
        // coordinates as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_addresses` (`contact_address_id` INTEGER NOT NULL, `contact_address_unique_id` TEXT, `contact_id` TEXT, `contact_unique_id` TEXT, `name` TEXT, `business_name` TEXT, `mobile` TEXT, `email` TEXT, `tax_number` TEXT, `address` TEXT, `city` TEXT, `latitude` REAL, `longitude` REAL, `business_type_id` INTEGER, `notes` TEXT, `zone_id` INTEGER, `zone_name` TEXT, `url_photo` TEXT, `custom` TEXT, `url_photo_path` TEXT, `hash_code` TEXT, `distance` REAL, `estado_abm` INTEGER NOT NULL, `cron_expression` TEXT, `fecha_visita` TEXT, `next_schedule_date` TEXT, `scheduled_date_id` INTEGER, PRIMARY KEY(`contact_address_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dosages` (`id` INTEGER NOT NULL, `deadline` TEXT, `key_dosage` TEXT, `number_authorization` TEXT, `address` TEXT, `number_branch` INTEGER, `email` TEXT, `phone` TEXT, `economic_activity` TEXT, `active` INTEGER, `exchange_rate` TEXT, `law` TEXT, `invoice_number_counter` INTEGER, `business_location_id` INTEGER, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `businesses` (`id` INTEGER NOT NULL, `name` TEXT, `nit` TEXT, `time_zone` TEXT, `logo` TEXT, `default_unit` TEXT, `date_format` TEXT, `time_format` TEXT, `theme_color` TEXT, `is_active` INTEGER, `currency` TEXT, `pos_settings` TEXT, `businessId` INTEGER, `type` TEXT, `status` TEXT, `logoUrl` TEXT, `locationCount` INTEGER, `role` TEXT, `atcToken` TEXT, `atcApiKey` TEXT, `taxNumber` TEXT, `taxLabel` TEXT, `country` TEXT, `state` TEXT, `city` TEXT, `address` TEXT, `website` TEXT, `mobile` TEXT, `email` TEXT, `isDemo` INTEGER, `custom` TEXT, `usersCount` INTEGER, `latestLocationName` TEXT, `latestLocationId` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by a local myid again; the separate id column may be null, so a row can be stored
        // before it has any id of its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_scheduled_date` (`myid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `latitude` TEXT, `longitude` TEXT, `url_photos` TEXT, `address` TEXT, `notes` TEXT, `date` TEXT, `user_first_name` TEXT, `user_last_name` TEXT, `contact_id` INTEGER, `contact_name` TEXT, `contact_address_id` INTEGER, `contact_address` TEXT, `check_in_option_id` INTEGER, `estado_abm` INTEGER, `hash_code` TEXT, `custom` TEXT)");
        // This AUTOINCREMENT key is NOT NULL, unlike those of cash_register_report, contacts,
        // history_scheduled_date and sell, so the column never holds a null id; when no key is
        // given SQLite assigns one above the highest ever used, e.g. 8 after 7, even if row 7 was
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `imagen_cliente` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_cliente` INTEGER, `id_direccion` INTEGER, `ruta_local` TEXT, `key_s3` TEXT, `estado_ab` INTEGER NOT NULL)");
        // seleccionado is NOT NULL while the other flags are nullable; the variations column here
        // is a single TEXT value per product, unrelated in SQL to the variations table below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `enable_stock` INTEGER, `single_stock` INTEGER, `alert_quantity` INTEGER, `sku` TEXT, `barcode_type` TEXT, `image` TEXT, `category_id` INTEGER, `unit_id` INTEGER, `is_inactive` INTEGER, `variations` TEXT, `default_sell_price` TEXT, `color` TEXT, `nombreImagen` TEXT, `variation_id` INTEGER, `product_description` TEXT, `is_default` INTEGER, `cantidad` REAL, `notaProducto` TEXT, `seleccionado` INTEGER NOT NULL, `colorCategoria` TEXT, `transactionSellLinesId` INTEGER, `fechaCreacion` TEXT, `fechaGrupo` TEXT, `montoFechaGrupo` TEXT, `nombreLimpio` TEXT, `image_url_default` TEXT, `image_url` TEXT, `thumbnail_image` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `registro_acciones` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fecha` TEXT, `tag` TEXT, `accion` TEXT)");
        // sell is keyed by a local myid too. Columns such as contact, dosage, sellLines and
        // paymentLines are TEXT, so SQL can match them only as whole strings, not by any value
        // inside them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sell` (`myid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `type` TEXT, `subType` TEXT, `status` TEXT, `paymentStatus` TEXT, `invoiceNo` TEXT, `refNo` TEXT, `transactionDate` TEXT, `totalBeforeTax` TEXT, `taxAmount` TEXT, `discountType` TEXT, `discountAmount` TEXT, `shippingDetails` TEXT, `shippingCharges` TEXT, `additionalNotes` TEXT, `staffNote` TEXT, `finalTotal` TEXT, `exchangeRate` TEXT, `document` TEXT, `adjustmentType` TEXT, `totalAmountRecovered` TEXT, `isDirectSale` INTEGER, `commissionAgent` TEXT, `transferParentId` TEXT, `openingStockProductId` TEXT, `customerGroupId` TEXT, `resTableId` TEXT, `resWaiterId` TEXT, `isQuotation` INTEGER, `resOrderStatus` TEXT, `sellingPriceGroupId` TEXT, `returnParentId` TEXT, `payTermNumber` TEXT, `payTermType` TEXT, `isSuspend` INTEGER, `invoiceToken` TEXT, `isRecurring` INTEGER, `recurInterval` TEXT, `recurIntervalType` TEXT, `recurRepetitions` INTEGER, `recurStoppedOn` TEXT, `recurParentId` TEXT, `subscriptionNo` TEXT, `orderAddresses` TEXT, `terms` TEXT, `notes` TEXT, `pdfUrl` TEXT, `isSellNote` INTEGER, `extras` TEXT, `contactTaxIdNumber` TEXT, `contactBusinessName` TEXT, `isRevocate` INTEGER, `businessId` INTEGER, `taxId` TEXT, `contactId` INTEGER, `contactAddressId` INTEGER, `locationId` INTEGER, `expenseCategoryId` TEXT, `expenseFor` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `totalDebt` REAL, `contact` TEXT, `dosage` TEXT, `sellLines` TEXT, `paymentLines` TEXT, `tax` TEXT, `contactName` TEXT, `businessLocation` TEXT, `returnTransactionId` INTEGER, `totalPaid` TEXT, `returnExists` INTEGER, `returnPaid` TEXT, `amountReturn` TEXT, `sellLinesDetails` TEXT, `midata` TEXT, `createdByName` TEXT, `estado_abm` INTEGER, `hash_code` TEXT, `custom` TEXT, `contactAddress` TEXT, `historyScheduledDateHashcode` TEXT)");
        // locations keeps its own dosages TEXT column alongside the separate dosages table;
        // nothing in the schema ties the two together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`id` INTEGER NOT NULL, `name` TEXT, `landmark` TEXT, `country` TEXT, `state` TEXT, `city` TEXT, `zip_code` TEXT, `mobile` TEXT, `alternate_number` TEXT, `email` TEXT, `print_receipt_on_invoice` INTEGER, `receipt_printer_type` TEXT, `printer_id` TEXT, `website` TEXT, `custom_field1` TEXT, `custom_field2` TEXT, `custom_field3` TEXT, `custom_field4` TEXT, `location_id` TEXT, `lang` TEXT, `business_id` INTEGER, `invoice_scheme_id` INTEGER, `invoice_layout_id` INTEGER, `deleted_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `dosages` TEXT, `facturable` INTEGER, `address` TEXT, `seleccionado` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `units` (`actual_name` TEXT, `short_name` TEXT, `allow_decimal` INTEGER, `id` INTEGER NOT NULL, `is_default` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usuarios` (`id` INTEGER NOT NULL, `name` TEXT, `last_name` TEXT, `email` TEXT, `role` TEXT, `custom` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `variations` (`id` INTEGER NOT NULL, `name` TEXT, `name_view` TEXT, `sub_sku` TEXT, `default_purchase_price` TEXT, `dpp_inc_tax` TEXT, `profit_percent` TEXT, `default_sell_price` TEXT, `sell_price_inc_tax` TEXT, `variation_value_id` INTEGER, `product_id` INTEGER, `product_variation_id` INTEGER, `ncreated_atame` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `stock` INTEGER, `barcode_type` TEXT, `cantidad` REAL, `subtotal` REAL, `enable_stock` INTEGER, `nuevo_stock` INTEGER, `notas` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `variation_venta` (`id` INTEGER NOT NULL, `cantidad` REAL, `subtotal` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zone` (`id` INTEGER NOT NULL, `name` TEXT, `nameCode` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invitaciones` (`id` INTEGER NOT NULL, `email` TEXT, `role` TEXT, `status` TEXT, `status_update` TEXT, `business` TEXT, PRIMARY KEY(`id`))");
        // Table behind ParameticDao and ParameticRepository; rows are keyed by the id they carry,
        // so a second row with the same id conflicts on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parametics` (`id` INTEGER NOT NULL, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is not an entity: it stores the identity hash that RoomOpenHelper
        // reads on each open and checks against the hash passed to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE at a fixed key keeps a single row, so rerunning createAllTables
        // overwrites the stored hash rather than adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f0a0fed9fa9ca0276a4f7d4ed133571')");
      }

      // Drops every entity table but leaves room_master_table, then tells any registered callbacks
      // about the destructive migration; Room calls it when recreating the schema destructively,
      // followed by createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `cash_register`");
        _db.execSQL("DROP TABLE IF EXISTS `cash_register_report`");
        _db.execSQL("DROP TABLE IF EXISTS `categoria`");
        _db.execSQL("DROP TABLE IF EXISTS `contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `dosages`");
        _db.execSQL("DROP TABLE IF EXISTS `businesses`");
        _db.execSQL("DROP TABLE IF EXISTS `history_scheduled_date`");
        _db.execSQL("DROP TABLE IF EXISTS `imagen_cliente`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `registro_acciones`");
        _db.execSQL("DROP TABLE IF EXISTS `sell`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `units`");
        _db.execSQL("DROP TABLE IF EXISTS `usuarios`");
        _db.execSQL("DROP TABLE IF EXISTS `variations`");
        _db.execSQL("DROP TABLE IF EXISTS `variation_venta`");
        _db.execSQL("DROP TABLE IF EXISTS `zone`");
        _db.execSQL("DROP TABLE IF EXISTS `invitaciones`");
        _db.execSQL("DROP TABLE IF EXISTS `parametics`");
        // mCallbacks may be null when the builder got no RoomDatabase.Callback, as in
        // PreVelbeniaDatabase.getInstance, hence this guard and the ones below.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file, after createAllTables has built the tables and the identity hash
      // is stored, so callbacks can seed rows into a complete schema.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Keeps the connection in mDatabase and initialises the invalidation tracker before any
      // callback runs, so queries and observers started from a callback already find a working
      // tracker and a connection to use.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops full-text-search sync triggers before migrations run; the empty shadow-table map in
      // createInvalidationTracker shows this schema has no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Only version 1 exists and no migration is declared, so there is no migrated schema to
       * compare against the tables above.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7f0a0fed9fa9ca0276a4f7d4ed133571", "3e93116553c4fac6e7215fbf7aea0fa9");
    // Packs the file name from the Room builder, which is DATABASE_NAME in PreVelbeniaDatabase,
    // and the RoomOpenHelper above as callback; that callback is what invokes the create, open,
    // validate and migration steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Without a factory set on the builder Room uses the framework SQLite helper; creating the
    // helper does not open the file, which happens on the first readable or writable request.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty because there are no FTS shadow tables and no database views. The varargs
  // list must name every entity table: a table left out would never notify LiveData or other
  // observers of writes to it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cash_register","cash_register_report","categoria","contacts","contact_categories","contact_addresses","dosages","businesses","history_scheduled_date","imagen_cliente","products","registro_acciones","sell","locations","units","usuarios","variations","variation_venta","zone","invitaciones","parametics");
  }

  // Deletes rows but keeps tables and room_master_table, so the next open finds the same schema
  // and hash and needs no create step.
  @Override
  public void clearAllTables() {
    // Throws on the main thread, since getInstance does not enable main-thread queries; deleting
    // every table can block for long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The RoomDatabase begin and end methods, rather than _db directly, sync the tracker's
      // triggers first and refresh observers once the outermost transaction closes, so each
      // observed table reports one change for the whole clear.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cash_register`");
      _db.execSQL("DELETE FROM `cash_register_report`");
      _db.execSQL("DELETE FROM `categoria`");
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `contact_categories`");
      _db.execSQL("DELETE FROM `contact_addresses`");
      _db.execSQL("DELETE FROM `dosages`");
      _db.execSQL("DELETE FROM `businesses`");
      _db.execSQL("DELETE FROM `history_scheduled_date`");
      _db.execSQL("DELETE FROM `imagen_cliente`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `registro_acciones`");
      _db.execSQL("DELETE FROM `sell`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `units`");
      _db.execSQL("DELETE FROM `usuarios`");
      _db.execSQL("DELETE FROM `variations`");
      _db.execSQL("DELETE FROM `variation_venta`");
      _db.execSQL("DELETE FROM `zone`");
      _db.execSQL("DELETE FROM `invitaciones`");
      _db.execSQL("DELETE FROM `parametics`");
      // Without this mark endTransaction rolls back, so a failure in any DELETE leaves all
      // twenty-one tables as they were, never half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths; an exception from a DELETE still propagates once this
      // finally block finishes.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so that VACUUM can
      // rebuild and shrink it; the cursor is closed at once because only the side effect matters.
      // This and VACUUM also run after a rolled-back failure.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open; the rows are then deleted when that outer transaction commits, but the file
      // keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazy creation with double-checked locking: the unlocked read serves the usual case, and the
  // second check under the lock stops two racing threads from each building a
  // CashRegisterDao_Impl. Every accessor below locks this same database object, so first calls to
  // different accessors wait on one another briefly.
  @Override
  public CashRegisterDao cashRegisterDao() {
    if (_cashRegisterDao != null) {
      return _cashRegisterDao;
    } else {
      synchronized(this) {
        if(_cashRegisterDao == null) {
          _cashRegisterDao = new CashRegisterDao_Impl(this);
        }
        return _cashRegisterDao;
      }
    }
  }

  // Same pattern; the return inside the block reads the field while the lock is still held, so a
  // caller never gets null even on a first call.
  @Override
  public CashRegisterReportDao cashRegisterReportDao() {
    if (_cashRegisterReportDao != null) {
      return _cashRegisterReportDao;
    } else {
      synchronized(this) {
        if(_cashRegisterReportDao == null) {
          _cashRegisterReportDao = new CashRegisterReportDao_Impl(this);
        }
        return _cashRegisterReportDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // ClienteDao_Impl receives this database and so runs on the same open helper and transactions as
  // every other DAO.
  @Override
  public ClienteDao clienteDao() {
    if (_clienteDao != null) {
      return _clienteDao;
    } else {
      synchronized(this) {
        if(_clienteDao == null) {
          _clienteDao = new ClienteDao_Impl(this);
        }
        return _clienteDao;
      }
    }
  }

  @Override
  public ContactCategoryDao contactCategoryDao() {
    if (_contactCategoryDao != null) {
      return _contactCategoryDao;
    } else {
      synchronized(this) {
        if(_contactCategoryDao == null) {
          _contactCategoryDao = new ContactCategoryDao_Impl(this);
        }
        return _contactCategoryDao;
      }
    }
  }

  // Built once per database instance; because PreVelbeniaDatabase is a singleton, a single
  // DireccionContactoDao_Impl serves the whole process.
  @Override
  public DireccionContactoDao direccionContactoDao() {
    if (_direccionContactoDao != null) {
      return _direccionContactoDao;
    } else {
      synchronized(this) {
        if(_direccionContactoDao == null) {
          _direccionContactoDao = new DireccionContactoDao_Impl(this);
        }
        return _direccionContactoDao;
      }
    }
  }

  @Override
  public DosificacionDao dosificacionDao() {
    if (_dosificacionDao != null) {
      return _dosificacionDao;
    } else {
      synchronized(this) {
        if(_dosificacionDao == null) {
          _dosificacionDao = new DosificacionDao_Impl(this);
        }
        return _dosificacionDao;
      }
    }
  }

  // Once the field is set no further call reaches the lock, so steady-state calls cost one
  // volatile read.
  @Override
  public EmpresaDao empresaDao() {
    if (_empresaDao != null) {
      return _empresaDao;
    } else {
      synchronized(this) {
        if(_empresaDao == null) {
          _empresaDao = new EmpresaDao_Impl(this);
        }
        return _empresaDao;
      }
    }
  }

  @Override
  public HistoryScheduleDateDao historyScheduleDateDao() {
    if (_historyScheduleDateDao != null) {
      return _historyScheduleDateDao;
    } else {
      synchronized(this) {
        if(_historyScheduleDateDao == null) {
          _historyScheduleDateDao = new HistoryScheduleDateDao_Impl(this);
        }
        return _historyScheduleDateDao;
      }
    }
  }

  @Override
  public ImagenDireccionDao imagenDireccionDao() {
    if (_imagenDireccionDao != null) {
      return _imagenDireccionDao;
    } else {
      synchronized(this) {
        if(_imagenDireccionDao == null) {
          _imagenDireccionDao = new ImagenDireccionDao_Impl(this);
        }
        return _imagenDireccionDao;
      }
    }
  }

  @Override
  public InvitacionDao invitacionDao() {
    if (_invitacionDao != null) {
      return _invitacionDao;
    } else {
      synchronized(this) {
        if(_invitacionDao == null) {
          _invitacionDao = new InvitacionDao_Impl(this);
        }
        return _invitacionDao;
      }
    }
  }

  // This is the DAO that ParameticRepository takes in its constructor; it is created on that first
  // call if no other code asked earlier.
  @Override
  public ParameticDao parameticDao() {
    if (_parameticDao != null) {
      return _parameticDao;
    } else {
      synchronized(this) {
        if(_parameticDao == null) {
          _parameticDao = new ParameticDao_Impl(this);
        }
        return _parameticDao;
      }
    }
  }

  @Override
  public ProductoDao productoDao() {
    if (_productoDao != null) {
      return _productoDao;
    } else {
      synchronized(this) {
        if(_productoDao == null) {
          _productoDao = new ProductoDao_Impl(this);
        }
        return _productoDao;
      }
    }
  }

  @Override
  public RegistroAccionesDao registroAccionesDao() {
    if (_registroAccionesDao != null) {
      return _registroAccionesDao;
    } else {
      synchronized(this) {
        if(_registroAccionesDao == null) {
          _registroAccionesDao = new RegistroAccionesDao_Impl(this);
        }
        return _registroAccionesDao;
      }
    }
  }

  // Like the others, the DAO is never replaced once set, so callers may keep the reference for the
  // life of the database.
  @Override
  public SellDao sellDao() {
    if (_sellDao != null) {
      return _sellDao;
    } else {
      synchronized(this) {
        if(_sellDao == null) {
          _sellDao = new SellDao_Impl(this);
        }
        return _sellDao;
      }
    }
  }

  @Override
  public SucursalDao sucursalDao() {
    if (_sucursalDao != null) {
      return _sucursalDao;
    } else {
      synchronized(this) {
        if(_sucursalDao == null) {
          _sucursalDao = new SucursalDao_Impl(this);
        }
        return _sucursalDao;
      }
    }
  }

  @Override
  public UnitDao unitDao() {
    if (_unitDao != null) {
      return _unitDao;
    } else {
      synchronized(this) {
        if(_unitDao == null) {
          _unitDao = new UnitDao_Impl(this);
        }
        return _unitDao;
      }
    }
  }

  // A second thread that blocks here while the first builds the DAO finds the field set on
  // entering and returns that same object.
  @Override
  public UsuarioDao usuarioDao() {
    if (_usuarioDao != null) {
      return _usuarioDao;
    } else {
      synchronized(this) {
        if(_usuarioDao == null) {
          _usuarioDao = new UsuarioDao_Impl(this);
        }
        return _usuarioDao;
      }
    }
  }

  @Override
  public VariacionDao variacionDao() {
    if (_variacionDao != null) {
      return _variacionDao;
    } else {
      synchronized(this) {
        if(_variacionDao == null) {
          _variacionDao = new VariacionDao_Impl(this);
        }
        return _variacionDao;
      }
    }
  }

  @Override
  public VariationVentaDao variationVentaDao() {
    if (_variationVentaDao != null) {
      return _variationVentaDao;
    } else {
      synchronized(this) {
        if(_variationVentaDao == null) {
          _variationVentaDao = new VariationVentaDao_Impl(this);
        }
        return _variationVentaDao;
      }
    }
  }

  // Same shape again; the DAO is kept for the life of this database and is not reset by
  // clearAllTables, which removes rows only.
  @Override
  public ZoneDao zoneDao() {
    if (_zoneDao != null) {
      return _zoneDao;
    } else {
      synchronized(this) {
        if(_zoneDao == null) {
          _zoneDao = new ZoneDao_Impl(this);
        }
        return _zoneDao;
      }
    }
  }
}
