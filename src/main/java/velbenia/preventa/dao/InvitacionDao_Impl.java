/*
 * Maps Invitation objects to and from rows of the invitaciones table, which has six columns: id,
 * email, role, status, status_update and business. The constructor prepares an ignoring insert and
 * a shared delete, and the write methods run these in their own transaction on the calling thread.
 * The two reads pass a Callable to the invalidation tracker, so each runs when observed and again
 * after any change to invitaciones. One read returns every row; the other returns a single row or
 * null.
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

import velbenia.preventa.model.dominio.response.invitation.Invitation;

/**
 * Room implementation of InvitacionDao over the invitaciones table.
 */
@SuppressWarnings("unchecked")
public final class InvitacionDao_Impl implements InvitacionDao {
  /**
   * Database behind every transaction, cursor and LiveData in this class.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE: an invitation that breaks a uniqueness constraint, such as a repeated id, is
   * dropped and the stored row is kept, so inserting again does not change the stored status.
   */
  private final EntityInsertionAdapter<Invitation> __insertionAdapterOfInvitation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvitaciones;

  public InvitacionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvitation = new EntityInsertionAdapter<Invitation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `invitaciones` (`id`,`email`,`role`,`status`,`status_update`,`business`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Invitation value) {
        // Placeholders 1 to 6 follow the column order in the query; each null field binds NULL,
        // and for id this also avoids unboxing null for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getRole() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRole());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        // The statusUpdate value is stored as text in the status_update column.
        if (value.getStatusUpdate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatusUpdate());
        }
        if (value.getBusiness() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBusiness());
        }
      }
    };
    // Removes every invitation; it is shared and reused through acquire and release.
    this.__preparedStmtOfDeleteAllInvitaciones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invitaciones";
        return _query;
      }
    };
  }

  @Override
  public void insertInvitacion(final Invitation invitation) {
    // Throws when called from a coroutine context carried over from a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, so endTransaction undoes the insert.
      __insertionAdapterOfInvitation.insert(invitation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllInvitaciones() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvitaciones.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInvitaciones.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Invitation>> getAllInvitaciones() {
    final String _sql = "SELECT * FROM invitaciones";
    // One query object serves every rerun of the Callable; finalize releases it once the Callable
    // is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"invitaciones"}, false, new Callable<List<Invitation>>() {
      @Override
      public List<Invitation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All six column indexes are looked up by name once per run, and a missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "status_update");
          final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
          // Sized to the row count; no rows give an empty list.
          final List<Invitation> _result = new ArrayList<Invitation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Invitation _item;
            _item = new Invitation();
            final Integer _tmpId;
            // isNull is tested first so a NULL id stays null instead of going through getInt.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setRole(_cursor.getString(_cursorIndexOfRole));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setStatusUpdate(_cursor.getString(_cursorIndexOfStatusUpdate));
            _item.setBusiness(_cursor.getString(_cursorIndexOfBusiness));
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
  public LiveData<Invitation> getInvitacionById(final String id) {
    final String _sql = "SELECT * FROM invitaciones where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as text; a null id binds NULL, which = never matches, so observers get null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"invitaciones"}, false, new Callable<Invitation>() {
      @Override
      public Invitation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "status_update");
          final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
          final Invitation _result;
          // Only the first row is mapped; if no row matches, null is emitted.
          if(_cursor.moveToFirst()) {
            _result = new Invitation();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setRole(_cursor.getString(_cursorIndexOfRole));
            _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _result.setStatusUpdate(_cursor.getString(_cursorIndexOfStatusUpdate));
            _result.setBusiness(_cursor.getString(_cursorIndexOfBusiness));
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
}
