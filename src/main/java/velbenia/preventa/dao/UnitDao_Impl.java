/*
 * Implements UnitDao for the units table of a Room database. An insertion adapter writes one Unit
 * per call with INSERT OR REPLACE, and a shared statement clears the table; both run inside their
 * own transaction. Each of the three reads acquires a pooled query, binds its argument once, and
 * hands a Callable to the invalidation tracker. The tracker runs that Callable while the LiveData
 * is observed and runs it again whenever units changes. The Callable maps cursor rows to Unit
 * objects column by column, keeping SQL NULL as Java null, and the pooled query goes back to its
 * pool when the Callable is finalized.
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

import velbenia.preventa.model.dominio.response.unidad.Unit;

@SuppressWarnings("unchecked")
public final class UnitDao_Impl implements UnitDao {
  /**
   * Database every statement and query runs against; it also supplies the transactions and the
   * invalidation tracker used by the reads.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insertUnit call. Its insert acquires the compiled statement, binds the Unit
   * through bind below, executes it and releases the statement.
   */
  private final EntityInsertionAdapter<Unit> __insertionAdapterOfUnit;

  /**
   * Compiled delete statement handed out by acquire and taken back by release, so it can be
   * reused. Every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnits;

  public UnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnit = new EntityInsertionAdapter<Unit>(__db) {
      @Override
      public String createQuery() {
        // A Unit that clashes with an existing row on a primary or unique key replaces that row
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `units` (`actual_name`,`short_name`,`allow_decimal`,`id`,`is_default`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Unit value) {
        if (value.getActualName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActualName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShortName());
        }
        if (value.getAllowDecimal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAllowDecimal());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getIsDefault() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIsDefault());
        }
      }
    };
    this.__preparedStmtOfDeleteAllUnits = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from units";
        return _query;
      }
    };
  }

  @Override
  public void insertUnit(final Unit unit) {
    // Rejects a call made from inside a suspending transaction, since this method blocks the
    // calling thread.
    this.__db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when insert returns normally. If insert throws,
    // that call is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnit.insert(unit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUnits() {
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnits.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUnits.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Unit>> getAllUnits() {
    // SQLite orders NULL before any text when sorting ascending, so units without actual_name come
    // first. Under the default BINARY collation, uppercase sorts before lowercase, so 'Zeta' comes
    // before 'alpha'.
    final String _sql = "select * from units order by actual_name asc";
    // Taken from a shared pool with zero argument slots. It stays in use for the life of the
    // LiveData and goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what triggers a rerun: any write to units, including insertUnit and
    // deleteAllUnits, makes active observers receive a freshly read list. false means the Callable
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"units"}, false, new Callable<List<Unit>>() {
      @Override
      public List<Unit> call() throws Exception {
        // false asks for no cursor copy and null passes no cancellation signal. The finally closes
        // the cursor even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, so the physical column order doesn't
          // matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfActualName = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfAllowDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_decimal");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
          // Each column is tested with isNull before it is read, because getInt cannot return
          // null; a NULL allow_decimal, id or is_default would otherwise turn into a number.
          while(_cursor.moveToNext()) {
            final Unit _item;
            _item = new Unit();
            final String _tmpActualName;
            if (_cursor.isNull(_cursorIndexOfActualName)) {
              _tmpActualName = null;
            } else {
              _tmpActualName = _cursor.getString(_cursorIndexOfActualName);
            }
            _item.setActualName(_tmpActualName);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            final Integer _tmpAllowDecimal;
            if (_cursor.isNull(_cursorIndexOfAllowDecimal)) {
              _tmpAllowDecimal = null;
            } else {
              _tmpAllowDecimal = _cursor.getInt(_cursorIndexOfAllowDecimal);
            }
            _item.setAllowDecimal(_tmpAllowDecimal);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            _item.setIsDefault(_tmpIsDefault);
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
  public LiveData<List<Unit>> getUnitsById(final String id) {
    final String _sql = "select * from units where id = ?";
    // One argument slot, bound once here, so every rerun of the Callable looks up the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id arrives as a String. A null id binds SQL NULL, and id = NULL is never true, so the
    // LiveData then emits an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"units"}, false, new Callable<List<Unit>>() {
      @Override
      public List<Unit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActualName = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfAllowDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_decimal");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          // Even for a single id the result is a list. No match gives an empty list rather than
          // null.
          final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Unit _item;
            _item = new Unit();
            final String _tmpActualName;
            if (_cursor.isNull(_cursorIndexOfActualName)) {
              _tmpActualName = null;
            } else {
              _tmpActualName = _cursor.getString(_cursorIndexOfActualName);
            }
            _item.setActualName(_tmpActualName);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            final Integer _tmpAllowDecimal;
            if (_cursor.isNull(_cursorIndexOfAllowDecimal)) {
              _tmpAllowDecimal = null;
            } else {
              _tmpAllowDecimal = _cursor.getInt(_cursorIndexOfAllowDecimal);
            }
            _item.setAllowDecimal(_tmpAllowDecimal);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            _item.setIsDefault(_tmpIsDefault);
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
  public LiveData<Unit> findUnitByNombre(final String nombre) {
    // '%' || ? || '%' turns nombre into a substring match: 'kg' matches 'kg', 'caja kg' and 'kgs'.
    // SQLite's LIKE ignores case for ASCII letters, so 'KG' matches as well, and any '%' or '_'
    // inside nombre act as wildcards.
    final String _sql = "select * from units where actual_name like '%' || ? || '%' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null nombre makes the whole pattern NULL, so LIKE matches nothing and the LiveData emits
    // null. An empty nombre gives the pattern '%%', which matches any non-null actual_name.
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"units"}, false, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActualName = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfAllowDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_decimal");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final Unit _result;
          // With several rows whose actual_name holds the text, only the first row SQLite returns
          // is mapped. No ORDER BY fixes which one.
          if(_cursor.moveToFirst()) {
            _result = new Unit();
            final String _tmpActualName;
            if (_cursor.isNull(_cursorIndexOfActualName)) {
              _tmpActualName = null;
            } else {
              _tmpActualName = _cursor.getString(_cursorIndexOfActualName);
            }
            _result.setActualName(_tmpActualName);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _result.setShortName(_tmpShortName);
            final Integer _tmpAllowDecimal;
            if (_cursor.isNull(_cursorIndexOfAllowDecimal)) {
              _tmpAllowDecimal = null;
            } else {
              _tmpAllowDecimal = _cursor.getInt(_cursorIndexOfAllowDecimal);
            }
            _result.setAllowDecimal(_tmpAllowDecimal);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            _result.setIsDefault(_tmpIsDefault);
          } else {
            // No matching row leaves the result null, and that null is what observers receive.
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
}
