/*
 * Reads and writes rows of the registro_acciones table (id, fecha, tag, accion) for the
 * RegistroAccionesDao interface through a RoomDatabase. The insert and delete methods run on the
 * calling thread inside their own transaction, using statements built once in the constructor.
 * Reads either return a list directly or return LiveData whose query reruns whenever the
 * invalidation tracker reports a change to registro_acciones. Every read maps cursor rows to
 * RegistroAcciones objects through their setters, resolving column indexes by name once per query.
 * Pooled statements are released in finally blocks, or for LiveData reads when the query callback
 * is finalized.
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

import velbenia.preventa.model.dominio.utils.RegistroAcciones;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistroAccionesDao_Impl implements RegistroAccionesDao {
  // Shared by every statement and query below, so all of them see the same connection,
  // transactions and invalidation tracking.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RegistroAcciones> __insertionAdapterOfRegistroAcciones;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRegistroAcciones;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRegistroAccionesbyId;

  public RegistroAccionesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites any row with the same key, and nullif(?, 0) turns an id of 0
    // into NULL so the table chooses the key; for example, id 0 inserts a new row, while id 7
    // replaces row 7.
    this.__insertionAdapterOfRegistroAcciones = new EntityInsertionAdapter<RegistroAcciones>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `registro_acciones` (`id`,`fecha`,`tag`,`accion`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegistroAcciones value) {
        stmt.bindLong(1, value.getId());
        // A null field is bound as SQL NULL with bindNull instead of being passed to bindString;
        // the same pattern repeats for tag and accion.
        if (value.getFecha() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFecha());
        }
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getAccion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccion());
        }
      }
    };
    // Statements built here are reused across calls, so each acquire must be matched by a release,
    // as the delete methods do in their finally blocks.
    this.__preparedStmtOfDeleteAllRegistroAcciones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from registro_acciones";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRegistroAccionesbyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from registro_acciones where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertRegistroAcciones(final RegistroAcciones accion) {
    // The insert gets its own transaction; endTransaction commits only if setTransactionSuccessful
    // ran, so an exception from the adapter rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegistroAcciones.insert(accion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRegistroAcciones() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRegistroAcciones.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRegistroAcciones.release(_stmt);
    }
  }

  @Override
  public void deleteRegistroAccionesbyId(final Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegistroAccionesbyId.acquire();
    // A null id binds NULL, and because id = NULL is never true in SQL the delete then removes no
    // rows.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRegistroAccionesbyId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RegistroAcciones>> getAllRegistroAcciones() {
    final String _sql = "select * from registro_acciones";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag marks the query as running outside a transaction, and the table array decides
    // which writes trigger a rerun of call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"registro_acciones"}, false, new Callable<List<RegistroAcciones>>() {
      @Override
      public List<RegistroAcciones> call() throws Exception {
        // Each rerun queries again with the same bound statement, and the cursor is closed in
        // finally even if column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAccion = CursorUtil.getColumnIndexOrThrow(_cursor, "accion");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<RegistroAcciones> _result = new ArrayList<RegistroAcciones>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RegistroAcciones _item;
            _item = new RegistroAcciones();
            final int _tmpId;
            // A NULL id would read as 0 through getInt, while getString returns null for NULL text
            // columns.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFecha;
            _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
            _item.setFecha(_tmpFecha);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            _item.setTag(_tmpTag);
            final String _tmpAccion;
            _tmpAccion = _cursor.getString(_cursorIndexOfAccion);
            _item.setAccion(_tmpAccion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every rerun of call(), so it can only go back to the pool once
      // this callback is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RegistroAcciones> getAllRegistroAccionesNoLiveData() {
    final String _sql = "select * from registro_acciones";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfAccion = CursorUtil.getColumnIndexOrThrow(_cursor, "accion");
      final List<RegistroAcciones> _result = new ArrayList<RegistroAcciones>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegistroAcciones _item;
        _item = new RegistroAcciones();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFecha;
        _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
        _item.setFecha(_tmpFecha);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        final String _tmpAccion;
        _tmpAccion = _cursor.getString(_cursorIndexOfAccion);
        _item.setAccion(_tmpAccion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // No later rerun uses this statement, so it is released as soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RegistroAcciones>> getRegistroAccionesById(final String id) {
    final String _sql = "select * from registro_acciones where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"registro_acciones"}, false, new Callable<List<RegistroAcciones>>() {
      @Override
      public List<RegistroAcciones> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAccion = CursorUtil.getColumnIndexOrThrow(_cursor, "accion");
          final List<RegistroAcciones> _result = new ArrayList<RegistroAcciones>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RegistroAcciones _item;
            _item = new RegistroAcciones();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFecha;
            _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
            _item.setFecha(_tmpFecha);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            _item.setTag(_tmpTag);
            final String _tmpAccion;
            _tmpAccion = _cursor.getString(_cursorIndexOfAccion);
            _item.setAccion(_tmpAccion);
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
  public LiveData<List<RegistroAcciones>> getRegistroAccionesByFecha(final String fecha) {
    final String _sql = "select * from registro_acciones where fecha = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"registro_acciones"}, false, new Callable<List<RegistroAcciones>>() {
      @Override
      public List<RegistroAcciones> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAccion = CursorUtil.getColumnIndexOrThrow(_cursor, "accion");
          final List<RegistroAcciones> _result = new ArrayList<RegistroAcciones>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RegistroAcciones _item;
            _item = new RegistroAcciones();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFecha;
            _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
            _item.setFecha(_tmpFecha);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            _item.setTag(_tmpTag);
            final String _tmpAccion;
            _tmpAccion = _cursor.getString(_cursorIndexOfAccion);
            _item.setAccion(_tmpAccion);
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
}
