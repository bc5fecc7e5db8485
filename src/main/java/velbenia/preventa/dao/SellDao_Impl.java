/*
 * Stores and reads sale records in the SQLite table sell through Room, mapping each Sell object to
 * 83 columns and back. Writes go through an insertion adapter or one of four reusable statements,
 * and each write runs in its own transaction on the RoomDatabase held in __db. Reads either block
 * and return a list at once, or return LiveData that reruns its query whenever the sell table
 * changes, so every write made here refreshes those observers. The value of estado_abm splits the
 * rows: rows holding 0 are removed by deleteAllSellsSync, and only rows above 0 come back from
 * getAllSellsSync.
 */
package velbenia.preventa.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import velbenia.preventa.converter.ContactAddressConverter;
import velbenia.preventa.converter.ContactConverter;
import velbenia.preventa.converter.DosageSellConverter;
import velbenia.preventa.converter.PaymentLineConverter;
import velbenia.preventa.converter.SellLineConverter;
import velbenia.preventa.model.dominio.response.sells.Sell;

/**
 * Implements every SellDao method against the sell table. The insertion adapter and the four
 * shared statements are created once in the constructor and kept in final fields, so one instance
 * can serve many calls. The query methods instead borrow a RoomSQLiteQuery for each call. Column
 * names and their order appear in three places here: the INSERT column list, the bind indices and
 * the cursor reads. A column added to Sell has to be added consistently in all three, or values
 * land in the wrong place.
 */
public final class SellDao_Impl implements SellDao {
  /**
   * The database every method here works on. It supplies the transactions, the query path used by
   * DBUtil.query, and the invalidation tracker that drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Sell per insert call, using the statement text from createQuery and the bind method
   * below. The adapter compiles that statement on first use and reuses it while no other call
   * holds it.
   */
  private final EntityInsertionAdapter<Sell> __insertionAdapterOfSell;

