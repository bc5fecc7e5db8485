/*
 * Stores and reads Dosage rows in the dosages table through Room. Inserts go through an adapter
 * that upserts with INSERT OR REPLACE, and a shared prepared statement deletes every row; each of
 * these writes runs in its own transaction on the caller's thread. The three reads return LiveData
 * built by the database's invalidation tracker. Each one reruns its query whenever dosages changes
 * and maps every cursor row to a sixteen-field Dosage, turning NULL integer columns into null
 * Longs. Each bound query is acquired once per returned LiveData and released only when its
 * Callable is finalized.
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

import velbenia.preventa.model.dominio.response.sucursal.Dosage;

/**
 * Implements DosificacionDao against the given RoomDatabase; every statement and query below is
 * tied to that one database instance.
 */
public final class DosificacionDao_Impl implements DosificacionDao {
  /**
   * Supplies transactions, query execution and the invalidation tracker that drives the LiveData
   * reads.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every insertDosificacion call, so the insert SQL
   * and its binding logic live in one place.
   */
  private final EntityInsertionAdapter<Dosage> __insertionAdapterOfDosage;

  /**
   * Pooled delete statement: each deleteAllDosificacion call acquires it and must release it, so
   * the compiled SQL is reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDosificacion;

  public DosificacionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDosage = new EntityInsertionAdapter<Dosage>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions used in bind (id is 1, updated_at is
        // 16), so adding or moving a column means changing both places together. OR REPLACE makes
        // a row that collides on a key or unique constraint overwrite the stored one instead of
        // failing.
        return "INSERT OR REPLACE INTO `dosages` (`id`,`deadline`,`key_dosage`,`number_authorization`,`address`,`number_branch`,`email`,`phone`,`economic_activity`,`active`,`exchange_rate`,`law`,`invoice_number_counter`,`business_location_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Dosage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDeadline() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeadline());
        }
        if (value.getKeyDosage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyDosage());
        }
        if (value.getNumberAuthorization() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumberAuthorization());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getNumberBranch() == null) {
          stmt.bindNull(6);
        } else {
          // Numeric fields (id, numberBranch, active, invoiceNumberCounter, businessLocationId)
          // are bound as 64-bit integers and read back with getLong, so their values round-trip
          // without loss.
          stmt.bindLong(6, value.getNumberBranch());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getEconomicActivity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEconomicActivity());
        }
        if (value.getActive() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getActive());
        }
        if (value.getExchangeRate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExchangeRate());
        }
        if (value.getLaw() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLaw());
        }
        if (value.getInvoiceNumberCounter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getInvoiceNumberCounter());
        }
        if (value.getBusinessLocationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBusinessLocationId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedAt());
        }
      }
    };
    // The statement has no WHERE clause, so executing it empties the whole table.
    this.__preparedStmtOfDeleteAllDosificacion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from dosages";
        return _query;
      }
    };
  }

  @Override
  public void insertDosificacion(final Dosage dosage) {
    // Fails fast if called from inside a suspending (coroutine) transaction, where this blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    // The insert is wrapped in a transaction: setTransactionSuccessful is reached only if insert
    // returns normally, so endTransaction commits on success and rolls back if the insert throws.
    __db.beginTransaction();
    try {
      // Runs synchronously on the caller's thread; a successful commit invalidates dosages, which
      // makes any active read LiveData rerun its query.
      __insertionAdapterOfDosage.insert(dosage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDosificacion() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDosificacion.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; deleting from an already empty table succeeds and
      // changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDosificacion.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Dosage>> getAllDosificacion() {
    final String _sql = "select * from dosages";
    // No arguments are bound, so the statement is created with zero parameter slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the dosages table; false means the query runs without an enclosing transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"dosages"}, false, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        // Runs the bound query without copying the cursor and without a cancellation signal; the
        // cursor is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of once per row, and any
          // missing column makes the query throw instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfKeyDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "key_dosage");
          final int _cursorIndexOfNumberAuthorization = CursorUtil.getColumnIndexOrThrow(_cursor, "number_authorization");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNumberBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "number_branch");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEconomicActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "economic_activity");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_rate");
          final int _cursorIndexOfLaw = CursorUtil.getColumnIndexOrThrow(_cursor, "law");
          final int _cursorIndexOfInvoiceNumberCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_number_counter");
          final int _cursorIndexOfBusinessLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_location_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Pre-sized to the row count; an empty table yields an empty list, never null.
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dosage _item;
            _item = new Dosage();
            final Long _tmpId;
            // Integer columns are checked with isNull first, because getLong returns 0 for a NULL
            // cell and the Long field must stay null in that case.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDeadline;
            // Text columns need no check because getString already returns null for a NULL cell.
            _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            _item.setDeadline(_tmpDeadline);
            final String _tmpKeyDosage;
            _tmpKeyDosage = _cursor.getString(_cursorIndexOfKeyDosage);
            _item.setKeyDosage(_tmpKeyDosage);
            final String _tmpNumberAuthorization;
            _tmpNumberAuthorization = _cursor.getString(_cursorIndexOfNumberAuthorization);
            _item.setNumberAuthorization(_tmpNumberAuthorization);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final Long _tmpNumberBranch;
            if (_cursor.isNull(_cursorIndexOfNumberBranch)) {
              _tmpNumberBranch = null;
            } else {
              _tmpNumberBranch = _cursor.getLong(_cursorIndexOfNumberBranch);
            }
            _item.setNumberBranch(_tmpNumberBranch);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpEconomicActivity;
            _tmpEconomicActivity = _cursor.getString(_cursorIndexOfEconomicActivity);
            _item.setEconomicActivity(_tmpEconomicActivity);
            final Long _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getLong(_cursorIndexOfActive);
            }
            _item.setActive(_tmpActive);
            final String _tmpExchangeRate;
            _tmpExchangeRate = _cursor.getString(_cursorIndexOfExchangeRate);
            _item.setExchangeRate(_tmpExchangeRate);
            final String _tmpLaw;
            _tmpLaw = _cursor.getString(_cursorIndexOfLaw);
            _item.setLaw(_tmpLaw);
            final Long _tmpInvoiceNumberCounter;
            if (_cursor.isNull(_cursorIndexOfInvoiceNumberCounter)) {
              _tmpInvoiceNumberCounter = null;
            } else {
              _tmpInvoiceNumberCounter = _cursor.getLong(_cursorIndexOfInvoiceNumberCounter);
            }
            _item.setInvoiceNumberCounter(_tmpInvoiceNumberCounter);
            final Long _tmpBusinessLocationId;
            if (_cursor.isNull(_cursorIndexOfBusinessLocationId)) {
              _tmpBusinessLocationId = null;
            } else {
              _tmpBusinessLocationId = _cursor.getLong(_cursorIndexOfBusinessLocationId);
            }
            _item.setBusinessLocationId(_tmpBusinessLocationId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            // Rows are added in the order SQLite returns them; the query has no ORDER BY, so that
            // order is not guaranteed.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query back to the pool only when this Callable is garbage-collected,
      // because every rerun of the LiveData needs it still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Dosage>> getDosificacionById(String idDosage) {
    final String _sql = "select * from dosages where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and "id = NULL" is never true in SQL, so passing null produces
    // an empty list instead of an error.
    if (idDosage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idDosage);
    }
    // Like getAllDosificacion, this reruns after any change to dosages, including changes to rows
    // that do not match the id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"dosages"}, false, new Callable<List<Dosage>>() {
      @Override
      public List<Dosage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfKeyDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "key_dosage");
          final int _cursorIndexOfNumberAuthorization = CursorUtil.getColumnIndexOrThrow(_cursor, "number_authorization");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNumberBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "number_branch");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEconomicActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "economic_activity");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_rate");
          final int _cursorIndexOfLaw = CursorUtil.getColumnIndexOrThrow(_cursor, "law");
          final int _cursorIndexOfInvoiceNumberCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_number_counter");
          final int _cursorIndexOfBusinessLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_location_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // No matching id gives an empty list.
          final List<Dosage> _result = new ArrayList<Dosage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dosage _item;
            _item = new Dosage();
            final Long _tmpId;
            // The same NULL-to-null handling as in getAllDosificacion is applied to the five
            // integer columns.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDeadline;
            _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            _item.setDeadline(_tmpDeadline);
            final String _tmpKeyDosage;
            _tmpKeyDosage = _cursor.getString(_cursorIndexOfKeyDosage);
            _item.setKeyDosage(_tmpKeyDosage);
            final String _tmpNumberAuthorization;
            _tmpNumberAuthorization = _cursor.getString(_cursorIndexOfNumberAuthorization);
            _item.setNumberAuthorization(_tmpNumberAuthorization);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final Long _tmpNumberBranch;
            if (_cursor.isNull(_cursorIndexOfNumberBranch)) {
              _tmpNumberBranch = null;
            } else {
              _tmpNumberBranch = _cursor.getLong(_cursorIndexOfNumberBranch);
            }
            _item.setNumberBranch(_tmpNumberBranch);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpEconomicActivity;
            _tmpEconomicActivity = _cursor.getString(_cursorIndexOfEconomicActivity);
            _item.setEconomicActivity(_tmpEconomicActivity);
            final Long _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getLong(_cursorIndexOfActive);
            }
            _item.setActive(_tmpActive);
            final String _tmpExchangeRate;
            _tmpExchangeRate = _cursor.getString(_cursorIndexOfExchangeRate);
            _item.setExchangeRate(_tmpExchangeRate);
            final String _tmpLaw;
            _tmpLaw = _cursor.getString(_cursorIndexOfLaw);
            _item.setLaw(_tmpLaw);
            final Long _tmpInvoiceNumberCounter;
            if (_cursor.isNull(_cursorIndexOfInvoiceNumberCounter)) {
              _tmpInvoiceNumberCounter = null;
            } else {
              _tmpInvoiceNumberCounter = _cursor.getLong(_cursorIndexOfInvoiceNumberCounter);
            }
            _item.setInvoiceNumberCounter(_tmpInvoiceNumberCounter);
            final Long _tmpBusinessLocationId;
            if (_cursor.isNull(_cursorIndexOfBusinessLocationId)) {
              _tmpBusinessLocationId = null;
            } else {
              _tmpBusinessLocationId = _cursor.getLong(_cursorIndexOfBusinessLocationId);
            }
            _item.setBusinessLocationId(_tmpBusinessLocationId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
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

  @Override
  public LiveData<Dosage> findDosificacionByKey(String keyDosage) {
    final String _sql = "select * from dosages where key_dosage = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which never matches under "=", so the LiveData emits null.
    if (keyDosage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyDosage);
    }
    // Reruns after any change to dosages, so an observer can receive the same Dosage again even
    // when its row did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"dosages"}, false, new Callable<Dosage>() {
      @Override
      public Dosage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfKeyDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "key_dosage");
          final int _cursorIndexOfNumberAuthorization = CursorUtil.getColumnIndexOrThrow(_cursor, "number_authorization");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNumberBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "number_branch");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEconomicActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "economic_activity");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_rate");
          final int _cursorIndexOfLaw = CursorUtil.getColumnIndexOrThrow(_cursor, "law");
          final int _cursorIndexOfInvoiceNumberCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_number_counter");
          final int _cursorIndexOfBusinessLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_location_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final Dosage _result;
          // moveToFirst is used instead of a loop, so at most one row is mapped.
          if(_cursor.moveToFirst()) {
            _result = new Dosage();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpDeadline;
            _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            _result.setDeadline(_tmpDeadline);
            final String _tmpKeyDosage;
            _tmpKeyDosage = _cursor.getString(_cursorIndexOfKeyDosage);
            _result.setKeyDosage(_tmpKeyDosage);
            final String _tmpNumberAuthorization;
            _tmpNumberAuthorization = _cursor.getString(_cursorIndexOfNumberAuthorization);
            _result.setNumberAuthorization(_tmpNumberAuthorization);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final Long _tmpNumberBranch;
            if (_cursor.isNull(_cursorIndexOfNumberBranch)) {
              _tmpNumberBranch = null;
            } else {
              _tmpNumberBranch = _cursor.getLong(_cursorIndexOfNumberBranch);
            }
            _result.setNumberBranch(_tmpNumberBranch);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpEconomicActivity;
            _tmpEconomicActivity = _cursor.getString(_cursorIndexOfEconomicActivity);
            _result.setEconomicActivity(_tmpEconomicActivity);
            final Long _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getLong(_cursorIndexOfActive);
            }
            _result.setActive(_tmpActive);
            final String _tmpExchangeRate;
            _tmpExchangeRate = _cursor.getString(_cursorIndexOfExchangeRate);
            _result.setExchangeRate(_tmpExchangeRate);
            final String _tmpLaw;
            _tmpLaw = _cursor.getString(_cursorIndexOfLaw);
            _result.setLaw(_tmpLaw);
            final Long _tmpInvoiceNumberCounter;
            if (_cursor.isNull(_cursorIndexOfInvoiceNumberCounter)) {
              _tmpInvoiceNumberCounter = null;
            } else {
              _tmpInvoiceNumberCounter = _cursor.getLong(_cursorIndexOfInvoiceNumberCounter);
            }
            _result.setInvoiceNumberCounter(_tmpInvoiceNumberCounter);
            final Long _tmpBusinessLocationId;
            if (_cursor.isNull(_cursorIndexOfBusinessLocationId)) {
              _tmpBusinessLocationId = null;
            } else {
              _tmpBusinessLocationId = _cursor.getLong(_cursorIndexOfBusinessLocationId);
            }
            _result.setBusinessLocationId(_tmpBusinessLocationId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            // An empty result is reported as null, so observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release-on-finalize as the other reads: the bound key stays in the pooled query
        // while the LiveData is in use.
        _statement.release();
      }
    });
  }
}
