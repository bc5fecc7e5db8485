/*
 * Maps ContactCategory objects to and from rows of contact_categories. Writes run their prepared
 * statement in a transaction on the calling thread. Reads give the invalidation tracker a Callable
 * that runs the query when observed and again after any change to contact_categories. Both reads
 * map the id and name columns the same way and differ only in their WHERE clause.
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

import velbenia.preventa.model.dominio.response.customer.ContactCategory;

/**
 * Room implementation of ContactCategoryDao over the contact_categories table.
 */
@SuppressWarnings("unchecked")
public final class ContactCategoryDao_Impl implements ContactCategoryDao {
  /**
   * Source of transactions, cursors and the invalidation tracker for every method here.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that breaks a uniqueness constraint, such as a repeated id,
   * is deleted and the new one is written in its place.
   */
  private final EntityInsertionAdapter<ContactCategory> __insertionAdapterOfContactCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContactCategories;

  public ContactCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactCategory = new EntityInsertionAdapter<ContactCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contact_categories` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactCategory value) {
        // A null id is bound as NULL because unboxing it for bindLong would throw.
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
    // Compiled once and shared; deleteAllContactCategories borrows it with acquire and must hand
    // it back with release.
    this.__preparedStmtOfDeleteAllContactCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from contact_categories";
        return _query;
      }
    };
  }

  @Override
  public void insertContactCategory(final ContactCategory contactCategory) {
    // Throws when reached from a coroutine context carried over from a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw from insert skips setTransactionSuccessful, so endTransaction rolls the insert
      // back.
      __insertionAdapterOfContactCategory.insert(contactCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllContactCategories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContactCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the statement is released, and both run even if the delete
      // throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAllContactCategories.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ContactCategory>> getAllContactCategories() {
    final String _sql = "select * from contact_categories";
    // Acquired once and reused by every rerun; finalize returns it to the pool only when the
    // Callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides which writes trigger a rerun; false keeps the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_categories"}, false, new Callable<List<ContactCategory>>() {
      @Override
      public List<ContactCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name throws if id or name is missing, instead of reading the
          // wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<ContactCategory> _result = new ArrayList<ContactCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactCategory _item;
            _item = new ContactCategory();
            final Integer _tmpId;
            // isNull is checked first so a NULL id stays null rather than being read by getInt.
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
  public LiveData<List<ContactCategory>> getContactCategoriesById(final String contactCategoryId) {
    final String _sql = "select * from contact_categories where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row through =, so observers receive an empty list.
    if (contactCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactCategoryId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_categories"}, false, new Callable<List<ContactCategory>>() {
      @Override
      public List<ContactCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // An id with no row yields an empty list, never null.
          final List<ContactCategory> _result = new ArrayList<ContactCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactCategory _item;
            _item = new ContactCategory();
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
}
