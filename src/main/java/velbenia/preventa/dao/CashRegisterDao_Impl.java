/*
 * Implements CashRegisterDao on top of a RoomDatabase. Writes run inside a database transaction:
 * inserts go through an insertion adapter that binds each CashRegister field to an INSERT OR
 * REPLACE statement, and the delete-all reuses one shared statement. Each read acquires a pooled
 * query and hands a Callable to the invalidation tracker. The tracker returns LiveData that reruns
 * the Callable whenever a watched table changes; the Callable maps cursor rows to CashRegister
 * objects by column name. The pooled query is released only when that Callable is finalized, not
 * after each run.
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

import velbenia.preventa.model.dominio.response.caja.CashRegister;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CashRegisterDao_Impl implements CashRegisterDao {
  // Every statement, transaction and invalidation tracker used below comes from this database.
  private final RoomDatabase __db;

  // Holds the compiled insert SQL together with the code that binds one CashRegister to it.
  private final EntityInsertionAdapter<CashRegister> __insertionAdapterOfCashRegister;

  // One delete statement is shared across calls; each call acquires it and must release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCashRegisters;

  public CashRegisterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert SQL and bind must stay aligned: the column order in the SQL fixes each bind
    // index, with id at 1 through updatedAt at 11.
    this.__insertionAdapterOfCashRegister = new EntityInsertionAdapter<CashRegister>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE puts the REPLACE conflict strategy into effect: a row that clashes on a
        // unique key is removed and this one is inserted in its place.
        return "INSERT OR REPLACE INTO `cash_register` (`id`,`status`,`closedAt`,`closingAmount`,`totalCardSlips`,`totalCheques`,`closingNote`,`businessId`,`userId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashRegister value) {
        // Each nullable field is checked first because bindLong takes a primitive long, and
        // unboxing a null Integer would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getClosedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClosedAt());
        }
        if (value.getClosingAmount() == null) {
          stmt.bindNull(4);
        } else {
          // closingAmount is bound as text, not as a number, and getString reads it back the same
          // way.
          stmt.bindString(4, value.getClosingAmount());
        }
        if (value.getTotalCardSlips() == null) {
          stmt.bindNull(5);
        } else {
          // Integer fields are widened to long by bindLong; reads narrow them back with getInt.
          stmt.bindLong(5, value.getTotalCardSlips());
        }
        if (value.getTotalCheques() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalCheques());
        }
        if (value.getClosingNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClosingNote());
        }
        if (value.getBusinessId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBusinessId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
      }
    };
    // The delete has no parameters, so one compiled statement can be reused without rebinding.
    this.__preparedStmtOfDeleteAllCashRegisters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from cash_register";
        return _query;
      }
    };
  }

  @Override
  public void insertCashRegister(CashRegister cashRegister) {
    // Room's guard against making this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    try {
      __insertionAdapterOfCashRegister.insert(cashRegister);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCashRegisters() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and is released in finally after it
    // ends, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCashRegisters.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCashRegisters.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CashRegister>> getAllCashRegisters() {
    final String _sql = "select * from cash_register";
    // Zero argument slots are needed; the query object stays alive for the whole life of the
    // LiveData, because every invalidation reruns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching only cash_register means any write to that table reruns call() and pushes a fresh
    // list; false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cash_register"}, false, new Callable<List<CashRegister>>() {
      @Override
      public List<CashRegister> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run and throw if a column is missing, so the
          // select * column order does not matter but renaming a column does.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
          final int _cursorIndexOfClosingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "closingAmount");
          final int _cursorIndexOfTotalCardSlips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCardSlips");
          final int _cursorIndexOfTotalCheques = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCheques");
          final int _cursorIndexOfClosingNote = CursorUtil.getColumnIndexOrThrow(_cursor, "closingNote");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the row count; an empty table gives an empty list, not null.
          final List<CashRegister> _result = new ArrayList<CashRegister>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CashRegister _item;
            _item = new CashRegister();
            final Integer _tmpId;
            // getInt cannot return null, so a NULL id must be detected first to stay null instead
            // of turning into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpStatus;
            // String columns need no check, since getString returns null for a NULL value.
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpClosedAt;
            _tmpClosedAt = _cursor.getString(_cursorIndexOfClosedAt);
            _item.setClosedAt(_tmpClosedAt);
            final String _tmpClosingAmount;
            _tmpClosingAmount = _cursor.getString(_cursorIndexOfClosingAmount);
            _item.setClosingAmount(_tmpClosingAmount);
            final Integer _tmpTotalCardSlips;
            if (_cursor.isNull(_cursorIndexOfTotalCardSlips)) {
              _tmpTotalCardSlips = null;
            } else {
              _tmpTotalCardSlips = _cursor.getInt(_cursorIndexOfTotalCardSlips);
            }
            _item.setTotalCardSlips(_tmpTotalCardSlips);
            final Integer _tmpTotalCheques;
            if (_cursor.isNull(_cursorIndexOfTotalCheques)) {
              _tmpTotalCheques = null;
            } else {
              _tmpTotalCheques = _cursor.getInt(_cursorIndexOfTotalCheques);
            }
            _item.setTotalCheques(_tmpTotalCheques);
            final String _tmpClosingNote;
            _tmpClosingNote = _cursor.getString(_cursorIndexOfClosingNote);
            _item.setClosingNote(_tmpClosingNote);
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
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
          // Closing in finally frees the cursor even when a column lookup throws.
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
  public LiveData<Double> getTotalMontoCashRegisters() {
    // Each cash register row is paired with every report whose idCashRegister equals its id.
    final String _sql = "select crr.totalCash from cash_register cr inner join cash_register_report crr on cr.id = crr.idCashRegister";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both joined tables are watched, so a new report or a changed register reruns the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cash_register",
        "cash_register_report"}, false, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // moveToFirst is false when no register has a report, giving null; otherwise only column
          // 0 of the first row is read. For example, with reports of 100 and 50 the LiveData holds
          // whichever row SQLite returns first, not 150.
          if(_cursor.moveToFirst()) {
            // A NULL totalCash stays null instead of becoming 0.0.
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
  public LiveData<List<CashRegister>> getCashRegistersById(Integer id) {
    final String _sql = "select * from cash_register where id = ?";
    // One argument slot is reserved for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL; since id = NULL is never true in SQL, that query yields an empty
    // list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Only cash_register is watched, and the bound id stays fixed for every rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cash_register"}, false, new Callable<List<CashRegister>>() {
      @Override
      public List<CashRegister> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This uses the same column-to-field mapping as getAllCashRegisters, so a change to
          // CashRegister's columns must be made in both loops.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
          final int _cursorIndexOfClosingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "closingAmount");
          final int _cursorIndexOfTotalCardSlips = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCardSlips");
          final int _cursorIndexOfTotalCheques = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCheques");
          final int _cursorIndexOfClosingNote = CursorUtil.getColumnIndexOrThrow(_cursor, "closingNote");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<CashRegister> _result = new ArrayList<CashRegister>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CashRegister _item;
            _item = new CashRegister();
            final Integer _tmpId;
            // A NULL id is kept as null rather than read as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpClosedAt;
            _tmpClosedAt = _cursor.getString(_cursorIndexOfClosedAt);
            _item.setClosedAt(_tmpClosedAt);
            final String _tmpClosingAmount;
            _tmpClosingAmount = _cursor.getString(_cursorIndexOfClosingAmount);
            _item.setClosingAmount(_tmpClosingAmount);
            final Integer _tmpTotalCardSlips;
            if (_cursor.isNull(_cursorIndexOfTotalCardSlips)) {
              _tmpTotalCardSlips = null;
            } else {
              _tmpTotalCardSlips = _cursor.getInt(_cursorIndexOfTotalCardSlips);
            }
            _item.setTotalCardSlips(_tmpTotalCardSlips);
            final Integer _tmpTotalCheques;
            // Count columns keep NULL as null, so a missing total differs from a total of zero.
            if (_cursor.isNull(_cursorIndexOfTotalCheques)) {
              _tmpTotalCheques = null;
            } else {
              _tmpTotalCheques = _cursor.getInt(_cursorIndexOfTotalCheques);
            }
            _item.setTotalCheques(_tmpTotalCheques);
            final String _tmpClosingNote;
            _tmpClosingNote = _cursor.getString(_cursorIndexOfClosingNote);
            _item.setClosingNote(_tmpClosingNote);
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          // No matching row gives an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when this Callable is collected.
        _statement.release();
      }
    });
  }
}
