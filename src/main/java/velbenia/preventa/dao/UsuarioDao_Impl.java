/*
 * Maps User objects to and from rows of the usuarios table of the given RoomDatabase. Inserts and
 * the full delete go through statements kept in fields and run inside a transaction on the calling
 * thread. Each read builds a RoomSQLiteQuery, binds its argument and hands a Callable to the
 * invalidation tracker, which runs it to fill a LiveData and runs it again whenever usuarios
 * changes. Every reader repeats the same column-to-setter conversion, so a column change must be
 * made in the insert query, in bind and in all three readers together.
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

import velbenia.preventa.model.dominio.response.account.User;

/**
 * Room implementation of UsuarioDao over the usuarios table.
 */
@SuppressWarnings("unchecked")
public final class UsuarioDao_Impl implements UsuarioDao {
  /**
   * Every statement and transaction here runs against this database, which the caller supplies.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled INSERT OR REPLACE that every insertUsuario call reuses.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Each acquire of this shared statement must be matched by a release, which deleteAllUsuarios
   * does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsuarios;

  public UsuarioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an existing key overwrite that row, so insertUsuario
        // also acts as an update. The column order here fixes the bind positions 1 to 6 below.
        return "INSERT OR REPLACE INTO `usuarios` (`id`,`name`,`last_name`,`email`,`role`,`custom`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Null fields are bound as SQL NULL, because bindLong takes a primitive and bindString
        // takes no null. A non-null Integer id is widened to long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // getFirstName goes into the name column, and the readers read name back through
        // setFirstName.
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getRole() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRole());
        }
        if (value.getCustom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustom());
        }
      }
    };
    this.__preparedStmtOfDeleteAllUsuarios = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from usuarios";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<User>> getAllUsuarios() {
    final String _sql = "select * from usuarios";
    // The 0 is the number of bind arguments, since this query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which writes trigger a rerun, and false says the query
    // needs no transaction. The Callable runs when the LiveData becomes active and after each
    // change to usuarios.
    return __db.getInvalidationTracker().createLiveData(new String[]{"usuarios"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query, not once per row. A missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          // The list is presized to the row count, so an empty table gives an empty list, not
          // null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            final Integer _tmpId;
            // getInt returns 0 for a NULL column, so isNull is checked first to keep a missing id
            // as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            // getString already returns null for a NULL column, so the string fields need no
            // check.
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setRole(_cursor.getString(_cursorIndexOfRole));
            _item.setCustom(_cursor.getString(_cursorIndexOfCustom));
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
        // The query stays acquired for as long as the LiveData may run it again with its binding,
        // and it returns to the pool only when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<User> getUsuarioById(final String id) {
    final String _sql = "select * from usuarios where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"usuarios"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final User _result;
          // Only the first row is converted. With no match, the result is null.
          if(_cursor.moveToFirst()) {
            _result = new User();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setRole(_cursor.getString(_cursorIndexOfRole));
            _result.setCustom(_cursor.getString(_cursorIndexOfCustom));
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
  public void insertUsuario(final User product) {
    // This throws if it is called inside a suspending transaction. Everything after it blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if insert does not throw, so a failure is rolled
    // back by endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<User>> findUsuarioByNombre(final String nombre) {
    final String _sql = "select * from usuarios where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Matches the name column, which holds the first name. A null nombre yields an empty list.
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"usuarios"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setRole(_cursor.getString(_cursorIndexOfRole));
            _item.setCustom(_cursor.getString(_cursorIndexOfCustom));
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
  public void deleteAllUsuarios() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so a throwing
    // delete still frees it for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsuarios.acquire();
    __db.beginTransaction();
    try {
      // Removes every usuarios row and discards the affected-row count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUsuarios.release(_stmt);
    }
  }
}
