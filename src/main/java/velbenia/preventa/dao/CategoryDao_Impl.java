/*
 * Maps Category objects to and from rows of the categoria table on top of a RoomDatabase. The
 * constructor builds an insert adapter and a reusable delete statement once, and the write methods
 * run them inside their own transaction on the calling thread. The three LiveData reads hand a
 * Callable to the invalidation tracker, which runs the query when it is observed and again after
 * any change to categoria. The paging read passes the same kind of query to LimitOffsetDataSource,
 * which loads it in slices. Every read turns cursor rows into Category objects by looking up the
 * idCategory and nombre columns by name.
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

import velbenia.preventa.model.dominio.response.categoria.Category;

/**
 * Room implementation of CategoryDao over the categoria table.
 */
@SuppressWarnings("unchecked")
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Database that every statement and query runs against; it also supplies the transaction calls
   * and the invalidation tracker used by the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Category into an INSERT OR IGNORE, so a row that breaks a uniqueness constraint on
   * categoria, such as a repeated key, is skipped without error and the stored row is left
   * untouched.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * One compiled DELETE reused across calls; acquire and release must be paired so the next call
   * can borrow it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `categoria` (`idCategory`,`nombre`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Placeholder 1 is idCategory and 2 is nombre, matching the column order in the query; a
        // null id is bound as NULL because unboxing it for bindLong would throw.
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
      }
    };
    // Clears every row of categoria, with no WHERE clause.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from categoria";
        return _query;
      }
    };
  }

  @Override
  public void insertCategory(final Category category) {
    // Room's guard that throws when this blocking call is made from a coroutine context carried
    // over from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategories() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and handed back in the finally block
    // after endTransaction, so it returns to reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Category>> getAllCategories() {
    final String _sql = "select * from categoria";
    // Acquired once per call and reused by every rerun of the Callable; finalize returns it to
    // Room's pool only once the Callable itself is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which changes trigger a rerun; false keeps the query
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"categoria"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a result without idCategory or nombre throws here
          // instead of mapping the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            final Integer _tmpId;
            // isNull is checked first so a NULL idCategory stays null in the Integer instead of
            // being read by getInt as a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setName(_cursor.getString(_cursorIndexOfName));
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
  public LiveData<Category> findCategoryByNombre(final String categoryName) {
    final String _sql = "select * from categoria where nombre = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and because = never matches NULL, observers then receive null.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"categoria"}, false, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          final Category _result;
          // Only the first returned row is read: with two rows sharing a name the second is
          // ignored, and with none observers receive null.
          if(_cursor.moveToFirst()) {
            _result = new Category();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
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
  public LiveData<List<Category>> getCategoriesById(final String categoryId) {
    // Same row mapping as getAllCategories, filtered on idCategory; an id with no matching row
    // gives an empty list.
    final String _sql = "select * from categoria where idCategory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"categoria"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setName(_cursor.getString(_cursorIndexOfName));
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
  public DataSource.Factory<Integer, Category> getAllCategoriesPage() {
    // Pages run newest id first: with ids 1 to 50 and a page size of 20, the first page holds 50
    // down to 31.
    final String _sql = "select * from categoria order by idCategory DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each create() call builds a fresh data source over the same acquired query; the paging
    // library asks for a new one after a change to categoria invalidates the current source.
    return new DataSource.Factory<Integer, Category>() {
      @Override
      public LimitOffsetDataSource<Category> create() {
        // LimitOffsetDataSource adds LIMIT and OFFSET to the query and counts the rows to place
        // each page; false means loads are not wrapped in a transaction.
        return new LimitOffsetDataSource<Category>(__db, _statement, false, new String[]{"categoria"}) {
          @Override
          protected List<Category> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "idCategory");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
            final List<Category> _res = new ArrayList<Category>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Category _item;
              _item = new Category();
              final Integer _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              _item.setName(cursor.getString(_cursorIndexOfName));
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }
}
