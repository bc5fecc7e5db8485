/*
 * Maps Zone objects to and from rows of the zone table of the given RoomDatabase. The id, name and
 * code fields are stored in the id, name and nameCode columns. Inserts and the full delete run
 * synchronously inside a transaction. Lookups by id, name or code, and the full listing, return
 * LiveData that the invalidation tracker fills again whenever zone changes. Each reader repeats
 * the same row-to-Zone conversion, so a new column must be added to the insert query, to bind and
 * to every reader alike.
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

import velbenia.preventa.model.dominio.response.account.Zone;

/**
 * Room implementation of ZoneDao over the zone table.
 */
@SuppressWarnings("unchecked")
public final class ZoneDao_Impl implements ZoneDao {
  /**
   * The insertion adapter, the shared delete statement and each reader all run against this
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Keeps one compiled INSERT OR REPLACE for reuse across insertZone calls.
   */
  private final EntityInsertionAdapter<Zone> __insertionAdapterOfZone;

  /**
   * The single delete statement is shared between calls. It is acquired and released around each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllZones;

  public ZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZone = new EntityInsertionAdapter<Zone>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a zone with an existing key overwrite the stored row instead of failing.
        // The column list fixes bind positions 1 to 3.
        return "INSERT OR REPLACE INTO `zone` (`id`,`name`,`nameCode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Zone value) {
        // A null id is bound as SQL NULL, because bindLong takes a primitive. Otherwise the
        // Integer is widened to long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // getCode feeds the nameCode column, and the readers put nameCode back through setCode.
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAllZones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from zone";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<Zone>> getAllZones() {
    final String _sql = "select * from zone";
    // There is no placeholder, so the bind count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming zone here makes any write to that table rerun the Callable while the LiveData is
    // observed. false says the query needs no transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"zone"}, false, new Callable<List<Zone>>() {
      @Override
      public List<Zone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCode");
          // An empty table gives an empty list rather than null.
          final List<Zone> _result = new ArrayList<Zone>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Zone _item;
            _item = new Zone();
            final Integer _tmpId;
            // getInt yields 0 for NULL, so the check keeps a missing id as null instead of 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setCode(_cursor.getString(_cursorIndexOfCode));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query stays acquired while the LiveData may rerun it, and it goes back to the
        // pool only when the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Zone> getZoneById(final Integer id) {
    final String _sql = "select * from zone where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The Integer id binds as a long. A null binds NULL, which matches no row, so the LiveData
    // emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"zone"}, false, new Callable<Zone>() {
      @Override
      public Zone call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCode");
          final Zone _result;
          // Only the first matching row is converted. With no row, the result is null.
          if(_cursor.moveToFirst()) {
            _result = new Zone();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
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
  public void insertZone(final Zone product) {
    // This throws inside a suspending transaction. The rest blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction then rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfZone.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Zone> findZoneByNombre(final String nombre) {
    // This is an exact match on name. When several zones share the name, only the first row the
    // cursor yields becomes the result.
    final String _sql = "select * from zone where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"zone"}, false, new Callable<Zone>() {
      @Override
      public Zone call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCode");
          final Zone _result;
          if(_cursor.moveToFirst()) {
            _result = new Zone();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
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
  public LiveData<Zone> findZoneByCode(final String code) {
    // Searches the nameCode column, which is where a Zone's code is stored.
    final String _sql = "select * from zone where nameCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"zone"}, false, new Callable<Zone>() {
      @Override
      public Zone call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCode");
          final Zone _result;
          // As with the other single lookups, an unknown or null code makes the LiveData emit
          // null.
          if(_cursor.moveToFirst()) {
            _result = new Zone();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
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
  public void deleteAllZones() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally even if the
    // delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllZones.acquire();
    __db.beginTransaction();
    try {
      // Deletes every zone row and discards the count that executeUpdateDelete returns.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllZones.release(_stmt);
    }
  }
}
