/*
 * Stores and reads branch location records in the SQLite table `locations` through Room, mapping
 * each row to a `Location` object and back. A single insertion adapter and a single shared delete
 * statement are built once in the constructor and reused by the write methods. Each write runs
 * inside its own transaction and checks first that no suspending transaction is active. The three
 * read methods each return a LiveData that re-runs its query whenever the invalidation tracker
 * reports a change to `locations`. Because writes made through this class touch that same table,
 * they refresh every active observer.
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

import velbenia.preventa.converter.DosageConverter;
import velbenia.preventa.model.dominio.response.sucursal.Location;

/**
 * Implements `SucursalDao` against a single `RoomDatabase`. Every statement here names the same 30
 * columns of `locations`, so adding or renaming a `Location` column means changing the insert SQL,
 * the bind order, and every cursor mapping block together.
 */
@SuppressWarnings("unchecked")
public final class SucursalDao_Impl implements SucursalDao {
  /**
   * Database that all statements run against. It supplies the transactions for writes and the
   * invalidation tracker that drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and binds one `Location` per insert. It is
   * created in the constructor, so it exists before any method can be called.
   */
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  /**
   * Pooled "delete from locations" statement. `acquire` hands out a compiled statement, and
   * `release` must return it after each use so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSucursales;

  /**
   * Builds the insert adapter and the delete statement up front. Neither runs SQL yet, so
   * constructing the DAO does not touch the database.
   */
  public SucursalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The 30 `?` placeholders map by position to the column list, so placeholder N receives
        // whatever `bind` puts at index N. With OR REPLACE, a new row that collides with an
        // existing row on a unique constraint deletes the old row first instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `locations` (`id`,`name`,`landmark`,`country`,`state`,`city`,`zip_code`,`mobile`,`alternate_number`,`email`,`print_receipt_on_invoice`,`receipt_printer_type`,`printer_id`,`website`,`custom_field1`,`custom_field2`,`custom_field3`,`custom_field4`,`location_id`,`lang`,`business_id`,`invoice_scheme_id`,`invoice_layout_id`,`deleted_at`,`created_at`,`updated_at`,`dosages`,`facturable`,`address`,`seleccionado`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // Each nullable field is tested before binding and written as SQL NULL when absent. Boxed
        // Integer getters would throw a NullPointerException on unboxing if passed to `bindLong`
        // directly, so the test is needed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The boxed id widens from int to long for `bindLong`. For example, id 12 is bound as
          // 12L at position 1.
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLandmark());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZipCode());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobile());
        }
        if (value.getAlternateNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlternateNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getPrintReceiptOnInvoice() == null) {
          stmt.bindNull(11);
        } else {
          // This flag is stored as an integer, not a boolean, so any value the getter returns (0,
          // 1 or another number) is written exactly as given. A null value stays NULL.
          stmt.bindLong(11, value.getPrintReceiptOnInvoice());
        }
        if (value.getReceiptPrinterType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceiptPrinterType());
        }
        if (value.getPrinterId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrinterId());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWebsite());
        }
        if (value.getCustomField1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomField1());
        }
        if (value.getCustomField2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomField2());
        }
        if (value.getCustomField3() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomField3());
        }
        if (value.getCustomField4() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCustomField4());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLocationId());
        }
        if (value.getLang() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLang());
        }
        if (value.getBusinessId() == null) {
          stmt.bindNull(21);
        } else {
          // The three id fields at positions 21 to 23 are all boxed Integers, stored as INTEGER or
          // NULL in the same way as the primary id.
          stmt.bindLong(21, value.getBusinessId());
        }
        if (value.getInvoiceSchemeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getInvoiceSchemeId());
        }
        if (value.getInvoiceLayoutId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getInvoiceLayoutId());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(24);
        } else {
          // The three timestamp fields at positions 24 to 26 are bound as plain strings with no
          // parsing, so whatever text format the model holds is stored and later returned
          // unchanged.
          stmt.bindString(24, value.getDeletedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpdatedAt());
        }
        // The dosage list has no column type of its own, so `DosageConverter` turns it into one
        // string for position 27. The read paths reverse this with `DosageConverter.dosageList`,
        // so the two conversions must stay compatible.
        final String _tmp = DosageConverter.dosageListToString(value.getDosages());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        if (value.getFacturable() == null) {
          stmt.bindNull(28);
        } else {
          // `facturable` is a boxed Integer like the other flags. Null stays NULL, and any number
          // is stored as given.
          stmt.bindLong(28, value.getFacturable());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAddress());
        }
        // `seleccionado` is a primitive boolean, so it can never be null and is always bound as 1
        // for true or 0 for false. The column therefore never receives NULL from this insert.
        final int _tmp_1 = value.isSeleccionado() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
      }
    };
    // One compiled DELETE without a WHERE clause, shared by every call to `deleteAllSucursales`.
    // It empties the whole table rather than selected rows.
    this.__preparedStmtOfDeleteAllSucursales = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from locations";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a single location. It starts a transaction, runs the adapter's insert, and
   * commits only if the insert returned normally.
   */
  @Override
  public void insertSucursal(final Location sucursal) {
    // Room checks here that the caller is not inside a suspending (coroutine) transaction, because
    // a blocking transaction started from one could deadlock. Room throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocation.insert(sucursal);
      // Marking the transaction successful before `endTransaction` is what makes it commit. If
      // `insert` throws, this line is skipped, and the `finally` block ends the transaction as a
      // rollback.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row from `locations` in one transaction. Any LiveData returned by the query
   * methods is then re-run and emits an empty result.
   */
  @Override
  public void deleteAllSucursales() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. It is released only in the
    // `finally` block, after `endTransaction`, so it returns to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSucursales.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell an empty table from a full
      // one. Both cases succeed the same way.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSucursales.release(_stmt);
    }
  }

  /**
   * Returns every location as observable data. The SQL has no ORDER BY, so row order is whatever
   * SQLite returns and callers should not rely on it.
   */
  @Override
  public LiveData<List<Location>> getAllSucursales() {
    final String _sql = "select * from locations";
    // The query object is taken from Room's pool once and reused on every re-run of `call`. It is
    // returned to the pool only in `finalize`, so it must not be released elsewhere while the
    // LiveData lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only the `locations` table, and `call` re-runs on a background executor
    // each time that table changes while the LiveData has active observers. The `false` argument
    // means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"locations"}, false, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        // Runs the prepared SELECT with no cancellation signal and without copying the cursor into
        // memory first. The cursor is closed in the `finally` block whether mapping succeeds or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than assumed from `select
          // *` order. A missing column throws, which fails the whole load instead of filling
          // objects with the wrong values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPrintReceiptOnInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "print_receipt_on_invoice");
          final int _cursorIndexOfReceiptPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_printer_type");
          final int _cursorIndexOfPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_id");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
          final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
          final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
          final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfInvoiceSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_scheme_id");
          final int _cursorIndexOfInvoiceLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_layout_id");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDosages = CursorUtil.getColumnIndexOrThrow(_cursor, "dosages");
          final int _cursorIndexOfFacturable = CursorUtil.getColumnIndexOrThrow(_cursor, "facturable");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSeleccionado = CursorUtil.getColumnIndexOrThrow(_cursor, "seleccionado");
          // Sizing the list to the row count avoids regrowth. An empty table gives an empty list,
          // never null.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Location _item;
            _item = new Location();
            final Integer _tmpId;
            // `getInt` on a NULL column returns 0, so the explicit `isNull` test is what lets a
            // missing id come back as null instead of 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            // `getString` already returns null for a NULL column, so text fields need no separate
            // null test, unlike the boxed integer fields.
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setLandmark(_cursor.getString(_cursorIndexOfLandmark));
            _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _item.setState(_cursor.getString(_cursorIndexOfState));
            _item.setCity(_cursor.getString(_cursorIndexOfCity));
            _item.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
            _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _item.setAlternateNumber(_cursor.getString(_cursorIndexOfAlternateNumber));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Integer _tmpPrintReceiptOnInvoice;
            if (_cursor.isNull(_cursorIndexOfPrintReceiptOnInvoice)) {
              _tmpPrintReceiptOnInvoice = null;
            } else {
              // The stored flag is read back as the exact integer written, so a value of 2 stays
              // 2. It is only turned into null when the column is NULL.
              _tmpPrintReceiptOnInvoice = _cursor.getInt(_cursorIndexOfPrintReceiptOnInvoice);
            }
            _item.setPrintReceiptOnInvoice(_tmpPrintReceiptOnInvoice);
            _item.setReceiptPrinterType(_cursor.getString(_cursorIndexOfReceiptPrinterType));
            _item.setPrinterId(_cursor.getString(_cursorIndexOfPrinterId));
            _item.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
            _item.setCustomField1(_cursor.getString(_cursorIndexOfCustomField1));
            _item.setCustomField2(_cursor.getString(_cursorIndexOfCustomField2));
            _item.setCustomField3(_cursor.getString(_cursorIndexOfCustomField3));
            _item.setCustomField4(_cursor.getString(_cursorIndexOfCustomField4));
            _item.setLocationId(_cursor.getString(_cursorIndexOfLocationId));
            _item.setLang(_cursor.getString(_cursorIndexOfLang));
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final Integer _tmpInvoiceSchemeId;
            if (_cursor.isNull(_cursorIndexOfInvoiceSchemeId)) {
              _tmpInvoiceSchemeId = null;
            } else {
              _tmpInvoiceSchemeId = _cursor.getInt(_cursorIndexOfInvoiceSchemeId);
            }
            _item.setInvoiceSchemeId(_tmpInvoiceSchemeId);
            final Integer _tmpInvoiceLayoutId;
            if (_cursor.isNull(_cursorIndexOfInvoiceLayoutId)) {
              _tmpInvoiceLayoutId = null;
            } else {
              _tmpInvoiceLayoutId = _cursor.getInt(_cursorIndexOfInvoiceLayoutId);
            }
            _item.setInvoiceLayoutId(_tmpInvoiceLayoutId);
            _item.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            // Reverses the dosage conversion from `bind`, turning the stored text back into the
            // model's list.
            _item.setDosages(DosageConverter.dosageList(_cursor.getString(_cursorIndexOfDosages)));
            final Integer _tmpFacturable;
            if (_cursor.isNull(_cursorIndexOfFacturable)) {
              _tmpFacturable = null;
            } else {
              _tmpFacturable = _cursor.getInt(_cursorIndexOfFacturable);
            }
            _item.setFacturable(_tmpFacturable);
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            final boolean _tmpSeleccionado;
            // Any nonzero value reads as true and 0 reads as false. A NULL in this column also
            // reads as 0, which becomes false, so older or external rows without the flag come
            // back unselected.
            _tmpSeleccionado = _cursor.getInt(_cursorIndexOfSeleccionado) != 0;
            _item.setSeleccionado(_tmpSeleccionado);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // When the LiveData's callable is garbage collected, the pooled query object goes back to
      // Room. Until then it stays bound to this observer.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches the location whose `id` equals the given string, emitting a new value whenever
   * `locations` changes.
   */
  @Override
  public LiveData<Location> getSucursalById(final String id) {
    final String _sql = "select * from locations where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since `id = NULL` is never true in SQL, that query matches
    // no row and the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Like the list queries, this re-runs on every change to `locations`, even changes to other
    // rows, and emits the freshly loaded object each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"locations"}, false, new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPrintReceiptOnInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "print_receipt_on_invoice");
          final int _cursorIndexOfReceiptPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_printer_type");
          final int _cursorIndexOfPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_id");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
          final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
          final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
          final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfInvoiceSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_scheme_id");
          final int _cursorIndexOfInvoiceLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_layout_id");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDosages = CursorUtil.getColumnIndexOrThrow(_cursor, "dosages");
          final int _cursorIndexOfFacturable = CursorUtil.getColumnIndexOrThrow(_cursor, "facturable");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSeleccionado = CursorUtil.getColumnIndexOrThrow(_cursor, "seleccionado");
          final Location _result;
          // Only the first matching row is mapped, and any further matches are ignored. When
          // nothing matches, the result is null rather than an empty `Location`.
          if(_cursor.moveToFirst()) {
            _result = new Location();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The null tests and conversions below follow the same rules as the list mapping.
              // The difference is that exactly one object is filled, or none at all.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setLandmark(_cursor.getString(_cursorIndexOfLandmark));
            _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _result.setState(_cursor.getString(_cursorIndexOfState));
            _result.setCity(_cursor.getString(_cursorIndexOfCity));
            _result.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setAlternateNumber(_cursor.getString(_cursorIndexOfAlternateNumber));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Integer _tmpPrintReceiptOnInvoice;
            if (_cursor.isNull(_cursorIndexOfPrintReceiptOnInvoice)) {
              _tmpPrintReceiptOnInvoice = null;
            } else {
              _tmpPrintReceiptOnInvoice = _cursor.getInt(_cursorIndexOfPrintReceiptOnInvoice);
            }
            _result.setPrintReceiptOnInvoice(_tmpPrintReceiptOnInvoice);
            _result.setReceiptPrinterType(_cursor.getString(_cursorIndexOfReceiptPrinterType));
            _result.setPrinterId(_cursor.getString(_cursorIndexOfPrinterId));
            _result.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
            _result.setCustomField1(_cursor.getString(_cursorIndexOfCustomField1));
            _result.setCustomField2(_cursor.getString(_cursorIndexOfCustomField2));
            _result.setCustomField3(_cursor.getString(_cursorIndexOfCustomField3));
            _result.setCustomField4(_cursor.getString(_cursorIndexOfCustomField4));
            _result.setLocationId(_cursor.getString(_cursorIndexOfLocationId));
            _result.setLang(_cursor.getString(_cursorIndexOfLang));
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _result.setBusinessId(_tmpBusinessId);
            final Integer _tmpInvoiceSchemeId;
            if (_cursor.isNull(_cursorIndexOfInvoiceSchemeId)) {
              _tmpInvoiceSchemeId = null;
            } else {
              _tmpInvoiceSchemeId = _cursor.getInt(_cursorIndexOfInvoiceSchemeId);
            }
            _result.setInvoiceSchemeId(_tmpInvoiceSchemeId);
            final Integer _tmpInvoiceLayoutId;
            if (_cursor.isNull(_cursorIndexOfInvoiceLayoutId)) {
              _tmpInvoiceLayoutId = null;
            } else {
              _tmpInvoiceLayoutId = _cursor.getInt(_cursorIndexOfInvoiceLayoutId);
            }
            _result.setInvoiceLayoutId(_tmpInvoiceLayoutId);
            _result.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
            _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _result.setDosages(DosageConverter.dosageList(_cursor.getString(_cursorIndexOfDosages)));
            final Integer _tmpFacturable;
            if (_cursor.isNull(_cursorIndexOfFacturable)) {
              _tmpFacturable = null;
            } else {
              _tmpFacturable = _cursor.getInt(_cursorIndexOfFacturable);
            }
            _result.setFacturable(_tmpFacturable);
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            final boolean _tmpSeleccionado;
            _tmpSeleccionado = _cursor.getInt(_cursorIndexOfSeleccionado) != 0;
            _result.setSeleccionado(_tmpSeleccionado);
          } else {
            // Null is emitted both when the id is absent and after `deleteAllSucursales`, so
            // observers must handle a null value.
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

  /**
   * Watches all locations whose `name` exactly equals the argument. Equality follows the column's
   * collation and does no trimming or pattern matching.
   */
  @Override
  public LiveData<List<Location>> findSucursalesByNonmbre(final String name) {
    final String _sql = "select * from locations where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. `name = NULL` matches nothing, so the LiveData emits an
    // empty list, not the rows with no name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Re-runs the name filter each time `locations` changes. Adding a matching row through
    // `insertSucursal` therefore updates the list observers already hold.
    return __db.getInvalidationTracker().createLiveData(new String[]{"locations"}, false, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternate_number");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPrintReceiptOnInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "print_receipt_on_invoice");
          final int _cursorIndexOfReceiptPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_printer_type");
          final int _cursorIndexOfPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_id");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfCustomField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field1");
          final int _cursorIndexOfCustomField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field2");
          final int _cursorIndexOfCustomField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field3");
          final int _cursorIndexOfCustomField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_field4");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfInvoiceSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_scheme_id");
          final int _cursorIndexOfInvoiceLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_layout_id");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDosages = CursorUtil.getColumnIndexOrThrow(_cursor, "dosages");
          final int _cursorIndexOfFacturable = CursorUtil.getColumnIndexOrThrow(_cursor, "facturable");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSeleccionado = CursorUtil.getColumnIndexOrThrow(_cursor, "seleccionado");
          // When no names match, the result is an empty list rather than null, which differs from
          // the single-row lookup.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Location _item;
            _item = new Location();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setLandmark(_cursor.getString(_cursorIndexOfLandmark));
            _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _item.setState(_cursor.getString(_cursorIndexOfState));
            _item.setCity(_cursor.getString(_cursorIndexOfCity));
            _item.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
            _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _item.setAlternateNumber(_cursor.getString(_cursorIndexOfAlternateNumber));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Integer _tmpPrintReceiptOnInvoice;
            if (_cursor.isNull(_cursorIndexOfPrintReceiptOnInvoice)) {
              _tmpPrintReceiptOnInvoice = null;
            } else {
              _tmpPrintReceiptOnInvoice = _cursor.getInt(_cursorIndexOfPrintReceiptOnInvoice);
            }
            _item.setPrintReceiptOnInvoice(_tmpPrintReceiptOnInvoice);
            _item.setReceiptPrinterType(_cursor.getString(_cursorIndexOfReceiptPrinterType));
            _item.setPrinterId(_cursor.getString(_cursorIndexOfPrinterId));
            _item.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
            _item.setCustomField1(_cursor.getString(_cursorIndexOfCustomField1));
            _item.setCustomField2(_cursor.getString(_cursorIndexOfCustomField2));
            _item.setCustomField3(_cursor.getString(_cursorIndexOfCustomField3));
            _item.setCustomField4(_cursor.getString(_cursorIndexOfCustomField4));
            _item.setLocationId(_cursor.getString(_cursorIndexOfLocationId));
            _item.setLang(_cursor.getString(_cursorIndexOfLang));
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final Integer _tmpInvoiceSchemeId;
            if (_cursor.isNull(_cursorIndexOfInvoiceSchemeId)) {
              _tmpInvoiceSchemeId = null;
            } else {
              _tmpInvoiceSchemeId = _cursor.getInt(_cursorIndexOfInvoiceSchemeId);
            }
            _item.setInvoiceSchemeId(_tmpInvoiceSchemeId);
            final Integer _tmpInvoiceLayoutId;
            if (_cursor.isNull(_cursorIndexOfInvoiceLayoutId)) {
              _tmpInvoiceLayoutId = null;
            } else {
              _tmpInvoiceLayoutId = _cursor.getInt(_cursorIndexOfInvoiceLayoutId);
            }
            _item.setInvoiceLayoutId(_tmpInvoiceLayoutId);
            _item.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            // Uses the same dosage conversion as the other read paths, so a format change in
            // `DosageConverter` affects all three queries at once.
            _item.setDosages(DosageConverter.dosageList(_cursor.getString(_cursorIndexOfDosages)));
            final Integer _tmpFacturable;
            if (_cursor.isNull(_cursorIndexOfFacturable)) {
              _tmpFacturable = null;
            } else {
              _tmpFacturable = _cursor.getInt(_cursorIndexOfFacturable);
            }
            _item.setFacturable(_tmpFacturable);
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            final boolean _tmpSeleccionado;
            // The same nonzero test as above applies here: NULL or 0 becomes false, and any other
            // number becomes true.
            _tmpSeleccionado = _cursor.getInt(_cursorIndexOfSeleccionado) != 0;
            _item.setSeleccionado(_tmpSeleccionado);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns this query's pooled statement when its callable is collected, following the same
      // lifecycle as the other two queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
