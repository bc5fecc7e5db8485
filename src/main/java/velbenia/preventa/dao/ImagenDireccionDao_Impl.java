/*
 * Implements the address-image DAO on a RoomDatabase by tying each query to a SQLite statement.
 * The constructor builds one insertion adapter and five shared statements, one for each write.
 * Every write method acquires its statement, binds arguments, runs it inside a transaction and
 * then releases it. The two LiveData reads hand Room a Callable that re-runs the query whenever
 * imagen_cliente changes, while getFullImagenDirecciones queries once on the calling thread. All
 * three reads map cursor rows into new ImagenDireccion objects column by column.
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

import velbenia.preventa.model.dominio.utils.ImagenDireccion;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImagenDireccionDao_Impl implements ImagenDireccionDao {
  // The database that every statement and query runs against, and the source of the transactions
  // and of the invalidation tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by insertImagenDireccion.
  private final EntityInsertionAdapter<ImagenDireccion> __insertionAdapterOfImagenDireccion;

  // Each SharedSQLiteStatement compiles its SQL once and hands out the same statement through
  // acquire, so every caller must release it in finally for the next call to reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllImagenDirecciones;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllImagenDireccionesSync;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImagenDireccion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImagenDireccionbyId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSoftImagenDireccionbyId;

  public ImagenDireccionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT fixes the bind positions below: 1 id, 2 id_cliente, 3
    // id_direccion, 4 ruta_local, 5 key_s3, 6 estado_ab.
    this.__insertionAdapterOfImagenDireccion = new EntityInsertionAdapter<ImagenDireccion>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, and with an integer primary key SQLite then picks
        // a fresh key. For example, an image built with id 0 is added as a new row, while id 7
        // replaces any existing row 7.
        return "INSERT OR REPLACE INTO `imagen_cliente` (`id`,`id_cliente`,`id_direccion`,`ruta_local`,`key_s3`,`estado_ab`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagenDireccion value) {
        // id and estado_ab are bound straight through bindLong, with none of the null branches
        // used for the other four fields.
        stmt.bindLong(1, value.getId());
        // Nullable fields get bindNull, so a missing client, address, path or key is stored as SQL
        // NULL; unboxing a null Integer into bindLong would throw instead.
        if (value.getIdCliente() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdCliente());
        }
        if (value.getIdDireccion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdDireccion());
        }
        if (value.getRutaLocal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRutaLocal());
        }
        if (value.getKeyS3() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeyS3());
        }
        stmt.bindLong(6, value.getEstadoAb());
      }
    };
    // Each delete or update below takes its argument, if it has one, as a single ? that the
    // calling method binds at position 1.
    this.__preparedStmtOfDeleteAllImagenDirecciones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from imagen_cliente";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllImagenDireccionesSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from imagen_cliente where estado_ab = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImagenDireccion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from imagen_cliente where id_direccion = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImagenDireccionbyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from imagen_cliente where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSoftImagenDireccionbyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update imagen_cliente set estado_ab = 2 where id = ?";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. If binding or the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the change back.
  @Override
  public void insertImagenDireccion(ImagenDireccion imagenDireccion) {
    // A Room check, repeated before every blocking call in this class, that this thread is not
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImagenDireccion.insert(imagenDireccion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllImagenDirecciones() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllImagenDirecciones.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which is discarded here, so
      // deleting from an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllImagenDirecciones.release(_stmt);
    }
  }

  @Override
  public void deleteAllImagenDireccionesSync() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllImagenDireccionesSync.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllImagenDireccionesSync.release(_stmt);
    }
  }

  @Override
  public void deleteImagenDireccion(Integer idDireccion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagenDireccion.acquire();
    // A null idDireccion is bound as NULL. Since id_direccion = NULL is never true in SQL, the
    // call then deletes nothing, not even rows whose id_direccion is NULL.
    if (idDireccion == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, idDireccion);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImagenDireccion.release(_stmt);
    }
  }

  @Override
  public void deleteImagenDireccionbyId(Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagenDireccionbyId.acquire();
    // As with idDireccion, a null or unknown id matches no row, so nothing is deleted and no error
    // is raised.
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
      __preparedStmtOfDeleteImagenDireccionbyId.release(_stmt);
    }
  }

  @Override
  public void deleteSoftImagenDireccionbyId(Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSoftImagenDireccionbyId.acquire();
    // A null or unknown id updates zero rows without raising an error.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      // The row stays in the table, so it still appears in getAllImagenDirecciones and in the
      // by-id read, now with estado_ab 2.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSoftImagenDireccionbyId.release(_stmt);
    }
  }

  // Returns at once. Room runs the Callable when the LiveData becomes active and again after each
  // committed change to imagen_cliente, delivering a fresh list each time.
  @Override
  public LiveData<List<ImagenDireccion>> getAllImagenDirecciones() {
    final String _sql = "select * from imagen_cliente";
    // The statement is acquired once here and reused by every run of the Callable, so it is
    // released in finalize rather than after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the Callable is not wrapped in a database transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"imagen_cliente"}, false, new Callable<List<ImagenDireccion>>() {
      @Override
      public List<ImagenDireccion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once for each run, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "id_cliente");
          final int _cursorIndexOfIdDireccion = CursorUtil.getColumnIndexOrThrow(_cursor, "id_direccion");
          final int _cursorIndexOfRutaLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "ruta_local");
          final int _cursorIndexOfKeyS3 = CursorUtil.getColumnIndexOrThrow(_cursor, "key_s3");
          final int _cursorIndexOfEstadoAb = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_ab");
          // The list is sized to the row count; an empty table yields an empty list, never null.
          final List<ImagenDireccion> _result = new ArrayList<ImagenDireccion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImagenDireccion _item;
            _item = new ImagenDireccion();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpIdCliente;
            // isNull is checked first, so a NULL id_cliente reaches the entity as null instead of
            // as a number.
            if (_cursor.isNull(_cursorIndexOfIdCliente)) {
              _tmpIdCliente = null;
            } else {
              _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
            }
            _item.setIdCliente(_tmpIdCliente);
            final Integer _tmpIdDireccion;
            if (_cursor.isNull(_cursorIndexOfIdDireccion)) {
              _tmpIdDireccion = null;
            } else {
              _tmpIdDireccion = _cursor.getInt(_cursorIndexOfIdDireccion);
            }
            _item.setIdDireccion(_tmpIdDireccion);
            final String _tmpRutaLocal;
            _tmpRutaLocal = _cursor.getString(_cursorIndexOfRutaLocal);
            _item.setRutaLocal(_tmpRutaLocal);
            final String _tmpKeyS3;
            _tmpKeyS3 = _cursor.getString(_cursorIndexOfKeyS3);
            _item.setKeyS3(_tmpKeyS3);
            final int _tmpEstadoAb;
            _tmpEstadoAb = _cursor.getInt(_cursorIndexOfEstadoAb);
            _item.setEstadoAb(_tmpEstadoAb);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping failure does not leak the cursor, while the statement
          // stays acquired for the next run.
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
  public List<ImagenDireccion> getFullImagenDirecciones() {
    // Runs synchronously on the calling thread and returns only rows with estado_ab 1.
    final String _sql = "select * from imagen_cliente where estado_ab = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "id_cliente");
      final int _cursorIndexOfIdDireccion = CursorUtil.getColumnIndexOrThrow(_cursor, "id_direccion");
      final int _cursorIndexOfRutaLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "ruta_local");
      final int _cursorIndexOfKeyS3 = CursorUtil.getColumnIndexOrThrow(_cursor, "key_s3");
      final int _cursorIndexOfEstadoAb = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_ab");
      final List<ImagenDireccion> _result = new ArrayList<ImagenDireccion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImagenDireccion _item;
        _item = new ImagenDireccion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdCliente;
        if (_cursor.isNull(_cursorIndexOfIdCliente)) {
          _tmpIdCliente = null;
        } else {
          _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
        }
        _item.setIdCliente(_tmpIdCliente);
        final Integer _tmpIdDireccion;
        if (_cursor.isNull(_cursorIndexOfIdDireccion)) {
          _tmpIdDireccion = null;
        } else {
          _tmpIdDireccion = _cursor.getInt(_cursorIndexOfIdDireccion);
        }
        _item.setIdDireccion(_tmpIdDireccion);
        final String _tmpRutaLocal;
        _tmpRutaLocal = _cursor.getString(_cursorIndexOfRutaLocal);
        _item.setRutaLocal(_tmpRutaLocal);
        final String _tmpKeyS3;
        _tmpKeyS3 = _cursor.getString(_cursorIndexOfKeyS3);
        _item.setKeyS3(_tmpKeyS3);
        final int _tmpEstadoAb;
        _tmpEstadoAb = _cursor.getInt(_cursorIndexOfEstadoAb);
        _item.setEstadoAb(_tmpEstadoAb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot query, so the statement is released together with the cursor instead of
      // in finalize.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ImagenDireccion>> getImagenDireccionesById(String id) {
    final String _sql = "select * from imagen_cliente where id = ?";
    // One bind slot for the id; the value is bound once here and kept for every re-run of the
    // Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is bound as text. A null id matches no row, so the LiveData then delivers an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Observes the whole imagen_cliente table, so any write to it, not only a write to this id's
    // row, re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"imagen_cliente"}, false, new Callable<List<ImagenDireccion>>() {
      @Override
      public List<ImagenDireccion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "id_cliente");
          final int _cursorIndexOfIdDireccion = CursorUtil.getColumnIndexOrThrow(_cursor, "id_direccion");
          final int _cursorIndexOfRutaLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "ruta_local");
          final int _cursorIndexOfKeyS3 = CursorUtil.getColumnIndexOrThrow(_cursor, "key_s3");
          final int _cursorIndexOfEstadoAb = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_ab");
          final List<ImagenDireccion> _result = new ArrayList<ImagenDireccion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImagenDireccion _item;
            _item = new ImagenDireccion();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpIdCliente;
            if (_cursor.isNull(_cursorIndexOfIdCliente)) {
              _tmpIdCliente = null;
            } else {
              _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
            }
            _item.setIdCliente(_tmpIdCliente);
            final Integer _tmpIdDireccion;
            if (_cursor.isNull(_cursorIndexOfIdDireccion)) {
              _tmpIdDireccion = null;
            } else {
              _tmpIdDireccion = _cursor.getInt(_cursorIndexOfIdDireccion);
            }
            _item.setIdDireccion(_tmpIdDireccion);
            final String _tmpRutaLocal;
            _tmpRutaLocal = _cursor.getString(_cursorIndexOfRutaLocal);
            _item.setRutaLocal(_tmpRutaLocal);
            final String _tmpKeyS3;
            _tmpKeyS3 = _cursor.getString(_cursorIndexOfKeyS3);
            _item.setKeyS3(_tmpKeyS3);
            final int _tmpEstadoAb;
            _tmpEstadoAb = _cursor.getInt(_cursorIndexOfEstadoAb);
            _item.setEstadoAb(_tmpEstadoAb);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement only when this Callable is garbage collected, after nothing
      // refers to it any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
