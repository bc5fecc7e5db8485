/*
 * Stores and reads contact records in the SQLite table contacts through Room, mapping each row to
 * and from a Contact across 45 columns in one fixed order. Writes go through one insert-or-replace
 * adapter and three reusable delete statements. Each write runs in its own transaction, which
 * commits only after the statement succeeds. Reads either return a plain list at once or return a
 * LiveData whose query re-runs after Room reports a committed change to contacts. The estado_abm
 * column splits rows: deleteAllClientes removes rows equal to 0, while the two sync queries return
 * only rows above 0.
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

import velbenia.preventa.model.dominio.response.customer.Contact;

/**
 * Implements ClienteDao on a single RoomDatabase. Each public method opens its own cursor or
 * statement and closes or releases it before returning. The LiveData queries are the exception:
 * they keep their bound query object for as long as the returned LiveData lives. The class holds
 * no row cache, so every read reflects the table at the moment its query runs.
 */
public final class ClienteDao_Impl implements ClienteDao {
  /**
   * Database every statement and query here runs against; it supplies the transactions, the thread
   * and context guards, and the invalidation tracker that re-runs the LiveData reads after writes.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for one Contact. The adapter reuses its compiled
   * statement between calls, so bind must set all 45 placeholders on every insert; it does so with
   * either a value or an explicit NULL.
   */
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  /**
   * Reusable statement that clears only the rows whose estado_abm is 0. Rows with any other value
   * stay in the table, including the positive ones the sync queries pick up.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClientes;

  /**
   * Reusable statement that empties contacts completely, whatever estado_abm holds.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFullAllClientes;

  /**
   * Reusable statement that removes rows by myId. Its single placeholder is bound on each call
   * before execution. Because the statement is shared, it is released after every use so that the
   * next caller can acquire the compiled copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCliente;

  /**
   * Creates the adapter and the three shared statements up front but compiles no SQL here. Each
   * createQuery is asked for its text only when that statement is first acquired, so a typo in one
   * of the SQL strings surfaces on first use, not at construction.
   */
  public ClienteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter ties the SQL text and the binding together. The column list in
    // createQuery and the index numbers in bind must stay in step, so adding or moving a Contact
    // column means changing both the list and every index that follows it.
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing row on a primary key or
        // unique constraint replaces that row instead of failing. SQLite does this by deleting the
        // old row and inserting the new one, so a field the new Contact leaves null ends up NULL
        // rather than keeping its old value. The 45 placeholders match the 45 listed columns one
        // to one.
        return "INSERT OR REPLACE INTO `contacts` (`myId`,`total_purchase`,`total_invoice`,`purchase_paid`,`invoice_received`,`opening_balance`,`opening_balance_paid`,`id`,`type`,`business_name`,`supplier_business_name`,`name`,`tax_number`,`city`,`state`,`country`,`landmark`,`mobile`,`landline`,`alternate_number`,`pay_term_number`,`pay_term_type`,`is_default`,`customer_group_id`,`contact_id`,`custom_field1`,`custom_field2`,`custom_field3`,`custom_field4`,`email`,`credit_limit`,`business_id`,`created_by`,`deleted_at`,`created_at`,`updated_at`,`nit`,`address`,`latitude`,`longitude`,`contact_address_id`,`note`,`business_type_id`,`estado_abm`,`hash_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per insert with the statement to fill. Indices are 1-based, so position 1 is
      // myId and position 45 is hash_code, matching the column order in the query text.
      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        // Each nullable field follows the same pattern. A null getter result binds SQL NULL;
        // otherwise the value is bound with the type the column stores: text for String fields and
        // a 64-bit integer for Integer and Long fields.
        if (value.getMyId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer myId is unboxed and widened to long, so every int value fits without loss.
          stmt.bindLong(1, value.getMyId());
        }
        if (value.getTotalPurchase() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTotalPurchase());
        }
        // total_invoice, like total_purchase before it and the paid and balance amounts after it,
        // is bound as text. Any numeric meaning is left to whoever parses the string, and no
        // arithmetic or rounding happens here.
        if (value.getTotalInvoice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTotalInvoice());
        }
        if (value.getPurchasePaid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPurchasePaid());
        }
        if (value.getInvoiceReceived() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInvoiceReceived());
        }
        if (value.getOpeningBalance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOpeningBalance());
        }
        if (value.getOpeningBalancePaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOpeningBalancePaid());
        }
        // id goes to position 8. It is the column the read methods sort, group and filter on, so a
        // Contact saved with a null id is returned by neither id lookup, because comparing NULL
        // with = never matches.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBusinessName());
        }
        if (value.getSupplierBusinessName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSupplierBusinessName());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getTaxNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTaxNumber());
        }
        if (value.getCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCountry());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLandmark());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobile());
        }
        if (value.getLandline() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLandline());
        }
        if (value.getAlternateNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAlternateNumber());
        }
        if (value.getPayTermNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPayTermNumber());
        }
        if (value.getPayTermType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPayTermType());
        }
        // is_default is stored as an integer taken from a Long getter. The read methods bring it
        // back through getLong, which keeps the full 64-bit range.
        if (value.getIsDefault() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getIsDefault());
        }
        if (value.getCustomerGroupId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCustomerGroupId());
        }
        // contact_id is a text column, separate from the numeric id in position 8 and from myId in
        // position 1. Bind stores it as a string, and nothing here relates it to either numeric
        // key.
        if (value.getContactId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getContactId());
        }
        if (value.getCustomField1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCustomField1());
        }
        if (value.getCustomField2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCustomField2());
        }
        if (value.getCustomField3() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCustomField3());
        }
        if (value.getCustomField4() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCustomField4());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEmail());
        }
        // credit_limit is also bound as a string, so a limit such as 1500.50 is kept exactly as
        // the caller formatted it.
        if (value.getCreditLimit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCreditLimit());
        }
        // business_id and, after it, created_by come from Long getters and are bound at full
        // width. The readers restore both with getLong.
        if (value.getBusinessId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getBusinessId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getCreatedBy());
        }
        // The three timestamp fields, deleted_at, created_at and updated_at, are stored as the
        // strings the Contact holds. No dates are parsed, so their format is whatever the caller
        // supplied.
        if (value.getDeletedAt() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDeletedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUpdatedAt());
        }
        // nit is a text column of its own, kept apart from tax_number in position 13; the two are
        // stored independently of each other.
        if (value.getNit() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getNit());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAddress());
        }
        // Latitude and longitude are stored exactly as the strings the Contact holds, with no
        // parsing or conversion to numbers.
        if (value.getLatitude() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getLongitude());
        }
        if (value.getContactAddressId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getContactAddressId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getNote());
        }
        // business_type_id is an Integer bound as long. The readers turn it back into an Integer
        // with getInt.
        if (value.getBusinessTypeId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getBusinessTypeId());
        }
        // estado_abm is the only field bound without a null branch, so every inserted row gets a
        // number in position 44. That number decides whether deleteAllClientes can remove the row
        // (a value of 0) and whether the sync queries return it (a value above 0).
        stmt.bindLong(44, value.getEstadoAbm());
        if (value.getHashCode() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getHashCode());
        }
      }
    };
    // Shared statements are compiled once and handed out through acquire and release. While one
    // caller holds the compiled copy, a concurrent caller gets a fresh statement instead of
    // waiting for it.
    this.__preparedStmtOfDeleteAllClientes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows with estado_abm 0. A row whose estado_abm is, say, 2 survives and stays
        // visible to getAllClientesSync. A negative value also survives, but neither sync query
        // returns it; only getAllClientes and the lookups still show it.
        final String _query = "delete from contacts where estado_abm = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFullAllClientes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, including those that deleteAllClientes would keep.
        final String _query = "delete from contacts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCliente = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on myId, not on id, so callers must pass the value stored in position 1 of the
        // insert. A NULL binding matches no row, because NULL = NULL is not true in SQL.
        final String _query = "delete from contacts where myId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one Contact in its own transaction. The insert either lands completely or, if binding
   * or execution throws, is rolled back when endTransaction runs without the success mark.
   */
  @Override
  public void insertCliente(final Contact cliente) {
    // Room's guard against blocking calls made inside a suspending transaction. It throws before
    // any work starts when called from such a context.
    __db.assertNotSuspendingTransaction();
    // beginTransaction also triggers Room's main-thread check, so by default this method must be
    // called off the main thread.
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, calls bind with the Contact, executes the
      // insert and then releases the statement.
      __insertionAdapterOfContact.insert(cliente);
      // Marks the transaction for commit. It must come after the insert, so that an exception from
      // the insert skips this call and leaves the transaction to roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case: it commits when setTransactionSuccessful ran and rolls
      // back otherwise. After a commit, Room's invalidation tracker learns that contacts changed,
      // and the active LiveData queries in this class run again.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows marked with estado_abm 0 and leaves the rest. The statement is acquired
   * before the transaction starts and handed back only after the transaction ends.
   */
  @Override
  public void deleteAllClientes() {
    __db.assertNotSuspendingTransaction();
    // Acquiring outside the try means a failure to compile the statement needs no release. Once
    // the statement is acquired, the finally block guarantees that it is released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClientes.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but the method discards it, so
      // callers cannot tell from the call whether anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Both finally steps run even when the delete throws. The transaction is closed, committing
      // only if it was marked successful, and the statement is returned so the next acquire can
      // reuse its compiled form.
      __db.endTransaction();
      __preparedStmtOfDeleteAllClientes.release(_stmt);
    }
  }

  /**
   * Same transaction and statement lifecycle as deleteAllClientes, but the shared statement here
   * has no WHERE clause, so the table ends up empty whatever estado_abm values it held.
   */
  @Override
  public void deleteFullAllClientes() {
    // Like every write here, it first rejects a call made from inside a suspending transaction,
    // before acquiring anything.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFullAllClientes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Commit is marked only after the delete has run, so a failed delete leaves every row in
      // place.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFullAllClientes.release(_stmt);
    }
  }

  /**
   * Removes the row whose myId equals id. Unlike the two bulk deletes, it binds its argument
   * before the transaction begins. A row with myId 7 is removed when id is 7, while a row with id
   * 7 but another myId stays.
   */
  @Override
  public void deleteCliente(final Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCliente.acquire();
    // A null id is bound as SQL NULL, which turns the condition into myId = NULL. That comparison
    // is never true, so the call deletes nothing and commits an empty transaction.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      // The Integer is widened to long for binding, so any int value binds exactly.
      _stmt.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release also runs on the path where the delete throws, so the shared slot is never left
      // holding this statement.
      __preparedStmtOfDeleteCliente.release(_stmt);
    }
  }

  /**
   * Returns every contact, ordered by id, as a LiveData. The query runs on Room's background
   * executor when the LiveData becomes active. It runs again after each committed change to
   * contacts for as long as the LiveData stays observed.
   */
  @Override
  public LiveData<List<Contact>> getAllClientes() {
    // Ascending order on id puts rows with a NULL id first, because SQLite sorts NULL before any
    // number. Rows with equal ids come back in no fixed order relative to each other.
    final String _sql = "select * from contacts order by id asc";
    // The 0 is the number of bind arguments; this query takes none. The same RoomSQLiteQuery
    // object is reused for every re-run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData watches only the contacts table. The false argument means the query is not
    // wrapped in a transaction, so each run reads whatever is committed at that moment.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory, and null means the
        // query cannot be cancelled. The cursor is read in place and closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name instead of being assumed, so the mapping holds
          // even if the table lists its columns in another order. A missing column makes
          // getColumnIndexOrThrow throw, and the run fails instead of producing half-filled
          // Contacts.
          final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
          final int _cursorIndexOfTotalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "total_purchase");
          final int _cursorIndexOfTotalInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_invoice");
          final int _cursorIndexOfPurchasePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_paid");
          final int _cursorIndexOfInvoiceReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_received");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfOpeningBalancePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_paid");
          // id and myId are separate columns. The ordering of this query uses id, so callers that
          // sort or match on myId get no help from it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfSupplierBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_business_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
          final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
          final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_number");
          final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_type");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_group_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
          final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
          final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
          final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_limit");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          // hash_code is the last of the 45 lookups. Together the lookups must cover every column
          // that bind writes, or a round trip through the table would drop that field.
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          // Sizing the list from getCount avoids regrowth. With three rows in the table, the list
          // is created with room for exactly three.
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty table skips the loop and the
          // LiveData emits an empty list rather than null.
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = new Contact();
            // Integer and Long columns are checked with isNull first, so that a stored NULL
            // reaches the setter as null instead of being read as a number by getInt or getLong.
            final Integer _tmpMyId;
            if (_cursor.isNull(_cursorIndexOfMyId)) {
              _tmpMyId = null;
            } else {
              // getInt reads 32 bits. Values for myId, id, customer_group_id and business_type_id
              // come back unchanged only while they stay within int range, even though bind wrote
              // them as long.
              _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
            }
            _item.setMyId(_tmpMyId);
            final String _tmpTotalPurchase;
            // Text columns are copied straight into the Contact with no conversion, mirroring how
            // bind stored them.
            _tmpTotalPurchase = _cursor.getString(_cursorIndexOfTotalPurchase);
            _item.setTotalPurchase(_tmpTotalPurchase);
            final String _tmpTotalInvoice;
            _tmpTotalInvoice = _cursor.getString(_cursorIndexOfTotalInvoice);
            _item.setTotalInvoice(_tmpTotalInvoice);
            final String _tmpPurchasePaid;
            _tmpPurchasePaid = _cursor.getString(_cursorIndexOfPurchasePaid);
            _item.setPurchasePaid(_tmpPurchasePaid);
            final String _tmpInvoiceReceived;
            _tmpInvoiceReceived = _cursor.getString(_cursorIndexOfInvoiceReceived);
            _item.setInvoiceReceived(_tmpInvoiceReceived);
            final String _tmpOpeningBalance;
            _tmpOpeningBalance = _cursor.getString(_cursorIndexOfOpeningBalance);
            _item.setOpeningBalance(_tmpOpeningBalance);
            final String _tmpOpeningBalancePaid;
            _tmpOpeningBalancePaid = _cursor.getString(_cursorIndexOfOpeningBalancePaid);
            _item.setOpeningBalancePaid(_tmpOpeningBalancePaid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // The Integer setters receive null only when the column itself is NULL, so a stored 0
            // stays distinguishable from a missing value.
            _item.setId(_tmpId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpSupplierBusinessName;
            _tmpSupplierBusinessName = _cursor.getString(_cursorIndexOfSupplierBusinessName);
            _item.setSupplierBusinessName(_tmpSupplierBusinessName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            _item.setLandmark(_tmpLandmark);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpLandline;
            _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
            _item.setLandline(_tmpLandline);
            final String _tmpAlternateNumber;
            _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
            _item.setAlternateNumber(_tmpAlternateNumber);
            final String _tmpPayTermNumber;
            _tmpPayTermNumber = _cursor.getString(_cursorIndexOfPayTermNumber);
            _item.setPayTermNumber(_tmpPayTermNumber);
            final String _tmpPayTermType;
            _tmpPayTermType = _cursor.getString(_cursorIndexOfPayTermType);
            _item.setPayTermType(_tmpPayTermType);
            // is_default, business_id and created_by are read with getLong into Long, matching the
            // Long getters bind used, so their full 64-bit values survive a round trip.
            final Long _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getLong(_cursorIndexOfIsDefault);
            }
            _item.setIsDefault(_tmpIsDefault);
            final Integer _tmpCustomerGroupId;
            if (_cursor.isNull(_cursorIndexOfCustomerGroupId)) {
              _tmpCustomerGroupId = null;
            } else {
              _tmpCustomerGroupId = _cursor.getInt(_cursorIndexOfCustomerGroupId);
            }
            _item.setCustomerGroupId(_tmpCustomerGroupId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpCustomField1;
            _tmpCustomField1 = _cursor.getString(_cursorIndexOfCustomField1);
            _item.setCustomField1(_tmpCustomField1);
            final String _tmpCustomField2;
            _tmpCustomField2 = _cursor.getString(_cursorIndexOfCustomField2);
            _item.setCustomField2(_tmpCustomField2);
            final String _tmpCustomField3;
            _tmpCustomField3 = _cursor.getString(_cursorIndexOfCustomField3);
            _item.setCustomField3(_tmpCustomField3);
            final String _tmpCustomField4;
            _tmpCustomField4 = _cursor.getString(_cursorIndexOfCustomField4);
            _item.setCustomField4(_tmpCustomField4);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpCreditLimit;
            _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
            _item.setCreditLimit(_tmpCreditLimit);
            final Long _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final Long _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpNit;
            _tmpNit = _cursor.getString(_cursorIndexOfNit);
            _item.setNit(_tmpNit);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpContactAddressId;
            _tmpContactAddressId = _cursor.getString(_cursorIndexOfContactAddressId);
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            // estado_abm goes straight to setEstadoAbm without an isNull branch, mirroring bind,
            // which always writes a number in that column.
            _item.setEstadoAbm(_cursor.getInt(_cursorIndexOfEstadoAbm));
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            // Rows are appended in cursor order, so the list keeps the id ordering of the query.
            _result.add(_item);
          }
          // The list is built fresh on every run, so observers receive a new list after each
          // change rather than an updated copy of the old one.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws. The bound query
          // object itself stays acquired for later re-runs.
          _cursor.close();
        }
      }

      // The callable owns the RoomSQLiteQuery for as long as the LiveData can re-run it. The query
      // object goes back to Room's pool only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns, as LiveData, the contacts whose estado_abm is above 0, one per distinct id. The row
   * mapping is the same as in getAllClientes; only the SQL differs.
   */
  @Override
  public LiveData<List<Contact>> getAllClientesSync() {
    // GROUP BY id collapses rows that share an id into one, and SQLite fills the other selected
    // columns from some row of that group without saying which. For example, two rows with id 4
    // and estado_abm 1 and 3 yield a single Contact with id 4 whose estado_abm may be either
    // value. Rows with a NULL id form one group together. With no ORDER BY, the order of the list
    // is not fixed.
    final String _sql = "select * from contacts where estado_abm > 0 group by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like getAllClientes, it re-runs after any committed change to contacts, including changes to
    // rows it filters out, because invalidation works per table rather than per row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        // The same reusable statement serves every re-run. Because it has no arguments, nothing is
        // rebound between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The grouped query still selects *, so the same 45 column names are present and these
          // lookups match those of getAllClientes exactly.
          final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
          final int _cursorIndexOfTotalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "total_purchase");
          final int _cursorIndexOfTotalInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_invoice");
          final int _cursorIndexOfPurchasePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_paid");
          final int _cursorIndexOfInvoiceReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_received");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfOpeningBalancePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_paid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfSupplierBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_business_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
          final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
          final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_number");
          final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_type");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_group_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
          final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
          final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
          final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_limit");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          // getCount counts groups here, not table rows. Ten qualifying rows that share two ids
          // give a list with a capacity of two.
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = new Contact();
            final Integer _tmpMyId;
            if (_cursor.isNull(_cursorIndexOfMyId)) {
              _tmpMyId = null;
            } else {
              _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
            }
            _item.setMyId(_tmpMyId);
            final String _tmpTotalPurchase;
            _tmpTotalPurchase = _cursor.getString(_cursorIndexOfTotalPurchase);
            _item.setTotalPurchase(_tmpTotalPurchase);
            final String _tmpTotalInvoice;
            _tmpTotalInvoice = _cursor.getString(_cursorIndexOfTotalInvoice);
            _item.setTotalInvoice(_tmpTotalInvoice);
            final String _tmpPurchasePaid;
            _tmpPurchasePaid = _cursor.getString(_cursorIndexOfPurchasePaid);
            _item.setPurchasePaid(_tmpPurchasePaid);
            final String _tmpInvoiceReceived;
            _tmpInvoiceReceived = _cursor.getString(_cursorIndexOfInvoiceReceived);
            _item.setInvoiceReceived(_tmpInvoiceReceived);
            final String _tmpOpeningBalance;
            _tmpOpeningBalance = _cursor.getString(_cursorIndexOfOpeningBalance);
            _item.setOpeningBalance(_tmpOpeningBalance);
            final String _tmpOpeningBalancePaid;
            _tmpOpeningBalancePaid = _cursor.getString(_cursorIndexOfOpeningBalancePaid);
            _item.setOpeningBalancePaid(_tmpOpeningBalancePaid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpSupplierBusinessName;
            _tmpSupplierBusinessName = _cursor.getString(_cursorIndexOfSupplierBusinessName);
            _item.setSupplierBusinessName(_tmpSupplierBusinessName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            _item.setLandmark(_tmpLandmark);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpLandline;
            _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
            _item.setLandline(_tmpLandline);
            final String _tmpAlternateNumber;
            _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
            _item.setAlternateNumber(_tmpAlternateNumber);
            final String _tmpPayTermNumber;
            _tmpPayTermNumber = _cursor.getString(_cursorIndexOfPayTermNumber);
            _item.setPayTermNumber(_tmpPayTermNumber);
            final String _tmpPayTermType;
            _tmpPayTermType = _cursor.getString(_cursorIndexOfPayTermType);
            _item.setPayTermType(_tmpPayTermType);
            final Long _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getLong(_cursorIndexOfIsDefault);
            }
            _item.setIsDefault(_tmpIsDefault);
            final Integer _tmpCustomerGroupId;
            if (_cursor.isNull(_cursorIndexOfCustomerGroupId)) {
              _tmpCustomerGroupId = null;
            } else {
              _tmpCustomerGroupId = _cursor.getInt(_cursorIndexOfCustomerGroupId);
            }
            _item.setCustomerGroupId(_tmpCustomerGroupId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpCustomField1;
            _tmpCustomField1 = _cursor.getString(_cursorIndexOfCustomField1);
            _item.setCustomField1(_tmpCustomField1);
            final String _tmpCustomField2;
            _tmpCustomField2 = _cursor.getString(_cursorIndexOfCustomField2);
            _item.setCustomField2(_tmpCustomField2);
            final String _tmpCustomField3;
            _tmpCustomField3 = _cursor.getString(_cursorIndexOfCustomField3);
            _item.setCustomField3(_tmpCustomField3);
            final String _tmpCustomField4;
            _tmpCustomField4 = _cursor.getString(_cursorIndexOfCustomField4);
            _item.setCustomField4(_tmpCustomField4);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpCreditLimit;
            _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
            _item.setCreditLimit(_tmpCreditLimit);
            final Long _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final Long _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpNit;
            _tmpNit = _cursor.getString(_cursorIndexOfNit);
            _item.setNit(_tmpNit);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpContactAddressId;
            _tmpContactAddressId = _cursor.getString(_cursorIndexOfContactAddressId);
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            // Every Contact built here has an estado_abm above 0, because the WHERE filter runs
            // before grouping and each group draws only from rows that passed it.
            _item.setEstadoAbm(_cursor.getInt(_cursorIndexOfEstadoAbm));
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the argument-free query object to Room's pool once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same SQL as getAllClientesSync, but it runs once on the calling thread and returns a plain
   * list. It blocks until every row is read and, by default, must not run on the main thread.
   */
  @Override
  public List<Contact> getAllClientesSyncFull() {
    // Filters estado_abm above 0 and groups by id exactly like the LiveData version, so both
    // report the same set of ids for the same table state.
    final String _sql = "select * from contacts where estado_abm > 0 group by id";
    // A pooled query object is taken here. Unlike in the LiveData methods, it is handed back in
    // the finally block as soon as the read ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a call made from inside a suspending transaction before the query runs.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with nothing copied and no cancellation signal attached, so the
    // call runs to completion or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column missing from the table throws here, before any row is read, and the finally block
      // still closes the cursor and releases the query.
      final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
      final int _cursorIndexOfTotalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "total_purchase");
      final int _cursorIndexOfTotalInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_invoice");
      final int _cursorIndexOfPurchasePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_paid");
      final int _cursorIndexOfInvoiceReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_received");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
      final int _cursorIndexOfOpeningBalancePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_paid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfSupplierBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_business_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
      final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
      final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_number");
      final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_type");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_group_id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
      final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
      final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
      final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_limit");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
      final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      // An empty result gives an empty list, never null.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      // The whole mapping loop runs on the caller's thread, so the caller waits for the entire
      // table pass before it receives anything.
      while(_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        final Integer _tmpMyId;
        if (_cursor.isNull(_cursorIndexOfMyId)) {
          _tmpMyId = null;
        } else {
          _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
        }
        _item.setMyId(_tmpMyId);
        final String _tmpTotalPurchase;
        _tmpTotalPurchase = _cursor.getString(_cursorIndexOfTotalPurchase);
        _item.setTotalPurchase(_tmpTotalPurchase);
        final String _tmpTotalInvoice;
        _tmpTotalInvoice = _cursor.getString(_cursorIndexOfTotalInvoice);
        _item.setTotalInvoice(_tmpTotalInvoice);
        final String _tmpPurchasePaid;
        _tmpPurchasePaid = _cursor.getString(_cursorIndexOfPurchasePaid);
        _item.setPurchasePaid(_tmpPurchasePaid);
        final String _tmpInvoiceReceived;
        _tmpInvoiceReceived = _cursor.getString(_cursorIndexOfInvoiceReceived);
        _item.setInvoiceReceived(_tmpInvoiceReceived);
        final String _tmpOpeningBalance;
        _tmpOpeningBalance = _cursor.getString(_cursorIndexOfOpeningBalance);
        _item.setOpeningBalance(_tmpOpeningBalance);
        final String _tmpOpeningBalancePaid;
        _tmpOpeningBalancePaid = _cursor.getString(_cursorIndexOfOpeningBalancePaid);
        _item.setOpeningBalancePaid(_tmpOpeningBalancePaid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpBusinessName;
        _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpSupplierBusinessName;
        _tmpSupplierBusinessName = _cursor.getString(_cursorIndexOfSupplierBusinessName);
        _item.setSupplierBusinessName(_tmpSupplierBusinessName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTaxNumber;
        _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
        _item.setTaxNumber(_tmpTaxNumber);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpLandmark;
        _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
        _item.setLandmark(_tmpLandmark);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final String _tmpLandline;
        _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
        _item.setLandline(_tmpLandline);
        final String _tmpAlternateNumber;
        _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
        _item.setAlternateNumber(_tmpAlternateNumber);
        final String _tmpPayTermNumber;
        _tmpPayTermNumber = _cursor.getString(_cursorIndexOfPayTermNumber);
        _item.setPayTermNumber(_tmpPayTermNumber);
        final String _tmpPayTermType;
        _tmpPayTermType = _cursor.getString(_cursorIndexOfPayTermType);
        _item.setPayTermType(_tmpPayTermType);
        final Long _tmpIsDefault;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmpIsDefault = null;
        } else {
          _tmpIsDefault = _cursor.getLong(_cursorIndexOfIsDefault);
        }
        _item.setIsDefault(_tmpIsDefault);
        final Integer _tmpCustomerGroupId;
        if (_cursor.isNull(_cursorIndexOfCustomerGroupId)) {
          _tmpCustomerGroupId = null;
        } else {
          _tmpCustomerGroupId = _cursor.getInt(_cursorIndexOfCustomerGroupId);
        }
        _item.setCustomerGroupId(_tmpCustomerGroupId);
        final String _tmpContactId;
        _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        _item.setContactId(_tmpContactId);
        final String _tmpCustomField1;
        _tmpCustomField1 = _cursor.getString(_cursorIndexOfCustomField1);
        _item.setCustomField1(_tmpCustomField1);
        final String _tmpCustomField2;
        _tmpCustomField2 = _cursor.getString(_cursorIndexOfCustomField2);
        _item.setCustomField2(_tmpCustomField2);
        final String _tmpCustomField3;
        _tmpCustomField3 = _cursor.getString(_cursorIndexOfCustomField3);
        _item.setCustomField3(_tmpCustomField3);
        final String _tmpCustomField4;
        _tmpCustomField4 = _cursor.getString(_cursorIndexOfCustomField4);
        _item.setCustomField4(_tmpCustomField4);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final Long _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
        }
        _item.setBusinessId(_tmpBusinessId);
        final Long _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpDeletedAt;
        _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        _item.setDeletedAt(_tmpDeletedAt);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpContactAddressId;
        _tmpContactAddressId = _cursor.getString(_cursorIndexOfContactAddressId);
        _item.setContactAddressId(_tmpContactAddressId);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final Integer _tmpBusinessTypeId;
        if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
          _tmpBusinessTypeId = null;
        } else {
          _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
        }
        _item.setBusinessTypeId(_tmpBusinessTypeId);
        _item.setEstadoAbm(_cursor.getInt(_cursorIndexOfEstadoAbm));
        final String _tmpHashCode;
        _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        _item.setHashCode(_tmpHashCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even if a column lookup throws, so neither the cursor nor the pooled query
      // object is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up contacts by id and emits a list, because nothing in the SQL limits the match to one
   * row. The id arrives as a String and is bound as text.
   */
  @Override
  public LiveData<List<Contact>> getClientesById(final String clienteId) {
    // The bound argument is compared with id through =. Every row whose id equals it is returned,
    // so several rows sharing that id all appear in the list.
    final String _sql = "select * from contacts where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null clienteId binds SQL NULL, and id = NULL is never true, so the LiveData then emits an
    // empty list.
    if (clienteId == null) {
      _statement.bindNull(1);
    } else {
      // The argument is bound once, before the LiveData exists. Every re-run of the callable
      // reuses this binding, so a different id needs a new call.
      _statement.bindString(1, clienteId);
    }
    // Re-runs after each committed change to contacts, even a change to another id, and emits a
    // freshly built list each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups run on every re-run of the callable, not once per LiveData, so each
          // emission repeats the 45 name lookups.
          final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
          final int _cursorIndexOfTotalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "total_purchase");
          final int _cursorIndexOfTotalInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_invoice");
          final int _cursorIndexOfPurchasePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_paid");
          final int _cursorIndexOfInvoiceReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_received");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfOpeningBalancePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_paid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfSupplierBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_business_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
          final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
          final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_number");
          final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_type");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_group_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
          final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
          final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
          final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_limit");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = new Contact();
            final Integer _tmpMyId;
            if (_cursor.isNull(_cursorIndexOfMyId)) {
              _tmpMyId = null;
            } else {
              _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
            }
            _item.setMyId(_tmpMyId);
            final String _tmpTotalPurchase;
            _tmpTotalPurchase = _cursor.getString(_cursorIndexOfTotalPurchase);
            _item.setTotalPurchase(_tmpTotalPurchase);
            final String _tmpTotalInvoice;
            _tmpTotalInvoice = _cursor.getString(_cursorIndexOfTotalInvoice);
            _item.setTotalInvoice(_tmpTotalInvoice);
            final String _tmpPurchasePaid;
            _tmpPurchasePaid = _cursor.getString(_cursorIndexOfPurchasePaid);
            _item.setPurchasePaid(_tmpPurchasePaid);
            final String _tmpInvoiceReceived;
            _tmpInvoiceReceived = _cursor.getString(_cursorIndexOfInvoiceReceived);
            _item.setInvoiceReceived(_tmpInvoiceReceived);
            final String _tmpOpeningBalance;
            _tmpOpeningBalance = _cursor.getString(_cursorIndexOfOpeningBalance);
            _item.setOpeningBalance(_tmpOpeningBalance);
            final String _tmpOpeningBalancePaid;
            _tmpOpeningBalancePaid = _cursor.getString(_cursorIndexOfOpeningBalancePaid);
            _item.setOpeningBalancePaid(_tmpOpeningBalancePaid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpSupplierBusinessName;
            _tmpSupplierBusinessName = _cursor.getString(_cursorIndexOfSupplierBusinessName);
            _item.setSupplierBusinessName(_tmpSupplierBusinessName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            _item.setLandmark(_tmpLandmark);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpLandline;
            _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
            _item.setLandline(_tmpLandline);
            final String _tmpAlternateNumber;
            _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
            _item.setAlternateNumber(_tmpAlternateNumber);
            final String _tmpPayTermNumber;
            _tmpPayTermNumber = _cursor.getString(_cursorIndexOfPayTermNumber);
            _item.setPayTermNumber(_tmpPayTermNumber);
            final String _tmpPayTermType;
            _tmpPayTermType = _cursor.getString(_cursorIndexOfPayTermType);
            _item.setPayTermType(_tmpPayTermType);
            final Long _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getLong(_cursorIndexOfIsDefault);
            }
            _item.setIsDefault(_tmpIsDefault);
            final Integer _tmpCustomerGroupId;
            if (_cursor.isNull(_cursorIndexOfCustomerGroupId)) {
              _tmpCustomerGroupId = null;
            } else {
              _tmpCustomerGroupId = _cursor.getInt(_cursorIndexOfCustomerGroupId);
            }
            _item.setCustomerGroupId(_tmpCustomerGroupId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpCustomField1;
            _tmpCustomField1 = _cursor.getString(_cursorIndexOfCustomField1);
            _item.setCustomField1(_tmpCustomField1);
            final String _tmpCustomField2;
            _tmpCustomField2 = _cursor.getString(_cursorIndexOfCustomField2);
            _item.setCustomField2(_tmpCustomField2);
            final String _tmpCustomField3;
            _tmpCustomField3 = _cursor.getString(_cursorIndexOfCustomField3);
            _item.setCustomField3(_tmpCustomField3);
            final String _tmpCustomField4;
            _tmpCustomField4 = _cursor.getString(_cursorIndexOfCustomField4);
            _item.setCustomField4(_tmpCustomField4);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpCreditLimit;
            _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
            _item.setCreditLimit(_tmpCreditLimit);
            final Long _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final Long _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpNit;
            _tmpNit = _cursor.getString(_cursorIndexOfNit);
            _item.setNit(_tmpNit);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpContactAddressId;
            _tmpContactAddressId = _cursor.getString(_cursorIndexOfContactAddressId);
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            _item.setEstadoAbm(_cursor.getInt(_cursorIndexOfEstadoAbm));
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the bound query object to Room's pool only once this callable is collected, which
      // cannot happen while the LiveData that holds it is still referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the single Contact whose name equals the argument exactly, or null when none does. If
   * several rows share the name, only the first row the cursor delivers is used, and with no ORDER
   * BY it is not fixed which row that is.
   */
  @Override
  public LiveData<Contact> findClienteByNombre(final String name) {
    // An exact comparison with =, so case and spacing must match. findClientesByNombre is the
    // prefix search.
    final String _sql = "select * from contacts where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds SQL NULL, which matches no row, so the LiveData emits null just as it does
    // for an unknown name.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<Contact>() {
      @Override
      public Contact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 45 positions are resolved even though at most one row is mapped.
          final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
          final int _cursorIndexOfTotalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "total_purchase");
          final int _cursorIndexOfTotalInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_invoice");
          final int _cursorIndexOfPurchasePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_paid");
          final int _cursorIndexOfInvoiceReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_received");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfOpeningBalancePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_paid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfSupplierBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_business_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
          final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
          final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_number");
          final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_type");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_group_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
          final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
          final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
          final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_limit");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          // Assigned exactly once, in one of the two branches: either a mapped Contact or null.
          final Contact _result;
          // moveToFirst returns false on an empty result, and that is the only way this method
          // yields null. Otherwise just the first row is mapped, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Contact();
            final Integer _tmpMyId;
            if (_cursor.isNull(_cursorIndexOfMyId)) {
              _tmpMyId = null;
            } else {
              _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
            }
            _result.setMyId(_tmpMyId);
            final String _tmpTotalPurchase;
            _tmpTotalPurchase = _cursor.getString(_cursorIndexOfTotalPurchase);
            _result.setTotalPurchase(_tmpTotalPurchase);
            final String _tmpTotalInvoice;
            _tmpTotalInvoice = _cursor.getString(_cursorIndexOfTotalInvoice);
            _result.setTotalInvoice(_tmpTotalInvoice);
            final String _tmpPurchasePaid;
            _tmpPurchasePaid = _cursor.getString(_cursorIndexOfPurchasePaid);
            _result.setPurchasePaid(_tmpPurchasePaid);
            final String _tmpInvoiceReceived;
            _tmpInvoiceReceived = _cursor.getString(_cursorIndexOfInvoiceReceived);
            _result.setInvoiceReceived(_tmpInvoiceReceived);
            final String _tmpOpeningBalance;
            _tmpOpeningBalance = _cursor.getString(_cursorIndexOfOpeningBalance);
            _result.setOpeningBalance(_tmpOpeningBalance);
            final String _tmpOpeningBalancePaid;
            _tmpOpeningBalancePaid = _cursor.getString(_cursorIndexOfOpeningBalancePaid);
            _result.setOpeningBalancePaid(_tmpOpeningBalancePaid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _result.setBusinessName(_tmpBusinessName);
            final String _tmpSupplierBusinessName;
            _tmpSupplierBusinessName = _cursor.getString(_cursorIndexOfSupplierBusinessName);
            _result.setSupplierBusinessName(_tmpSupplierBusinessName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _result.setTaxNumber(_tmpTaxNumber);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _result.setState(_tmpState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _result.setCountry(_tmpCountry);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            _result.setLandmark(_tmpLandmark);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _result.setMobile(_tmpMobile);
            final String _tmpLandline;
            _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
            _result.setLandline(_tmpLandline);
            final String _tmpAlternateNumber;
            _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
            _result.setAlternateNumber(_tmpAlternateNumber);
            final String _tmpPayTermNumber;
            _tmpPayTermNumber = _cursor.getString(_cursorIndexOfPayTermNumber);
            _result.setPayTermNumber(_tmpPayTermNumber);
            final String _tmpPayTermType;
            _tmpPayTermType = _cursor.getString(_cursorIndexOfPayTermType);
            _result.setPayTermType(_tmpPayTermType);
            final Long _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getLong(_cursorIndexOfIsDefault);
            }
            _result.setIsDefault(_tmpIsDefault);
            final Integer _tmpCustomerGroupId;
            if (_cursor.isNull(_cursorIndexOfCustomerGroupId)) {
              _tmpCustomerGroupId = null;
            } else {
              _tmpCustomerGroupId = _cursor.getInt(_cursorIndexOfCustomerGroupId);
            }
            _result.setCustomerGroupId(_tmpCustomerGroupId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _result.setContactId(_tmpContactId);
            final String _tmpCustomField1;
            _tmpCustomField1 = _cursor.getString(_cursorIndexOfCustomField1);
            _result.setCustomField1(_tmpCustomField1);
            final String _tmpCustomField2;
            _tmpCustomField2 = _cursor.getString(_cursorIndexOfCustomField2);
            _result.setCustomField2(_tmpCustomField2);
            final String _tmpCustomField3;
            _tmpCustomField3 = _cursor.getString(_cursorIndexOfCustomField3);
            _result.setCustomField3(_tmpCustomField3);
            final String _tmpCustomField4;
            _tmpCustomField4 = _cursor.getString(_cursorIndexOfCustomField4);
            _result.setCustomField4(_tmpCustomField4);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpCreditLimit;
            _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
            _result.setCreditLimit(_tmpCreditLimit);
            final Long _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
            }
            _result.setBusinessId(_tmpBusinessId);
            final Long _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
            }
            _result.setCreatedBy(_tmpCreatedBy);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _result.setDeletedAt(_tmpDeletedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpNit;
            _tmpNit = _cursor.getString(_cursorIndexOfNit);
            _result.setNit(_tmpNit);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpContactAddressId;
            _tmpContactAddressId = _cursor.getString(_cursorIndexOfContactAddressId);
            _result.setContactAddressId(_tmpContactAddressId);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _result.setNote(_tmpNote);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _result.setBusinessTypeId(_tmpBusinessTypeId);
            _result.setEstadoAbm(_cursor.getInt(_cursorIndexOfEstadoAbm));
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _result.setHashCode(_tmpHashCode);
          } else {
            // With no match, observers receive null, so they must handle a missing contact.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release happens only at garbage collection, so the query object stays reserved for this
      // LiveData while the LiveData can still re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Prefix search on name that returns a list. The argument is placed in front of a trailing % and
   * compared with LIKE against the upper-cased name.
   */
  @Override
  public LiveData<List<Contact>> findClientesByNombre(final String name) {
    // Example: the name ana gives the pattern ana%, which matches ANABEL and ANA but not MARIANA.
    // SQLite's LIKE ignores case for ASCII letters, so upper-case and lower-case arguments match
    // alike. Letters outside ASCII compare by case, and SQLite's upper() changes only ASCII
    // letters unless an extension is loaded. Any % or _ inside the argument acts as a wildcard,
    // not as a literal character.
    final String _sql = "select * from contacts where upper(name) LIKE ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // With a null name, NULL || '%' is NULL, and LIKE NULL matches nothing, so the list is empty.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      // The raw argument is bound without escaping or trimming, so leading spaces become part of
      // the prefix that must match.
      _statement.bindString(1, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
          final int _cursorIndexOfTotalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "total_purchase");
          final int _cursorIndexOfTotalInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_invoice");
          final int _cursorIndexOfPurchasePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_paid");
          final int _cursorIndexOfInvoiceReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_received");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfOpeningBalancePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_paid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfSupplierBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_business_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
          final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
          final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_number");
          final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_type");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_group_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
          final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
          final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
          final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_limit");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          // The capacity equals the number of names sharing the prefix.
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          // Rows arrive in no guaranteed order, because the SQL has no ORDER BY.
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = new Contact();
            final Integer _tmpMyId;
            if (_cursor.isNull(_cursorIndexOfMyId)) {
              _tmpMyId = null;
            } else {
              _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
            }
            _item.setMyId(_tmpMyId);
            final String _tmpTotalPurchase;
            _tmpTotalPurchase = _cursor.getString(_cursorIndexOfTotalPurchase);
            _item.setTotalPurchase(_tmpTotalPurchase);
            final String _tmpTotalInvoice;
            _tmpTotalInvoice = _cursor.getString(_cursorIndexOfTotalInvoice);
            _item.setTotalInvoice(_tmpTotalInvoice);
            final String _tmpPurchasePaid;
            _tmpPurchasePaid = _cursor.getString(_cursorIndexOfPurchasePaid);
            _item.setPurchasePaid(_tmpPurchasePaid);
            final String _tmpInvoiceReceived;
            _tmpInvoiceReceived = _cursor.getString(_cursorIndexOfInvoiceReceived);
            _item.setInvoiceReceived(_tmpInvoiceReceived);
            final String _tmpOpeningBalance;
            _tmpOpeningBalance = _cursor.getString(_cursorIndexOfOpeningBalance);
            _item.setOpeningBalance(_tmpOpeningBalance);
            final String _tmpOpeningBalancePaid;
            _tmpOpeningBalancePaid = _cursor.getString(_cursorIndexOfOpeningBalancePaid);
            _item.setOpeningBalancePaid(_tmpOpeningBalancePaid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpSupplierBusinessName;
            _tmpSupplierBusinessName = _cursor.getString(_cursorIndexOfSupplierBusinessName);
            _item.setSupplierBusinessName(_tmpSupplierBusinessName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            _item.setLandmark(_tmpLandmark);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpLandline;
            _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
            _item.setLandline(_tmpLandline);
            final String _tmpAlternateNumber;
            _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
            _item.setAlternateNumber(_tmpAlternateNumber);
            final String _tmpPayTermNumber;
            _tmpPayTermNumber = _cursor.getString(_cursorIndexOfPayTermNumber);
            _item.setPayTermNumber(_tmpPayTermNumber);
            final String _tmpPayTermType;
            _tmpPayTermType = _cursor.getString(_cursorIndexOfPayTermType);
            _item.setPayTermType(_tmpPayTermType);
            final Long _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getLong(_cursorIndexOfIsDefault);
            }
            _item.setIsDefault(_tmpIsDefault);
            final Integer _tmpCustomerGroupId;
            if (_cursor.isNull(_cursorIndexOfCustomerGroupId)) {
              _tmpCustomerGroupId = null;
            } else {
              _tmpCustomerGroupId = _cursor.getInt(_cursorIndexOfCustomerGroupId);
            }
            _item.setCustomerGroupId(_tmpCustomerGroupId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpCustomField1;
            _tmpCustomField1 = _cursor.getString(_cursorIndexOfCustomField1);
            _item.setCustomField1(_tmpCustomField1);
            final String _tmpCustomField2;
            _tmpCustomField2 = _cursor.getString(_cursorIndexOfCustomField2);
            _item.setCustomField2(_tmpCustomField2);
            final String _tmpCustomField3;
            _tmpCustomField3 = _cursor.getString(_cursorIndexOfCustomField3);
            _item.setCustomField3(_tmpCustomField3);
            final String _tmpCustomField4;
            _tmpCustomField4 = _cursor.getString(_cursorIndexOfCustomField4);
            _item.setCustomField4(_tmpCustomField4);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpCreditLimit;
            _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
            _item.setCreditLimit(_tmpCreditLimit);
            final Long _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final Long _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpNit;
            _tmpNit = _cursor.getString(_cursorIndexOfNit);
            _item.setNit(_tmpNit);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpContactAddressId;
            _tmpContactAddressId = _cursor.getString(_cursorIndexOfContactAddressId);
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _item.setNote(_tmpNote);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            _item.setEstadoAbm(_cursor.getInt(_cursorIndexOfEstadoAbm));
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            _result.add(_item);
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

  /**
   * Emits the smallest id in contacts, or null when the table is empty or holds only NULL ids. For
   * example, with ids 3, -1 and 8 it emits -1.
   */
  @Override
  public LiveData<Integer> findLastIdCliente() {
    // min is an aggregate without GROUP BY, so the query yields exactly one row. min skips NULL
    // ids and returns NULL only when no non-NULL id exists.
    final String _sql = "select min(id) from contacts";
    // Takes no arguments and is reused on every re-run, like the list queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single aggregate value is read from column 0, since the result has no named entity
          // columns to look up.
          if (_cursor.moveToFirst()) {
            // A NULL aggregate, as on an empty table, becomes null rather than a number, so
            // observers can tell an empty table apart from a smallest id of 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object goes back to the pool only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the one Contact whose id, not myId, equals the argument, or null when none does. It is
   * the single-row, Integer-keyed counterpart of getClientesById.
   */
  @Override
  public LiveData<Contact> findClienteByMyid(final Integer id) {
    // If several rows share an id, only the first delivered row is mapped, and the SQL gives no
    // order that decides which one.
    final String _sql = "select * from contacts where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, which never matches, and the LiveData emits null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      // Bound once as a long. Every re-run of the callable uses this same value until the caller
      // asks again with another id.
      _statement.bindLong(1, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<Contact>() {
      @Override
      public Contact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMyId = CursorUtil.getColumnIndexOrThrow(_cursor, "myId");
          final int _cursorIndexOfTotalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "total_purchase");
          final int _cursorIndexOfTotalInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_invoice");
          final int _cursorIndexOfPurchasePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_paid");
          final int _cursorIndexOfInvoiceReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_received");
          final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
          final int _cursorIndexOfOpeningBalancePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance_paid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfSupplierBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_business_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
          final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
          final int _cursorIndexOfPayTermNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_number");
          final int _cursorIndexOfPayTermType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_term_type");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCustomerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_group_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
          final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
          final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
          final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_limit");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final Contact _result;
          // An empty cursor skips the mapping and leads to null. A matching row fills every field
          // exactly as the list queries do.
          if(_cursor.moveToFirst()) {
            _result = new Contact();
            final Integer _tmpMyId;
            if (_cursor.isNull(_cursorIndexOfMyId)) {
              _tmpMyId = null;
            } else {
              _tmpMyId = _cursor.getInt(_cursorIndexOfMyId);
            }
            _result.setMyId(_tmpMyId);
            final String _tmpTotalPurchase;
            _tmpTotalPurchase = _cursor.getString(_cursorIndexOfTotalPurchase);
            _result.setTotalPurchase(_tmpTotalPurchase);
            final String _tmpTotalInvoice;
            _tmpTotalInvoice = _cursor.getString(_cursorIndexOfTotalInvoice);
            _result.setTotalInvoice(_tmpTotalInvoice);
            final String _tmpPurchasePaid;
            _tmpPurchasePaid = _cursor.getString(_cursorIndexOfPurchasePaid);
            _result.setPurchasePaid(_tmpPurchasePaid);
            final String _tmpInvoiceReceived;
            _tmpInvoiceReceived = _cursor.getString(_cursorIndexOfInvoiceReceived);
            _result.setInvoiceReceived(_tmpInvoiceReceived);
            final String _tmpOpeningBalance;
            _tmpOpeningBalance = _cursor.getString(_cursorIndexOfOpeningBalance);
            _result.setOpeningBalance(_tmpOpeningBalance);
            final String _tmpOpeningBalancePaid;
            _tmpOpeningBalancePaid = _cursor.getString(_cursorIndexOfOpeningBalancePaid);
            _result.setOpeningBalancePaid(_tmpOpeningBalancePaid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _result.setBusinessName(_tmpBusinessName);
            final String _tmpSupplierBusinessName;
            _tmpSupplierBusinessName = _cursor.getString(_cursorIndexOfSupplierBusinessName);
            _result.setSupplierBusinessName(_tmpSupplierBusinessName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _result.setTaxNumber(_tmpTaxNumber);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _result.setState(_tmpState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _result.setCountry(_tmpCountry);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            _result.setLandmark(_tmpLandmark);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _result.setMobile(_tmpMobile);
            final String _tmpLandline;
            _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
            _result.setLandline(_tmpLandline);
            final String _tmpAlternateNumber;
            _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
            _result.setAlternateNumber(_tmpAlternateNumber);
            final String _tmpPayTermNumber;
            _tmpPayTermNumber = _cursor.getString(_cursorIndexOfPayTermNumber);
            _result.setPayTermNumber(_tmpPayTermNumber);
            final String _tmpPayTermType;
            _tmpPayTermType = _cursor.getString(_cursorIndexOfPayTermType);
            _result.setPayTermType(_tmpPayTermType);
            final Long _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getLong(_cursorIndexOfIsDefault);
            }
            _result.setIsDefault(_tmpIsDefault);
            final Integer _tmpCustomerGroupId;
            if (_cursor.isNull(_cursorIndexOfCustomerGroupId)) {
              _tmpCustomerGroupId = null;
            } else {
              _tmpCustomerGroupId = _cursor.getInt(_cursorIndexOfCustomerGroupId);
            }
            _result.setCustomerGroupId(_tmpCustomerGroupId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _result.setContactId(_tmpContactId);
            final String _tmpCustomField1;
            _tmpCustomField1 = _cursor.getString(_cursorIndexOfCustomField1);
            _result.setCustomField1(_tmpCustomField1);
            final String _tmpCustomField2;
            _tmpCustomField2 = _cursor.getString(_cursorIndexOfCustomField2);
            _result.setCustomField2(_tmpCustomField2);
            final String _tmpCustomField3;
            _tmpCustomField3 = _cursor.getString(_cursorIndexOfCustomField3);
            _result.setCustomField3(_tmpCustomField3);
            final String _tmpCustomField4;
            _tmpCustomField4 = _cursor.getString(_cursorIndexOfCustomField4);
            _result.setCustomField4(_tmpCustomField4);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpCreditLimit;
            _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
            _result.setCreditLimit(_tmpCreditLimit);
            final Long _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
            }
            _result.setBusinessId(_tmpBusinessId);
            final Long _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
            }
            _result.setCreatedBy(_tmpCreatedBy);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _result.setDeletedAt(_tmpDeletedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpNit;
            _tmpNit = _cursor.getString(_cursorIndexOfNit);
            _result.setNit(_tmpNit);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpContactAddressId;
            _tmpContactAddressId = _cursor.getString(_cursorIndexOfContactAddressId);
            _result.setContactAddressId(_tmpContactAddressId);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            _result.setNote(_tmpNote);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _result.setBusinessTypeId(_tmpBusinessTypeId);
            _result.setEstadoAbm(_cursor.getInt(_cursorIndexOfEstadoAbm));
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _result.setHashCode(_tmpHashCode);
          } else {
            // Observers see null both for an unknown id and for a null argument, so the two cases
            // cannot be told apart here.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query, with its bound id, goes back to the pool only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