  /**
   * Reusable statement that empties the whole sell table. Only deleteAllSells uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSells;

  /**
   * Reusable statement that deletes only the rows whose estado_abm is exactly 0. Only
   * deleteAllSellsSync uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSellsSync;

  /**
   * Reusable statement that moves rows from one contactId to another. It has two placeholders: the
   * new value comes first and the old value second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllTransaccionesCliente;

  /**
   * Same shape as the contact statement above, applied to contactAddressId instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllTransaccionesDireccion;

  /**
   * Builds the adapter and the four shared statements but compiles no SQL yet. Each createQuery
   * runs the first time its statement is acquired. The database passed in has to be the one that
   * owns the sell table, because every later call runs against it.
   */
  public SellDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two pieces: the SQL text and the per-object binding. The base
    // class handles compiling, reuse and execution.
    this.__insertionAdapterOfSell = new EntityInsertionAdapter<Sell>(__db) {
      // Called lazily, when the adapter first needs a compiled statement, not once per insert.
      @Override
      public String createQuery() {
        // INSERT OR REPLACE handles collisions on the table's primary key or a unique constraint:
        // SQLite deletes the existing row and inserts this one. Writing a row with an existing key
        // therefore leaves a single row holding the newer values, and never fails with a
        // constraint error. The 83 listed columns match, by position, the 83 placeholders and the
        // bind indices 1 to 83 below.
        return "INSERT OR REPLACE INTO `sell` (`myid`,`id`,`type`,`subType`,`status`,`paymentStatus`,`invoiceNo`,`refNo`,`transactionDate`,`totalBeforeTax`,`taxAmount`,`discountType`,`discountAmount`,`shippingDetails`,`shippingCharges`,`additionalNotes`,`staffNote`,`finalTotal`,`exchangeRate`,`document`,`adjustmentType`,`totalAmountRecovered`,`isDirectSale`,`commissionAgent`,`transferParentId`,`openingStockProductId`,`customerGroupId`,`resTableId`,`resWaiterId`,`isQuotation`,`resOrderStatus`,`sellingPriceGroupId`,`returnParentId`,`payTermNumber`,`payTermType`,`isSuspend`,`invoiceToken`,`isRecurring`,`recurInterval`,`recurIntervalType`,`recurRepetitions`,`recurStoppedOn`,`recurParentId`,`subscriptionNo`,`orderAddresses`,`terms`,`notes`,`pdfUrl`,`isSellNote`,`extras`,`contactTaxIdNumber`,`contactBusinessName`,`isRevocate`,`businessId`,`taxId`,`contactId`,`contactAddressId`,`locationId`,`expenseCategoryId`,`expenseFor`,`createdAt`,`updatedAt`,`totalDebt`,`contact`,`dosage`,`sellLines`,`paymentLines`,`tax`,`contactName`,`businessLocation`,`returnTransactionId`,`totalPaid`,`returnExists`,`returnPaid`,`amountReturn`,`sellLinesDetails`,`midata`,`createdByName`,`estado_abm`,`hash_code`,`custom`,`contactAddress`,`historyScheduledDateHashcode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sell value) {
        // Position 1 is myid. Bindings carry no column names, so shifting any index here without
        // changing the column list silently stores values in the wrong columns.
        if (value.getMyid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMyid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSubType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentStatus());
        }
        if (value.getInvoiceNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInvoiceNo());
        }
        if (value.getRefNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRefNo());
        }
        if (value.getTransactionDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTransactionDate());
        }
        // Amounts such as totalBeforeTax are bound as strings and keep whatever textual form the
        // Sell holds. getTotalMontoSells depends on SQLite reading such text as a number when it
        // sums finalTotal.
        if (value.getTotalBeforeTax() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalBeforeTax());
        }
        if (value.getTaxAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTaxAmount());
        }
        if (value.getDiscountType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDiscountType());
        }
        if (value.getDiscountAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDiscountAmount());
        }
        if (value.getShippingDetails() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShippingDetails());
        }
        if (value.getShippingCharges() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShippingCharges());
        }
        if (value.getAdditionalNotes() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAdditionalNotes());
        }
        if (value.getStaffNote() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStaffNote());
        }
        if (value.getFinalTotal() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFinalTotal());
        }
        if (value.getExchangeRate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExchangeRate());
        }
        if (value.getDocument() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDocument());
        }
        if (value.getAdjustmentType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAdjustmentType());
        }
        if (value.getTotalAmountRecovered() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTotalAmountRecovered());
        }
        // isDirectSale is an Integer, so it is stored as an integer rather than text. Unboxing
        // happens only in the non-null branch, which keeps a null getter from throwing.
        if (value.getIsDirectSale() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getIsDirectSale());
        }
        if (value.getCommissionAgent() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCommissionAgent());
        }
        if (value.getTransferParentId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTransferParentId());
        }
        if (value.getOpeningStockProductId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOpeningStockProductId());
        }
        if (value.getCustomerGroupId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCustomerGroupId());
        }
        if (value.getResTableId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getResTableId());
        }
        if (value.getResWaiterId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getResWaiterId());
        }
        if (value.getIsQuotation() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getIsQuotation());
        }
        if (value.getResOrderStatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getResOrderStatus());
        }
        if (value.getSellingPriceGroupId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSellingPriceGroupId());
        }
        if (value.getReturnParentId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getReturnParentId());
        }
        // payTermNumber is bound as text, not as an integer, even though integer getters elsewhere
        // use bindLong. Its Java type is a string.
        if (value.getPayTermNumber() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPayTermNumber());
        }
        if (value.getPayTermType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPayTermType());
        }
        if (value.getIsSuspend() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getIsSuspend());
        }
        if (value.getInvoiceToken() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getInvoiceToken());
        }
        if (value.getIsRecurring() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getIsRecurring());
        }
        if (value.getRecurInterval() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRecurInterval());
        }
        if (value.getRecurIntervalType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRecurIntervalType());
        }
        // recurRepetitions is one of the Integer fields and goes through bindLong. Its null case
        // is stored as NULL, not as 0.
        if (value.getRecurRepetitions() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getRecurRepetitions());
        }
        if (value.getRecurStoppedOn() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getRecurStoppedOn());
        }
        if (value.getRecurParentId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRecurParentId());
        }
        if (value.getSubscriptionNo() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getSubscriptionNo());
        }
        if (value.getOrderAddresses() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getOrderAddresses());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTerms());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getNotes());
        }
        if (value.getPdfUrl() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPdfUrl());
        }
        if (value.getIsSellNote() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getIsSellNote());
        }
        if (value.getExtras() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getExtras());
        }
        if (value.getContactTaxIdNumber() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getContactTaxIdNumber());
        }
        if (value.getContactBusinessName() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getContactBusinessName());
        }
        if (value.getIsRevocate() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, value.getIsRevocate());
        }
        if (value.getBusinessId() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindLong(54, value.getBusinessId());
        }
        if (value.getTaxId() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getTaxId());
        }
        // contactId is the column that updateAllTransaccionesCliente rewrites. It is bound as an
        // integer, so that update's integer comparison on contactId matches values written here.
        if (value.getContactId() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, value.getContactId());
        }
        // contactAddressId is the column that updateAllTransaccionesDireccion rewrites, and it is
        // bound as an integer for the same reason.
        if (value.getContactAddressId() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindLong(57, value.getContactAddressId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, value.getLocationId());
        }
        if (value.getExpenseCategoryId() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getExpenseCategoryId());
        }
        if (value.getExpenseFor() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getExpenseFor());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getUpdatedAt());
        }
        // totalDebt is the only value in this method bound as a real number. Every other monetary
        // field here is bound as text.
        if (value.getTotalDebt() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindDouble(63, value.getTotalDebt());
        }
        // Contact is an object, not a column type, so ContactConverter turns it into a string
        // first. If the converter returns null, the column gets NULL. The same pattern follows for
        // dosage, sell lines and payment lines, and later for the contact address.
        final String _tmp = ContactConverter.contactToString(value.getContact());
        if (_tmp == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, _tmp);
        }
        final String _tmp_1 = DosageSellConverter.dosageToString(value.getDosage());
        if (_tmp_1 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_1);
        }
        final String _tmp_2 = SellLineConverter.sellLineToString(value.getSellLines());
        if (_tmp_2 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, _tmp_2);
        }
        final String _tmp_3 = PaymentLineConverter.paymentLineToString(value.getPaymentLines());
        if (_tmp_3 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _tmp_3);
        }
        if (value.getTax() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getTax());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getContactName());
        }
        if (value.getBusinessLocation() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getBusinessLocation());
        }
        if (value.getReturnTransactionId() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindLong(71, value.getReturnTransactionId());
        }
        if (value.getTotalPaid() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getTotalPaid());
        }
        if (value.getReturnExists() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindLong(73, value.getReturnExists());
        }
        if (value.getReturnPaid() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getReturnPaid());
        }
        if (value.getAmountReturn() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getAmountReturn());
        }
        if (value.getSellLinesDetails() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getSellLinesDetails());
        }
        if (value.getMidata() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getMidata());
        }
        if (value.getCreatedByName() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getCreatedByName());
        }
        // estado_abm decides which sync operations touch a row. A value of 0 means
        // deleteAllSellsSync removes it, and a value above 0 means getAllSellsSync returns it. A
        // null getter stores NULL, which neither method matches.
        if (value.getEstadoAbm() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindLong(79, value.getEstadoAbm());
        }
        if (value.getHashCode() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getHashCode());
        }
        if (value.getCustom() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getCustom());
        }
        // The reads below decode this column with ContactAddressConverter.contact. That method and
        // contactAddressToString have to stay inverse to each other for a stored address to
        // survive a round trip.
        final String _tmp_4 = ContactAddressConverter.contactAddressToString(value.getContactAddress());
        if (_tmp_4 == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, _tmp_4);
        }
        // Last binding, at position 83. It has to stay in step with the final column of the INSERT
        // list.
        if (value.getHistoryScheduledDateHashcode() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getHistoryScheduledDateHashcode());
        }
      }
    };
    // Plain delete with no WHERE clause, so it removes every row whatever its estado_abm.
    this.__preparedStmtOfDeleteAllSells = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sell";
        return _query;
      }
    };
    // Removes rows whose estado_abm equals 0. It keeps rows with any other value and rows where
    // estado_abm is NULL, because a comparison with NULL is never true in SQL.
    this.__preparedStmtOfDeleteAllSellsSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sell where estado_abm = 0";
        return _query;
      }
    };
    // The first placeholder is the new contactId and the second is the old one.
    // updateAllTransaccionesCliente binds them in that order, even though its parameters arrive
    // old first.
    this.__preparedStmtOfUpdateAllTransaccionesCliente = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update sell set contactId = ? where contactId = ?";
        return _query;
      }
    };
    // Placeholder order matches the contact update: new contactAddressId first, old one second.
    this.__preparedStmtOfUpdateAllTransaccionesDireccion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update sell set contactAddressId = ? where contactAddressId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSell(final Sell sell) {
    // Fails at once when the calling thread is inside a suspending Room transaction. The blocking
    // calls in this class are not meant to run within one, and each write method starts with this
    // check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds sell through the bind method above, then executes the statement. A value
      // that collides with an existing key replaces that row, as described for createQuery.
      __insertionAdapterOfSell.insert(sell);
      // Marks the transaction for commit. Without this call, endTransaction would roll the insert
      // back even when nothing failed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSells() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when no other caller holds it, and otherwise
    // creates a fresh one. Either way, the statement has to go back through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSells.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is free again
      // even when the delete throws. Skipping release would leave it marked as in use, and every
      // later call would compile a new statement.
      __preparedStmtOfDeleteAllSells.release(_stmt);
    }
  }

  @Override
  public void deleteAllSellsSync() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSellsSync.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSellsSync.release(_stmt);
    }
  }

  @Override
  public void updateAllTransaccionesCliente(final Integer contactIdVIEJO, final Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllTransaccionesCliente.acquire();
    // Index 1 receives id and fills the SET placeholder. Index 2, bound below, receives the old
    // value and fills the WHERE placeholder.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    if (contactIdVIEJO == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, contactIdVIEJO);
    }
    // Binding only fills the compiled statement and does not touch the table. The transaction
    // therefore only needs to cover the execution.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllTransaccionesCliente.release(_stmt);
    }
  }

  @Override
  public void updateAllTransaccionesDireccion(final Integer contactAddressIdVIEJO,
      final Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllTransaccionesDireccion.acquire();
    // Same placeholder order as the contact update: the new id goes to index 1 and the old one to
    // index 2.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    if (contactAddressIdVIEJO == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, contactAddressIdVIEJO);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllTransaccionesDireccion.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Sell>> getAllSells() {
    final String _sql = "select * from sell";
    // Borrows a query object from Room's shared pool with zero arguments. It is held for the life
    // of the LiveData and returned in finalize below, not after the first run, because every
    // recomputation reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists only sell, so changes to other tables never trigger a reload. The
    // false argument means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sell"}, false, new Callable<List<Sell>>() {
      @Override
      public List<Sell> call() throws Exception {
        // The false flag asks for the cursor as it is, without copying it first. The null argument
        // gives no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, and reused for
          // every row. getColumnIndexOrThrow throws if the table lacks any of these columns, so a
          // schema missing one fails before any row is read.
          final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refNo");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfTotalBeforeTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBeforeTax");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
          final int _cursorIndexOfShippingDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDetails");
          final int _cursorIndexOfShippingCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingCharges");
          final int _cursorIndexOfAdditionalNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalNotes");
          final int _cursorIndexOfStaffNote = CursorUtil.getColumnIndexOrThrow(_cursor, "staffNote");
          final int _cursorIndexOfFinalTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "finalTotal");
          final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRate");
          final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
          final int _cursorIndexOfAdjustmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustmentType");
          final int _cursorIndexOfTotalAmountRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmountRecovered");
          final int _cursorIndexOfIsDirectSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectSale");
          final int _cursorIndexOfCommissionAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionAgent");
          final int _cursorIndexOfTransferParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferParentId");
          final int _cursorIndexOfOpeningStockProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStockProductId");
          final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerGroupId");
          final int _cursorIndexOfResTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "resTableId");
          final int _cursorIndexOfResWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "resWaiterId");
          final int _cursorIndexOfIsQuotation = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuotation");
          final int _cursorIndexOfResOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resOrderStatus");
          final int _cursorIndexOfSellingPriceGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPriceGroupId");
          final int _cursorIndexOfReturnParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "returnParentId");
          final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "payTermNumber");
          final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "payTermType");
          final int _cursorIndexOfIsSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuspend");
          final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecurring");
          final int _cursorIndexOfRecurInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "recurInterval");
          final int _cursorIndexOfRecurIntervalType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurIntervalType");
          final int _cursorIndexOfRecurRepetitions = CursorUtil.getColumnIndexOrThrow(_cursor, "recurRepetitions");
          final int _cursorIndexOfRecurStoppedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "recurStoppedOn");
          final int _cursorIndexOfRecurParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurParentId");
          final int _cursorIndexOfSubscriptionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionNo");
          final int _cursorIndexOfOrderAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddresses");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfUrl");
          final int _cursorIndexOfIsSellNote = CursorUtil.getColumnIndexOrThrow(_cursor, "isSellNote");
          final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
          final int _cursorIndexOfContactTaxIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactTaxIdNumber");
          final int _cursorIndexOfContactBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactBusinessName");
          final int _cursorIndexOfIsRevocate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevocate");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxId");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddressId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
          final int _cursorIndexOfExpenseFor = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseFor");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTotalDebt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDebt");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "dosage");
          final int _cursorIndexOfSellLines = CursorUtil.getColumnIndexOrThrow(_cursor, "sellLines");
          final int _cursorIndexOfPaymentLines = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLines");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfBusinessLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "businessLocation");
          final int _cursorIndexOfReturnTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTransactionId");
          final int _cursorIndexOfTotalPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPaid");
          final int _cursorIndexOfReturnExists = CursorUtil.getColumnIndexOrThrow(_cursor, "returnExists");
          final int _cursorIndexOfReturnPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "returnPaid");
          final int _cursorIndexOfAmountReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "amountReturn");
          final int _cursorIndexOfSellLinesDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sellLinesDetails");
          final int _cursorIndexOfMidata = CursorUtil.getColumnIndexOrThrow(_cursor, "midata");
          final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddress");
          final int _cursorIndexOfHistoryScheduledDateHashcode = CursorUtil.getColumnIndexOrThrow(_cursor, "historyScheduledDateHashcode");
          // Presized to the row count. An empty table gives an empty list, never null.
          final List<Sell> _result = new ArrayList<Sell>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sell _item;
            // Each row gets a new Sell built with the no-argument constructor and filled through
            // setters, one per column.
            _item = new Sell();
            final Integer _tmpMyid;
            // The isNull check keeps a NULL column as null. getInt alone would turn NULL into 0,
            // making a missing myid look like 0.
            if (_cursor.isNull(_cursorIndexOfMyid)) {
              _tmpMyid = null;
            } else {
              _tmpMyid = _cursor.getInt(_cursorIndexOfMyid);
            }
            _item.setMyid(_tmpMyid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            // For a NULL column getString already returns null, so text columns need no separate
            // isNull check.
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setSubType(_cursor.getString(_cursorIndexOfSubType));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setPaymentStatus(_cursor.getString(_cursorIndexOfPaymentStatus));
            _item.setInvoiceNo(_cursor.getString(_cursorIndexOfInvoiceNo));
            _item.setRefNo(_cursor.getString(_cursorIndexOfRefNo));
            _item.setTransactionDate(_cursor.getString(_cursorIndexOfTransactionDate));
            _item.setTotalBeforeTax(_cursor.getString(_cursorIndexOfTotalBeforeTax));
            _item.setTaxAmount(_cursor.getString(_cursorIndexOfTaxAmount));
            _item.setDiscountType(_cursor.getString(_cursorIndexOfDiscountType));
            _item.setDiscountAmount(_cursor.getString(_cursorIndexOfDiscountAmount));
            _item.setShippingDetails(_cursor.getString(_cursorIndexOfShippingDetails));
            _item.setShippingCharges(_cursor.getString(_cursorIndexOfShippingCharges));
            _item.setAdditionalNotes(_cursor.getString(_cursorIndexOfAdditionalNotes));
            _item.setStaffNote(_cursor.getString(_cursorIndexOfStaffNote));
            _item.setFinalTotal(_cursor.getString(_cursorIndexOfFinalTotal));
            _item.setExchangeRate(_cursor.getString(_cursorIndexOfExchangeRate));
            _item.setDocument(_cursor.getString(_cursorIndexOfDocument));
            _item.setAdjustmentType(_cursor.getString(_cursorIndexOfAdjustmentType));
            _item.setTotalAmountRecovered(_cursor.getString(_cursorIndexOfTotalAmountRecovered));
            // isDirectSale keeps three states through the round trip: null, 0 and any other
            // integer. The null guard preserves the first of these.
            final Integer _tmpIsDirectSale;
            if (_cursor.isNull(_cursorIndexOfIsDirectSale)) {
              _tmpIsDirectSale = null;
            } else {
              _tmpIsDirectSale = _cursor.getInt(_cursorIndexOfIsDirectSale);
            }
            _item.setIsDirectSale(_tmpIsDirectSale);
            _item.setCommissionAgent(_cursor.getString(_cursorIndexOfCommissionAgent));
            _item.setTransferParentId(_cursor.getString(_cursorIndexOfTransferParentId));
            _item.setOpeningStockProductId(_cursor.getString(_cursorIndexOfOpeningStockProductId));
            _item.setCustomerGroupId(_cursor.getString(_cursorIndexOfCustomerGroupId));
            _item.setResTableId(_cursor.getString(_cursorIndexOfResTableId));
            _item.setResWaiterId(_cursor.getString(_cursorIndexOfResWaiterId));
            final Integer _tmpIsQuotation;
            if (_cursor.isNull(_cursorIndexOfIsQuotation)) {
              _tmpIsQuotation = null;
            } else {
              _tmpIsQuotation = _cursor.getInt(_cursorIndexOfIsQuotation);
            }
            _item.setIsQuotation(_tmpIsQuotation);
            _item.setResOrderStatus(_cursor.getString(_cursorIndexOfResOrderStatus));
            _item.setSellingPriceGroupId(_cursor.getString(_cursorIndexOfSellingPriceGroupId));
            _item.setReturnParentId(_cursor.getString(_cursorIndexOfReturnParentId));
            _item.setPayTermNumber(_cursor.getString(_cursorIndexOfPayTermNumber));
            _item.setPayTermType(_cursor.getString(_cursorIndexOfPayTermType));
            final Integer _tmpIsSuspend;
            if (_cursor.isNull(_cursorIndexOfIsSuspend)) {
              _tmpIsSuspend = null;
            } else {
              _tmpIsSuspend = _cursor.getInt(_cursorIndexOfIsSuspend);
            }
            _item.setIsSuspend(_tmpIsSuspend);
            _item.setInvoiceToken(_cursor.getString(_cursorIndexOfInvoiceToken));
            final Integer _tmpIsRecurring;
            if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
              _tmpIsRecurring = null;
            } else {
              _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
            }
            _item.setIsRecurring(_tmpIsRecurring);
            _item.setRecurInterval(_cursor.getString(_cursorIndexOfRecurInterval));
            _item.setRecurIntervalType(_cursor.getString(_cursorIndexOfRecurIntervalType));
            final Integer _tmpRecurRepetitions;
            if (_cursor.isNull(_cursorIndexOfRecurRepetitions)) {
              _tmpRecurRepetitions = null;
            } else {
              _tmpRecurRepetitions = _cursor.getInt(_cursorIndexOfRecurRepetitions);
            }
            _item.setRecurRepetitions(_tmpRecurRepetitions);
            _item.setRecurStoppedOn(_cursor.getString(_cursorIndexOfRecurStoppedOn));
            _item.setRecurParentId(_cursor.getString(_cursorIndexOfRecurParentId));
            _item.setSubscriptionNo(_cursor.getString(_cursorIndexOfSubscriptionNo));
            _item.setOrderAddresses(_cursor.getString(_cursorIndexOfOrderAddresses));
            _item.setTerms(_cursor.getString(_cursorIndexOfTerms));
            _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _item.setPdfUrl(_cursor.getString(_cursorIndexOfPdfUrl));
            final Integer _tmpIsSellNote;
            if (_cursor.isNull(_cursorIndexOfIsSellNote)) {
              _tmpIsSellNote = null;
            } else {
              _tmpIsSellNote = _cursor.getInt(_cursorIndexOfIsSellNote);
            }
            _item.setIsSellNote(_tmpIsSellNote);
            _item.setExtras(_cursor.getString(_cursorIndexOfExtras));
            _item.setContactTaxIdNumber(_cursor.getString(_cursorIndexOfContactTaxIdNumber));
            _item.setContactBusinessName(_cursor.getString(_cursorIndexOfContactBusinessName));
            final Integer _tmpIsRevocate;
            if (_cursor.isNull(_cursorIndexOfIsRevocate)) {
              _tmpIsRevocate = null;
            } else {
              _tmpIsRevocate = _cursor.getInt(_cursorIndexOfIsRevocate);
            }
            _item.setIsRevocate(_tmpIsRevocate);
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            _item.setTaxId(_cursor.getString(_cursorIndexOfTaxId));
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _item.setContactId(_tmpContactId);
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            final Integer _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            }
            _item.setLocationId(_tmpLocationId);
            _item.setExpenseCategoryId(_cursor.getString(_cursorIndexOfExpenseCategoryId));
            _item.setExpenseFor(_cursor.getString(_cursorIndexOfExpenseFor));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            // Same null guard, but with getDouble, matching the value that bind stored with
            // bindDouble.
            final Double _tmpTotalDebt;
            if (_cursor.isNull(_cursorIndexOfTotalDebt)) {
              _tmpTotalDebt = null;
            } else {
              _tmpTotalDebt = _cursor.getDouble(_cursorIndexOfTotalDebt);
            }
            _item.setTotalDebt(_tmpTotalDebt);
            // The four converter reads turn the stored strings back into the contact, dosage, sell
            // line and payment line values. A NULL column hands null to each converter.
            _item.setContact(ContactConverter.contact(_cursor.getString(_cursorIndexOfContact)));
            _item.setDosage(DosageSellConverter.dosage(_cursor.getString(_cursorIndexOfDosage)));
            _item.setSellLines(SellLineConverter.sellLineConverted(_cursor.getString(_cursorIndexOfSellLines)));
            _item.setPaymentLines(PaymentLineConverter.paymentLineConverted(_cursor.getString(_cursorIndexOfPaymentLines)));
            _item.setTax(_cursor.getString(_cursorIndexOfTax));
            _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
            _item.setBusinessLocation(_cursor.getString(_cursorIndexOfBusinessLocation));
            final Integer _tmpReturnTransactionId;
            if (_cursor.isNull(_cursorIndexOfReturnTransactionId)) {
              _tmpReturnTransactionId = null;
            } else {
              _tmpReturnTransactionId = _cursor.getInt(_cursorIndexOfReturnTransactionId);
            }
            _item.setReturnTransactionId(_tmpReturnTransactionId);
            _item.setTotalPaid(_cursor.getString(_cursorIndexOfTotalPaid));
            final Integer _tmpReturnExists;
            if (_cursor.isNull(_cursorIndexOfReturnExists)) {
              _tmpReturnExists = null;
            } else {
              _tmpReturnExists = _cursor.getInt(_cursorIndexOfReturnExists);
            }
            _item.setReturnExists(_tmpReturnExists);
            _item.setReturnPaid(_cursor.getString(_cursorIndexOfReturnPaid));
            _item.setAmountReturn(_cursor.getString(_cursorIndexOfAmountReturn));
            _item.setSellLinesDetails(_cursor.getString(_cursorIndexOfSellLinesDetails));
            _item.setMidata(_cursor.getString(_cursorIndexOfMidata));
            _item.setCreatedByName(_cursor.getString(_cursorIndexOfCreatedByName));
            final Integer _tmpEstadoAbm;
            if (_cursor.isNull(_cursorIndexOfEstadoAbm)) {
              _tmpEstadoAbm = null;
            } else {
              _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            }
            _item.setEstadoAbm(_tmpEstadoAbm);
            _item.setHashCode(_cursor.getString(_cursorIndexOfHashCode));
            _item.setCustom(_cursor.getString(_cursorIndexOfCustom));
            // Decoded with ContactAddressConverter.contact, the counterpart of
            // contactAddressToString used in bind.
            _item.setContactAddress(ContactAddressConverter.contact(_cursor.getString(_cursorIndexOfContactAddress)));
            _item.setHistoryScheduledDateHashcode(_cursor.getString(_cursorIndexOfHistoryScheduledDateHashcode));
            // Rows are appended in the order the cursor returns them. The query has no ORDER BY,
            // so SQLite promises no particular order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception from a converter or setter does not leave the
          // cursor open. The query object is not released here, because the next recomputation
          // needs it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Double> getTotalMontoSells() {
    final String _sql = "select SUM(finalTotal) from sell";
    // No placeholders, so the query object is borrowed with zero arguments and kept until
    // finalize, as in getAllSells.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sell"}, false, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // An aggregate query without GROUP BY returns exactly one row, so moveToFirst is
          // expected to succeed. The else branch only covers an empty cursor.
          if(_cursor.moveToFirst()) {
            // Column 0 is the query's only column, the SUM. getDouble would turn NULL into 0.0, so
            // this check is what keeps an empty table distinct from a zero total.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Sell> getAllSellsSync() {
    final String _sql = "select * from sell where estado_abm > 0";
    // The query object is borrowed for this call only. It is released in the finally block,
    // together with the closing of the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs immediately, so the calling thread waits for the whole scan and the mapping of every
    // matched row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If any name here differs from the table's column name, getColumnIndexOrThrow throws
      // IllegalArgumentException. The finally block still closes the cursor and releases the
      // query.
      final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
      final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refNo");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
      final int _cursorIndexOfTotalBeforeTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBeforeTax");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
      final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfShippingDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDetails");
      final int _cursorIndexOfShippingCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingCharges");
      final int _cursorIndexOfAdditionalNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalNotes");
      final int _cursorIndexOfStaffNote = CursorUtil.getColumnIndexOrThrow(_cursor, "staffNote");
      final int _cursorIndexOfFinalTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "finalTotal");
      final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRate");
      final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
      final int _cursorIndexOfAdjustmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustmentType");
      final int _cursorIndexOfTotalAmountRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmountRecovered");
      final int _cursorIndexOfIsDirectSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectSale");
      final int _cursorIndexOfCommissionAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionAgent");
      final int _cursorIndexOfTransferParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferParentId");
      final int _cursorIndexOfOpeningStockProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStockProductId");
      final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerGroupId");
      final int _cursorIndexOfResTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "resTableId");
      final int _cursorIndexOfResWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "resWaiterId");
      final int _cursorIndexOfIsQuotation = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuotation");
      final int _cursorIndexOfResOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resOrderStatus");
      final int _cursorIndexOfSellingPriceGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPriceGroupId");
      final int _cursorIndexOfReturnParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "returnParentId");
      final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "payTermNumber");
      final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "payTermType");
      final int _cursorIndexOfIsSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuspend");
      final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecurring");
      final int _cursorIndexOfRecurInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "recurInterval");
      final int _cursorIndexOfRecurIntervalType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurIntervalType");
      final int _cursorIndexOfRecurRepetitions = CursorUtil.getColumnIndexOrThrow(_cursor, "recurRepetitions");
      final int _cursorIndexOfRecurStoppedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "recurStoppedOn");
      final int _cursorIndexOfRecurParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurParentId");
      final int _cursorIndexOfSubscriptionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionNo");
      final int _cursorIndexOfOrderAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddresses");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfUrl");
      final int _cursorIndexOfIsSellNote = CursorUtil.getColumnIndexOrThrow(_cursor, "isSellNote");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfContactTaxIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactTaxIdNumber");
      final int _cursorIndexOfContactBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactBusinessName");
      final int _cursorIndexOfIsRevocate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevocate");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddressId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfExpenseFor = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseFor");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfTotalDebt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDebt");
      final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
      final int _cursorIndexOfDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "dosage");
      final int _cursorIndexOfSellLines = CursorUtil.getColumnIndexOrThrow(_cursor, "sellLines");
      final int _cursorIndexOfPaymentLines = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLines");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfBusinessLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "businessLocation");
      final int _cursorIndexOfReturnTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTransactionId");
      final int _cursorIndexOfTotalPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPaid");
      final int _cursorIndexOfReturnExists = CursorUtil.getColumnIndexOrThrow(_cursor, "returnExists");
      final int _cursorIndexOfReturnPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "returnPaid");
      final int _cursorIndexOfAmountReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "amountReturn");
      final int _cursorIndexOfSellLinesDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sellLinesDetails");
      final int _cursorIndexOfMidata = CursorUtil.getColumnIndexOrThrow(_cursor, "midata");
      final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName");
      final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
      final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddress");
      final int _cursorIndexOfHistoryScheduledDateHashcode = CursorUtil.getColumnIndexOrThrow(_cursor, "historyScheduledDateHashcode");
      final List<Sell> _result = new ArrayList<Sell>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sell _item;
        _item = new Sell();
        final Integer _tmpMyid;
        if (_cursor.isNull(_cursorIndexOfMyid)) {
          _tmpMyid = null;
        } else {
          _tmpMyid = _cursor.getInt(_cursorIndexOfMyid);
        }
        _item.setMyid(_tmpMyid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setSubType(_cursor.getString(_cursorIndexOfSubType));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setPaymentStatus(_cursor.getString(_cursorIndexOfPaymentStatus));
        _item.setInvoiceNo(_cursor.getString(_cursorIndexOfInvoiceNo));
        _item.setRefNo(_cursor.getString(_cursorIndexOfRefNo));
        _item.setTransactionDate(_cursor.getString(_cursorIndexOfTransactionDate));
        _item.setTotalBeforeTax(_cursor.getString(_cursorIndexOfTotalBeforeTax));
        _item.setTaxAmount(_cursor.getString(_cursorIndexOfTaxAmount));
        _item.setDiscountType(_cursor.getString(_cursorIndexOfDiscountType));
        _item.setDiscountAmount(_cursor.getString(_cursorIndexOfDiscountAmount));
        _item.setShippingDetails(_cursor.getString(_cursorIndexOfShippingDetails));
        _item.setShippingCharges(_cursor.getString(_cursorIndexOfShippingCharges));
        _item.setAdditionalNotes(_cursor.getString(_cursorIndexOfAdditionalNotes));
        _item.setStaffNote(_cursor.getString(_cursorIndexOfStaffNote));
        _item.setFinalTotal(_cursor.getString(_cursorIndexOfFinalTotal));
        _item.setExchangeRate(_cursor.getString(_cursorIndexOfExchangeRate));
        _item.setDocument(_cursor.getString(_cursorIndexOfDocument));
        _item.setAdjustmentType(_cursor.getString(_cursorIndexOfAdjustmentType));
        _item.setTotalAmountRecovered(_cursor.getString(_cursorIndexOfTotalAmountRecovered));
        final Integer _tmpIsDirectSale;
        if (_cursor.isNull(_cursorIndexOfIsDirectSale)) {
          _tmpIsDirectSale = null;
        } else {
          _tmpIsDirectSale = _cursor.getInt(_cursorIndexOfIsDirectSale);
        }
        _item.setIsDirectSale(_tmpIsDirectSale);
        _item.setCommissionAgent(_cursor.getString(_cursorIndexOfCommissionAgent));
        _item.setTransferParentId(_cursor.getString(_cursorIndexOfTransferParentId));
        _item.setOpeningStockProductId(_cursor.getString(_cursorIndexOfOpeningStockProductId));
        _item.setCustomerGroupId(_cursor.getString(_cursorIndexOfCustomerGroupId));
        _item.setResTableId(_cursor.getString(_cursorIndexOfResTableId));
        _item.setResWaiterId(_cursor.getString(_cursorIndexOfResWaiterId));
        final Integer _tmpIsQuotation;
        if (_cursor.isNull(_cursorIndexOfIsQuotation)) {
          _tmpIsQuotation = null;
        } else {
          _tmpIsQuotation = _cursor.getInt(_cursorIndexOfIsQuotation);
        }
        _item.setIsQuotation(_tmpIsQuotation);
        _item.setResOrderStatus(_cursor.getString(_cursorIndexOfResOrderStatus));
        _item.setSellingPriceGroupId(_cursor.getString(_cursorIndexOfSellingPriceGroupId));
        _item.setReturnParentId(_cursor.getString(_cursorIndexOfReturnParentId));
        _item.setPayTermNumber(_cursor.getString(_cursorIndexOfPayTermNumber));
        _item.setPayTermType(_cursor.getString(_cursorIndexOfPayTermType));
        final Integer _tmpIsSuspend;
        // As with the other integer flags, a NULL isSuspend stays null instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfIsSuspend)) {
          _tmpIsSuspend = null;
        } else {
          _tmpIsSuspend = _cursor.getInt(_cursorIndexOfIsSuspend);
        }
        _item.setIsSuspend(_tmpIsSuspend);
        _item.setInvoiceToken(_cursor.getString(_cursorIndexOfInvoiceToken));
        final Integer _tmpIsRecurring;
        if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
          _tmpIsRecurring = null;
        } else {
          _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
        }
        _item.setIsRecurring(_tmpIsRecurring);
        _item.setRecurInterval(_cursor.getString(_cursorIndexOfRecurInterval));
        _item.setRecurIntervalType(_cursor.getString(_cursorIndexOfRecurIntervalType));
        final Integer _tmpRecurRepetitions;
        if (_cursor.isNull(_cursorIndexOfRecurRepetitions)) {
          _tmpRecurRepetitions = null;
        } else {
          _tmpRecurRepetitions = _cursor.getInt(_cursorIndexOfRecurRepetitions);
        }
        _item.setRecurRepetitions(_tmpRecurRepetitions);
        _item.setRecurStoppedOn(_cursor.getString(_cursorIndexOfRecurStoppedOn));
        _item.setRecurParentId(_cursor.getString(_cursorIndexOfRecurParentId));
        _item.setSubscriptionNo(_cursor.getString(_cursorIndexOfSubscriptionNo));
        _item.setOrderAddresses(_cursor.getString(_cursorIndexOfOrderAddresses));
        _item.setTerms(_cursor.getString(_cursorIndexOfTerms));
        _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
        _item.setPdfUrl(_cursor.getString(_cursorIndexOfPdfUrl));
        final Integer _tmpIsSellNote;
        if (_cursor.isNull(_cursorIndexOfIsSellNote)) {
          _tmpIsSellNote = null;
        } else {
          _tmpIsSellNote = _cursor.getInt(_cursorIndexOfIsSellNote);
        }
        _item.setIsSellNote(_tmpIsSellNote);
        _item.setExtras(_cursor.getString(_cursorIndexOfExtras));
        _item.setContactTaxIdNumber(_cursor.getString(_cursorIndexOfContactTaxIdNumber));
        _item.setContactBusinessName(_cursor.getString(_cursorIndexOfContactBusinessName));
        final Integer _tmpIsRevocate;
        if (_cursor.isNull(_cursorIndexOfIsRevocate)) {
          _tmpIsRevocate = null;
        } else {
          _tmpIsRevocate = _cursor.getInt(_cursorIndexOfIsRevocate);
        }
        _item.setIsRevocate(_tmpIsRevocate);
        final Integer _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        }
        _item.setBusinessId(_tmpBusinessId);
        _item.setTaxId(_cursor.getString(_cursorIndexOfTaxId));
        final Integer _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final Integer _tmpContactAddressId;
        if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
          _tmpContactAddressId = null;
        } else {
          _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
        }
        _item.setContactAddressId(_tmpContactAddressId);
        final Integer _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        _item.setExpenseCategoryId(_cursor.getString(_cursorIndexOfExpenseCategoryId));
        _item.setExpenseFor(_cursor.getString(_cursorIndexOfExpenseFor));
        _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        final Double _tmpTotalDebt;
        if (_cursor.isNull(_cursorIndexOfTotalDebt)) {
          _tmpTotalDebt = null;
        } else {
          _tmpTotalDebt = _cursor.getDouble(_cursorIndexOfTotalDebt);
        }
        _item.setTotalDebt(_tmpTotalDebt);
        _item.setContact(ContactConverter.contact(_cursor.getString(_cursorIndexOfContact)));
        _item.setDosage(DosageSellConverter.dosage(_cursor.getString(_cursorIndexOfDosage)));
        _item.setSellLines(SellLineConverter.sellLineConverted(_cursor.getString(_cursorIndexOfSellLines)));
        _item.setPaymentLines(PaymentLineConverter.paymentLineConverted(_cursor.getString(_cursorIndexOfPaymentLines)));
        _item.setTax(_cursor.getString(_cursorIndexOfTax));
        _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
        _item.setBusinessLocation(_cursor.getString(_cursorIndexOfBusinessLocation));
        final Integer _tmpReturnTransactionId;
        if (_cursor.isNull(_cursorIndexOfReturnTransactionId)) {
          _tmpReturnTransactionId = null;
        } else {
          _tmpReturnTransactionId = _cursor.getInt(_cursorIndexOfReturnTransactionId);
        }
        _item.setReturnTransactionId(_tmpReturnTransactionId);
        _item.setTotalPaid(_cursor.getString(_cursorIndexOfTotalPaid));
        final Integer _tmpReturnExists;
        if (_cursor.isNull(_cursorIndexOfReturnExists)) {
          _tmpReturnExists = null;
        } else {
          _tmpReturnExists = _cursor.getInt(_cursorIndexOfReturnExists);
        }
        _item.setReturnExists(_tmpReturnExists);
        _item.setReturnPaid(_cursor.getString(_cursorIndexOfReturnPaid));
        _item.setAmountReturn(_cursor.getString(_cursorIndexOfAmountReturn));
        _item.setSellLinesDetails(_cursor.getString(_cursorIndexOfSellLinesDetails));
        _item.setMidata(_cursor.getString(_cursorIndexOfMidata));
        _item.setCreatedByName(_cursor.getString(_cursorIndexOfCreatedByName));
        final Integer _tmpEstadoAbm;
        if (_cursor.isNull(_cursorIndexOfEstadoAbm)) {
          _tmpEstadoAbm = null;
        } else {
          _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
        }
        // Every row reaching this point has a positive estado_abm, because the WHERE clause
        // already excluded NULL, 0 and negative values.
        _item.setEstadoAbm(_tmpEstadoAbm);
        _item.setHashCode(_cursor.getString(_cursorIndexOfHashCode));
        _item.setCustom(_cursor.getString(_cursorIndexOfCustom));
        _item.setContactAddress(ContactAddressConverter.contact(_cursor.getString(_cursorIndexOfContactAddress)));
        _item.setHistoryScheduledDateHashcode(_cursor.getString(_cursorIndexOfHistoryScheduledDateHashcode));
        _result.add(_item);
      }
      // When no row has estado_abm above 0 the list is empty, never null.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even when the
      // mapping throws. The query is returned at once because nothing reuses it after this call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Sell>> getSellsById(final Integer id) {
    final String _sql = "select * from sell where id = ?";
    // One argument slot is requested because the SQL has a single placeholder. The slot count and
    // the placeholders have to agree.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Index 1 refers to the only placeholder, the one in where id = ?.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Same tracker wiring as getAllSells: only the sell table is observed, and no transaction
    // wraps the callable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sell"}, false, new Callable<List<Sell>>() {
      @Override
      public List<Sell> call() throws Exception {
        // Each rerun executes the statement already bound above, so no rebinding happens between
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refNo");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfTotalBeforeTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBeforeTax");
          final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
          final int _cursorIndexOfShippingDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDetails");
          final int _cursorIndexOfShippingCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingCharges");
          final int _cursorIndexOfAdditionalNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalNotes");
          final int _cursorIndexOfStaffNote = CursorUtil.getColumnIndexOrThrow(_cursor, "staffNote");
          final int _cursorIndexOfFinalTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "finalTotal");
          final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRate");
          final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
          final int _cursorIndexOfAdjustmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustmentType");
          final int _cursorIndexOfTotalAmountRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmountRecovered");
          final int _cursorIndexOfIsDirectSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectSale");
          final int _cursorIndexOfCommissionAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionAgent");
          final int _cursorIndexOfTransferParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferParentId");
          final int _cursorIndexOfOpeningStockProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStockProductId");
          final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerGroupId");
          final int _cursorIndexOfResTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "resTableId");
          final int _cursorIndexOfResWaiterId = CursorUtil.getColumnIndexOrThrow(_cursor, "resWaiterId");
          final int _cursorIndexOfIsQuotation = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuotation");
          final int _cursorIndexOfResOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resOrderStatus");
          final int _cursorIndexOfSellingPriceGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPriceGroupId");
          final int _cursorIndexOfReturnParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "returnParentId");
          final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "payTermNumber");
          final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "payTermType");
          final int _cursorIndexOfIsSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuspend");
          final int _cursorIndexOfInvoiceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceToken");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecurring");
          final int _cursorIndexOfRecurInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "recurInterval");
          final int _cursorIndexOfRecurIntervalType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurIntervalType");
          final int _cursorIndexOfRecurRepetitions = CursorUtil.getColumnIndexOrThrow(_cursor, "recurRepetitions");
          final int _cursorIndexOfRecurStoppedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "recurStoppedOn");
          final int _cursorIndexOfRecurParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "recurParentId");
          final int _cursorIndexOfSubscriptionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionNo");
          final int _cursorIndexOfOrderAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddresses");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfUrl");
          final int _cursorIndexOfIsSellNote = CursorUtil.getColumnIndexOrThrow(_cursor, "isSellNote");
          final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
          final int _cursorIndexOfContactTaxIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactTaxIdNumber");
          final int _cursorIndexOfContactBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactBusinessName");
          final int _cursorIndexOfIsRevocate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevocate");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxId");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddressId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
          final int _cursorIndexOfExpenseFor = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseFor");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTotalDebt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDebt");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "dosage");
          final int _cursorIndexOfSellLines = CursorUtil.getColumnIndexOrThrow(_cursor, "sellLines");
          final int _cursorIndexOfPaymentLines = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLines");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfBusinessLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "businessLocation");
          final int _cursorIndexOfReturnTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTransactionId");
          final int _cursorIndexOfTotalPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPaid");
          final int _cursorIndexOfReturnExists = CursorUtil.getColumnIndexOrThrow(_cursor, "returnExists");
          final int _cursorIndexOfReturnPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "returnPaid");
          final int _cursorIndexOfAmountReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "amountReturn");
          final int _cursorIndexOfSellLinesDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sellLinesDetails");
          final int _cursorIndexOfMidata = CursorUtil.getColumnIndexOrThrow(_cursor, "midata");
          final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contactAddress");
          final int _cursorIndexOfHistoryScheduledDateHashcode = CursorUtil.getColumnIndexOrThrow(_cursor, "historyScheduledDateHashcode");
          // When no row has the requested id, the list is empty and the LiveData still delivers
          // it.
          final List<Sell> _result = new ArrayList<Sell>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sell _item;
            // Each rerun builds new Sell objects, so observers cannot expect the instances in a
            // new list to be the ones they held before.
            _item = new Sell();
            final Integer _tmpMyid;
            if (_cursor.isNull(_cursorIndexOfMyid)) {
              _tmpMyid = null;
            } else {
              _tmpMyid = _cursor.getInt(_cursorIndexOfMyid);
            }
            _item.setMyid(_tmpMyid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // The id set here always equals the bound argument, since rows were filtered on it.
            // Only the other columns vary between the matched rows.
            _item.setId(_tmpId);
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setSubType(_cursor.getString(_cursorIndexOfSubType));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setPaymentStatus(_cursor.getString(_cursorIndexOfPaymentStatus));
            _item.setInvoiceNo(_cursor.getString(_cursorIndexOfInvoiceNo));
            _item.setRefNo(_cursor.getString(_cursorIndexOfRefNo));
            _item.setTransactionDate(_cursor.getString(_cursorIndexOfTransactionDate));
            _item.setTotalBeforeTax(_cursor.getString(_cursorIndexOfTotalBeforeTax));
            _item.setTaxAmount(_cursor.getString(_cursorIndexOfTaxAmount));
            _item.setDiscountType(_cursor.getString(_cursorIndexOfDiscountType));
            _item.setDiscountAmount(_cursor.getString(_cursorIndexOfDiscountAmount));
            _item.setShippingDetails(_cursor.getString(_cursorIndexOfShippingDetails));
            _item.setShippingCharges(_cursor.getString(_cursorIndexOfShippingCharges));
            _item.setAdditionalNotes(_cursor.getString(_cursorIndexOfAdditionalNotes));
            _item.setStaffNote(_cursor.getString(_cursorIndexOfStaffNote));
            _item.setFinalTotal(_cursor.getString(_cursorIndexOfFinalTotal));
            _item.setExchangeRate(_cursor.getString(_cursorIndexOfExchangeRate));
            _item.setDocument(_cursor.getString(_cursorIndexOfDocument));
            _item.setAdjustmentType(_cursor.getString(_cursorIndexOfAdjustmentType));
            _item.setTotalAmountRecovered(_cursor.getString(_cursorIndexOfTotalAmountRecovered));
            final Integer _tmpIsDirectSale;
            if (_cursor.isNull(_cursorIndexOfIsDirectSale)) {
              _tmpIsDirectSale = null;
            } else {
              _tmpIsDirectSale = _cursor.getInt(_cursorIndexOfIsDirectSale);
            }
            _item.setIsDirectSale(_tmpIsDirectSale);
            _item.setCommissionAgent(_cursor.getString(_cursorIndexOfCommissionAgent));
            _item.setTransferParentId(_cursor.getString(_cursorIndexOfTransferParentId));
            _item.setOpeningStockProductId(_cursor.getString(_cursorIndexOfOpeningStockProductId));
            _item.setCustomerGroupId(_cursor.getString(_cursorIndexOfCustomerGroupId));
            _item.setResTableId(_cursor.getString(_cursorIndexOfResTableId));
            _item.setResWaiterId(_cursor.getString(_cursorIndexOfResWaiterId));
            final Integer _tmpIsQuotation;
            if (_cursor.isNull(_cursorIndexOfIsQuotation)) {
              _tmpIsQuotation = null;
            } else {
              _tmpIsQuotation = _cursor.getInt(_cursorIndexOfIsQuotation);
            }
            _item.setIsQuotation(_tmpIsQuotation);
            _item.setResOrderStatus(_cursor.getString(_cursorIndexOfResOrderStatus));
            _item.setSellingPriceGroupId(_cursor.getString(_cursorIndexOfSellingPriceGroupId));
            _item.setReturnParentId(_cursor.getString(_cursorIndexOfReturnParentId));
            _item.setPayTermNumber(_cursor.getString(_cursorIndexOfPayTermNumber));
            _item.setPayTermType(_cursor.getString(_cursorIndexOfPayTermType));
            final Integer _tmpIsSuspend;
            if (_cursor.isNull(_cursorIndexOfIsSuspend)) {
              _tmpIsSuspend = null;
            } else {
              _tmpIsSuspend = _cursor.getInt(_cursorIndexOfIsSuspend);
            }
            _item.setIsSuspend(_tmpIsSuspend);
            _item.setInvoiceToken(_cursor.getString(_cursorIndexOfInvoiceToken));
            final Integer _tmpIsRecurring;
            if (_cursor.isNull(_cursorIndexOfIsRecurring)) {
              _tmpIsRecurring = null;
            } else {
              _tmpIsRecurring = _cursor.getInt(_cursorIndexOfIsRecurring);
            }
            _item.setIsRecurring(_tmpIsRecurring);
            _item.setRecurInterval(_cursor.getString(_cursorIndexOfRecurInterval));
            _item.setRecurIntervalType(_cursor.getString(_cursorIndexOfRecurIntervalType));
            final Integer _tmpRecurRepetitions;
            if (_cursor.isNull(_cursorIndexOfRecurRepetitions)) {
              _tmpRecurRepetitions = null;
            } else {
              _tmpRecurRepetitions = _cursor.getInt(_cursorIndexOfRecurRepetitions);
            }
            _item.setRecurRepetitions(_tmpRecurRepetitions);
            _item.setRecurStoppedOn(_cursor.getString(_cursorIndexOfRecurStoppedOn));
            _item.setRecurParentId(_cursor.getString(_cursorIndexOfRecurParentId));
            _item.setSubscriptionNo(_cursor.getString(_cursorIndexOfSubscriptionNo));
            _item.setOrderAddresses(_cursor.getString(_cursorIndexOfOrderAddresses));
            _item.setTerms(_cursor.getString(_cursorIndexOfTerms));
            _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _item.setPdfUrl(_cursor.getString(_cursorIndexOfPdfUrl));
            final Integer _tmpIsSellNote;
            if (_cursor.isNull(_cursorIndexOfIsSellNote)) {
              _tmpIsSellNote = null;
            } else {
              _tmpIsSellNote = _cursor.getInt(_cursorIndexOfIsSellNote);
            }
            _item.setIsSellNote(_tmpIsSellNote);
            _item.setExtras(_cursor.getString(_cursorIndexOfExtras));
            _item.setContactTaxIdNumber(_cursor.getString(_cursorIndexOfContactTaxIdNumber));
            _item.setContactBusinessName(_cursor.getString(_cursorIndexOfContactBusinessName));
            final Integer _tmpIsRevocate;
            if (_cursor.isNull(_cursorIndexOfIsRevocate)) {
              _tmpIsRevocate = null;
            } else {
              _tmpIsRevocate = _cursor.getInt(_cursorIndexOfIsRevocate);
            }
            _item.setIsRevocate(_tmpIsRevocate);
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            _item.setTaxId(_cursor.getString(_cursorIndexOfTaxId));
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _item.setContactId(_tmpContactId);
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            final Integer _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            }
            _item.setLocationId(_tmpLocationId);
            _item.setExpenseCategoryId(_cursor.getString(_cursorIndexOfExpenseCategoryId));
            _item.setExpenseFor(_cursor.getString(_cursorIndexOfExpenseFor));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            final Double _tmpTotalDebt;
            if (_cursor.isNull(_cursorIndexOfTotalDebt)) {
              _tmpTotalDebt = null;
            } else {
              _tmpTotalDebt = _cursor.getDouble(_cursorIndexOfTotalDebt);
            }
            _item.setTotalDebt(_tmpTotalDebt);
            _item.setContact(ContactConverter.contact(_cursor.getString(_cursorIndexOfContact)));
            _item.setDosage(DosageSellConverter.dosage(_cursor.getString(_cursorIndexOfDosage)));
            _item.setSellLines(SellLineConverter.sellLineConverted(_cursor.getString(_cursorIndexOfSellLines)));
            _item.setPaymentLines(PaymentLineConverter.paymentLineConverted(_cursor.getString(_cursorIndexOfPaymentLines)));
            _item.setTax(_cursor.getString(_cursorIndexOfTax));
            _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
            _item.setBusinessLocation(_cursor.getString(_cursorIndexOfBusinessLocation));
            final Integer _tmpReturnTransactionId;
            if (_cursor.isNull(_cursorIndexOfReturnTransactionId)) {
              _tmpReturnTransactionId = null;
            } else {
              _tmpReturnTransactionId = _cursor.getInt(_cursorIndexOfReturnTransactionId);
            }
            _item.setReturnTransactionId(_tmpReturnTransactionId);
            _item.setTotalPaid(_cursor.getString(_cursorIndexOfTotalPaid));
            final Integer _tmpReturnExists;
            if (_cursor.isNull(_cursorIndexOfReturnExists)) {
              _tmpReturnExists = null;
            } else {
              _tmpReturnExists = _cursor.getInt(_cursorIndexOfReturnExists);
            }
            _item.setReturnExists(_tmpReturnExists);
            _item.setReturnPaid(_cursor.getString(_cursorIndexOfReturnPaid));
            _item.setAmountReturn(_cursor.getString(_cursorIndexOfAmountReturn));
            _item.setSellLinesDetails(_cursor.getString(_cursorIndexOfSellLinesDetails));
            _item.setMidata(_cursor.getString(_cursorIndexOfMidata));
            _item.setCreatedByName(_cursor.getString(_cursorIndexOfCreatedByName));
            final Integer _tmpEstadoAbm;
            if (_cursor.isNull(_cursorIndexOfEstadoAbm)) {
              _tmpEstadoAbm = null;
            } else {
              _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            }
            _item.setEstadoAbm(_tmpEstadoAbm);
            _item.setHashCode(_cursor.getString(_cursorIndexOfHashCode));
            _item.setCustom(_cursor.getString(_cursorIndexOfCustom));
            _item.setContactAddress(ContactAddressConverter.contact(_cursor.getString(_cursorIndexOfContactAddress)));
            _item.setHistoryScheduledDateHashcode(_cursor.getString(_cursorIndexOfHistoryScheduledDateHashcode));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor ends this run only. The bound statement stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
