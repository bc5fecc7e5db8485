/*
 * Maps Parametic objects to and from rows of the parametics table, which has id, name and code
 * columns. Inserts and the full delete run in their own transaction on the calling thread, using
 * statements prepared in the constructor. The single read hands a Callable to the invalidation
 * tracker, which runs it when observed and again after any write to parametics. As a result, an
 * insert or delete here gives observers a fresh list.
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

import velbenia.preventa.model.dominio.response.account.Parametic;

/**
 * Room implementation of ParameticDao over the parametics table.
 */
@SuppressWarnings("unchecked")
public final class ParameticDao_Impl implements ParameticDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a new Parametic that breaks a uniqueness constraint, such as a repeated id,
   * replaces the stored row.
   */
  private final EntityInsertionAdapter<Parametic> __insertionAdapterOfParametic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllParametics;

  public ParameticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParametic = new EntityInsertionAdapter<Parametic>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `parametics` (`id`,`name`,`code`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Parametic value) {
        // Binding order is id, name, code, as in the query; null fields become NULL, and a null id
        // must not reach bindLong, where unboxing would throw.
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
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
      }
    };
    // Shared DELETE, borrowed with acquire and returned with release by deleteAllParametics.
    this.__preparedStmtOfDeleteAllParametics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from parametics";
        return _query;
      }
    };
  }

  @Override
  public void insertParametic(final Parametic parametic) {
    // Throws if called from a coroutine context carried over from a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and the transaction rolls back.
      __insertionAdapterOfParametic.insert(parametic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllParametics() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllParametics.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Release follows endTransaction in finally, so the shared statement is returned on success
      // or failure.
      __db.endTransaction();
      __preparedStmtOfDeleteAllParametics.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Parametic>> getAllParametics() {
    final String _sql = "select * from parametics";
    // Kept for every rerun and released by finalize when the Callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"parametics"}, false, new Callable<List<Parametic>>() {
      @Override
      public List<Parametic> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name; a missing id, name or code column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final List<Parametic> _result = new ArrayList<Parametic>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Parametic _item;
            _item = new Parametic();
            final Integer _tmpId;
            // A NULL id stays null because isNull is checked before getInt.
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
          // An empty table gives an empty list.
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
