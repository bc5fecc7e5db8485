/*
 * Implements VariationVentaDao for the variation_venta table, whose rows hold an id, a cantidad
 * and a subtotal. Writes go through an INSERT OR REPLACE insertion adapter and a shared delete
 * statement, each inside its own transaction. Reads return either LiveData, which the invalidation
 * tracker reruns on every change to variation_venta, or a paging factory whose data sources load
 * limit/offset slices of the same query. Every row mapping checks isNull column by column, so SQL
 * NULL stays Java null.
 */
package velbenia.preventa.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import velbenia.preventa.model.dominio.response.product.VariationVenta;

@SuppressWarnings("unchecked")
public final class VariationVentaDao_Impl implements VariationVentaDao {
  /**
   * Database all statements run on. It owns the transactions, the query executor and the
   * invalidation tracker that the reads depend on.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insertVariationVenta call; it binds id, cantidad and subtotal to positions 1
   * to 3.
   */
  private final EntityInsertionAdapter<VariationVenta> __insertionAdapterOfVariationVenta;

  /**
   * Compiled delete statement shared through acquire and release. Whoever acquires it must release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVariationsVenta;

  public VariationVentaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVariationVenta = new EntityInsertionAdapter<VariationVenta>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a primary or unique key is replaced instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `variation_venta` (`id`,`cantidad`,`subtotal`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VariationVenta value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCantidad() == null) {
          stmt.bindNull(2);
        } else {
          // cantidad is a Float widened to double for binding and read back with getFloat. For
          // example, 0.1f is stored as 0.10000000149011612 and comes back as 0.1f.
          stmt.bindDouble(2, value.getCantidad());
        }
        if (value.getSubtotal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getSubtotal());
        }
      }
    };
    this.__preparedStmtOfDeleteAllVariationsVenta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from variation_venta";
        return _query;
      }
    };
  }

  @Override
  public void insertVariationVenta(final VariationVenta product) {
    // Rejects a call made from inside a suspending transaction, because this method blocks its
    // thread.
    this.__db.assertNotSuspendingTransaction();
    // Committed only when insert returns normally. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVariationVenta.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllVariationsVenta() {
    this.__db.assertNotSuspendingTransaction();
    // Released after endTransaction inside the finally, so the shared statement returns for reuse
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVariationsVenta.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVariationsVenta.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VariationVenta>> getAllVariationsVenta() {
    final String _sql = "select * from variation_venta";
    // Pooled zero-argument query that stays in use for the life of the LiveData and is returned by
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has active observers, any write to variation_venta reruns the Callable.
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"variation_venta"}, false, new Callable<List<VariationVenta>>() {
      @Override
      public List<VariationVenta> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          // Presized to the row count. An empty table gives an empty list, not null.
          final List<VariationVenta> _result = new ArrayList<VariationVenta>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VariationVenta _item;
            _item = new VariationVenta();
            final Long _tmpId;
            // isNull is checked first because getLong cannot return null, so a NULL id would
            // otherwise arrive as a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Float _tmpCantidad;
            if (_cursor.isNull(_cursorIndexOfCantidad)) {
              _tmpCantidad = null;
            } else {
              _tmpCantidad = _cursor.getFloat(_cursorIndexOfCantidad);
            }
            _item.setCantidad(_tmpCantidad);
            final Double _tmpSubtotal;
            if (_cursor.isNull(_cursorIndexOfSubtotal)) {
              _tmpSubtotal = null;
            } else {
              _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
            }
            _item.setSubtotal(_tmpSubtotal);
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
  public DataSource.Factory<Integer, VariationVenta> getAllVariationsVentaPage() {
    final String _sql = "select * from variation_venta";
    // This single statement is shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Paging asks the factory for a new data source after each invalidation, so each instance
    // starts from a fresh view of the table.
    return new DataSource.Factory<Integer, VariationVenta>() {
      @Override
      public LimitOffsetDataSource<VariationVenta> create() {
        // LimitOffsetDataSource counts the query's rows and loads each page by wrapping the query
        // in LIMIT and OFFSET. Because it lists variation_venta, it invalidates itself when that
        // table changes. With no ORDER BY, the order of rows across pages is not fixed.
        return new LimitOffsetDataSource<VariationVenta>(__db, _statement, false, new String[]{"variation_venta"}) {
          @Override
          protected List<VariationVenta> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
            final List<VariationVenta> _result = new ArrayList<VariationVenta>(cursor.getCount());
            while (cursor.moveToNext()) {
              final VariationVenta _item;
              _item = new VariationVenta();
              final Long _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final Float _tmpCantidad;
              if (cursor.isNull(_cursorIndexOfCantidad)) {
                _tmpCantidad = null;
              } else {
                _tmpCantidad = cursor.getFloat(_cursorIndexOfCantidad);
              }
              _item.setCantidad(_tmpCantidad);
              final Double _tmpSubtotal;
              if (cursor.isNull(_cursorIndexOfSubtotal)) {
                _tmpSubtotal = null;
              } else {
                _tmpSubtotal = cursor.getDouble(_cursorIndexOfSubtotal);
              }
              _item.setSubtotal(_tmpSubtotal);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<VariationVenta> getVariationsVentaById(final String id) {
    final String _sql = "select * from variation_venta where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which id = ? never matches, so the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"variation_venta"}, false, new Callable<VariationVenta>() {
      @Override
      public VariationVenta call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final VariationVenta _result;
          // Only the first row is mapped. An empty result makes the emitted value null.
          if(_cursor.moveToFirst()) {
            _result = new VariationVenta();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Float _tmpCantidad;
            if (_cursor.isNull(_cursorIndexOfCantidad)) {
              _tmpCantidad = null;
            } else {
              _tmpCantidad = _cursor.getFloat(_cursorIndexOfCantidad);
            }
            _result.setCantidad(_tmpCantidad);
            final Double _tmpSubtotal;
            if (_cursor.isNull(_cursorIndexOfSubtotal)) {
              _tmpSubtotal = null;
            } else {
              _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
            }
            _result.setSubtotal(_tmpSubtotal);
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
