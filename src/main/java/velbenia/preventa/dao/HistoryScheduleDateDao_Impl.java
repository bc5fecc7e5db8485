/*
 * Stores and reads HistoryScheduledDate rows in the history_scheduled_date table through Room, as
 * the implementation of HistoryScheduleDateDao. The constructor sets up one insert adapter and
 * four reusable delete and update statements. Each write method acquires its statement, binds its
 * arguments, runs it inside a transaction and then releases it. Reads come in three forms:
 * LiveData queries that re-run whenever the table is invalidated, a paged DataSource factory, and
 * one blocking list query. Every read maps cursor rows to HistoryScheduledDate by column name with
 * the same 18-column mapping, turning SQL NULL into Java null for Integer fields.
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

import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;

/**
 * Every statement below targets history_scheduled_date and runs against the single RoomDatabase
 * given to the constructor, so all methods share one connection pool, one transaction model and
 * one invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryScheduleDateDao_Impl implements HistoryScheduleDateDao {
  // Database that supplies transactions, cursors and the invalidation tracker that the LiveData
  // and paging reads rely on to refresh after writes.
  private final RoomDatabase __db;

  // Turns a whole entity into one row; it is reused for every call to insertHistoryScheduledDate
  // rather than rebuilt each time.
  private final EntityInsertionAdapter<HistoryScheduledDate> __insertionAdapterOfHistoryScheduledDate;

  // Reusable statement that removes every row whatever its estado_abm. It is acquired and released
  // around each use so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistoryScheduledDatesFull;

  // Reusable statement that removes only rows whose estado_abm equals 0; rows with NULL estado_abm
  // survive because NULL = 0 is not true in SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistoryScheduledDates;

  // Reusable statement that moves rows from one contact_address_id to another; its first
  // placeholder is the new value and its second the old one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllCheckinsDireccion;

  // Reusable statement that moves rows from one contact_id to another, with the same new-then-old
  // placeholder order as the address update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllCheckinsCliente;

  // Builds the insert adapter and the four shared statements around the same database; their SQL
  // is supplied through createQuery overrides and only runs when the DAO methods below execute
  // them.
  public HistoryScheduleDateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies both the SQL and the per-column binding, so the column order in
    // createQuery must match the indexes 1 to 18 used in bind; adding a column means changing both
    // in step.
    this.__insertionAdapterOfHistoryScheduledDate = new EntityInsertionAdapter<HistoryScheduledDate>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a primary-key or
        // unique constraint replaces it instead of failing, so inserting the same key twice leaves
        // one row holding the latest values.
        return "INSERT OR REPLACE INTO `history_scheduled_date` (`myid`,`id`,`latitude`,`longitude`,`url_photos`,`address`,`notes`,`date`,`user_first_name`,`user_last_name`,`contact_id`,`contact_name`,`contact_address_id`,`contact_address`,`check_in_option_id`,`estado_abm`,`hash_code`,`custom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryScheduledDate value) {
        // A null myid is written as NULL rather than unboxed; a non-null Integer is widened to
        // long for bindLong without loss.
        if (value.getMyid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMyid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongitude());
        }
        if (value.getUrlPhotos() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrlPhotos());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        // The date is stored as the exact text the getter returns; findHistoryScheduledDateByDate
        // later compares this text for equality, so writers and readers must use the same format.
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        if (value.getUserFirstName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserFirstName());
        }
        if (value.getUserLastName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserLastName());
        }
        // contact_id here and contact_address_id at placeholder 13 are the two columns that
        // updateAllCheckinsCliente and updateAllCheckinsDireccion later rewrite in bulk.
        if (value.getContactId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getContactId());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContactName());
        }
        if (value.getContactAddressId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getContactAddressId());
        }
        if (value.getContactAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContactAddress());
        }
        if (value.getCheckInOptionId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getCheckInOptionId());
        }
        // estado_abm decides which later calls see this row: 0 makes it removable by
        // deleteAllHistoryScheduledDates, a value above 0 makes it visible to
        // getAllHistoryScheduledDateSync, and NULL or a negative value puts it in neither group.
        if (value.getEstadoAbm() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEstadoAbm());
        }
        if (value.getHashCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHashCode());
        }
        if (value.getCustom() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCustom());
        }
      }
    };
    this.__preparedStmtOfDeleteAllHistoryScheduledDatesFull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A DELETE with no WHERE clause and no placeholders removes every row in one statement, so
        // nothing needs binding before execution.
        final String _query = "delete from history_scheduled_date";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistoryScheduledDates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from history_scheduled_date where estado_abm = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllCheckinsDireccion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the SET value and placeholder 2 the WHERE value;
        // updateAllCheckinsDireccion binds them in that order, not in the order of its own
        // parameters.
        final String _query = "update history_scheduled_date set contact_address_id = ? where contact_address_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllCheckinsCliente = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update history_scheduled_date set contact_id = ? where contact_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertHistoryScheduledDate(HistoryScheduledDate order) {
    // Throws when called from inside a Room suspending transaction, which this blocking method
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryScheduledDate.insert(order);
      // Marks success only after the insert has returned; if it threw, this line is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path so the transaction is always closed, committing only when it was marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistoryScheduledDatesFull() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller gets this compiled statement while this delete is still using it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistoryScheduledDatesFull.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but the count is dropped because
      // this method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the same finally as endTransaction, so the shared statement is returned
      // even when the delete throws.
      __preparedStmtOfDeleteAllHistoryScheduledDatesFull.release(_stmt);
    }
  }

  @Override
  public void deleteAllHistoryScheduledDates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistoryScheduledDates.acquire();
    __db.beginTransaction();
    try {
      // The whole filtered delete runs as one statement inside the transaction, so observers see
      // either every zero-state row gone or none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistoryScheduledDates.release(_stmt);
    }
  }

  @Override
  public void updateAllCheckinsDireccion(Integer oldAddressId, Integer newAddressId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllCheckinsDireccion.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value; a null newAddressId writes NULL into every matched row.
    if (newAddressId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newAddressId);
    }
    _argIndex = 2;
    // Index 2 is the WHERE value; a null oldAddressId produces contact_address_id = NULL, which
    // matches no row, so nothing changes.
    if (oldAddressId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldAddressId);
    }
    __db.beginTransaction();
    try {
      // Every matched row changes in this single statement inside the transaction, so either all
      // of them are repointed or none are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllCheckinsDireccion.release(_stmt);
    }
  }

  @Override
  public void updateAllCheckinsCliente(Integer oldContactId, Integer newContactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllCheckinsCliente.acquire();
    int _argIndex = 1;
    if (newContactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newContactId);
    }
    _argIndex = 2;
    if (oldContactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldContactId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllCheckinsCliente.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HistoryScheduledDate>> getAllHistoryScheduledDates() {
    final String _sql = "select * from history_scheduled_date";
    // The query object is acquired once and reused by every re-run of call(), so it cannot be
    // released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what the invalidation tracker watches, so writes to other tables do
    // not trigger a refresh; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history_scheduled_date"}, false, new Callable<List<HistoryScheduledDate>>() {
      @Override
      public List<HistoryScheduledDate> call() throws Exception {
        // Runs the shared statement with no cancellation signal, so a started read always runs to
        // the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
          // any of the 18 names is absent, so a schema mismatch fails here rather than filling
          // fields from the wrong columns.
          final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfUrlPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photos");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_first_name");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_last_name");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address");
          final int _cursorIndexOfCheckInOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_option_id");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<HistoryScheduledDate> _result = new ArrayList<HistoryScheduledDate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryScheduledDate _item;
            _item = new HistoryScheduledDate();
            final Integer _tmpMyid;
            // Integer columns go through isNull first because getInt returns a primitive that
            // cannot hold NULL; text columns are handed to getString without a check.
            if (_cursor.isNull(_cursorIndexOfMyid)) {
              _tmpMyid = null;
            } else {
              _tmpMyid = _cursor.getInt(_cursorIndexOfMyid);
            }
            _item.setMyid(_tmpMyid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
            _item.setUrlPhotos(_cursor.getString(_cursorIndexOfUrlPhotos));
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setUserFirstName(_cursor.getString(_cursorIndexOfUserFirstName));
            _item.setUserLastName(_cursor.getString(_cursorIndexOfUserLastName));
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _item.setContactId(_tmpContactId);
            _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            _item.setContactAddress(_cursor.getString(_cursorIndexOfContactAddress));
            final Integer _tmpCheckInOptionId;
            if (_cursor.isNull(_cursorIndexOfCheckInOptionId)) {
              _tmpCheckInOptionId = null;
            } else {
              _tmpCheckInOptionId = _cursor.getInt(_cursorIndexOfCheckInOptionId);
            }
            _item.setCheckInOptionId(_tmpCheckInOptionId);
            final Integer _tmpEstadoAbm;
            // A NULL estado_abm stays null here. Such rows appear in this list, yet
            // deleteAllHistoryScheduledDates never removes them and getAllHistoryScheduledDateSync
            // never returns them.
            if (_cursor.isNull(_cursorIndexOfEstadoAbm)) {
              _tmpEstadoAbm = null;
            } else {
              _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            }
            _item.setEstadoAbm(_tmpEstadoAbm);
            _item.setHashCode(_cursor.getString(_cursorIndexOfHashCode));
            _item.setCustom(_cursor.getString(_cursorIndexOfCustom));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping throws; the query object stays
          // alive for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this callable is garbage-collected, because any
        // later invalidation may still need to run it.
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, HistoryScheduledDate> getAllHistoryScheduledDatesPage() {
    final String _sql = "select * from history_scheduled_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, HistoryScheduledDate>() {
      @Override
      public LimitOffsetDataSource<HistoryScheduledDate> create() {
        // LimitOffsetDataSource reads the query one page at a time by limit and offset and
        // invalidates itself when history_scheduled_date changes; false means pages are not loaded
        // inside a transaction.
        return new LimitOffsetDataSource<HistoryScheduledDate>(__db, _statement, false, "history_scheduled_date") {
          @Override
          protected List<HistoryScheduledDate> convertRows(Cursor cursor) {
            // Indexes are resolved again for each page because every page arrives in a new cursor.
            final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(cursor, "myid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfUrlPhotos = CursorUtil.getColumnIndexOrThrow(cursor, "url_photos");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "user_first_name");
            final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(cursor, "user_last_name");
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_address_id");
            final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(cursor, "contact_address");
            final int _cursorIndexOfCheckInOptionId = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_option_id");
            final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(cursor, "estado_abm");
            final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(cursor, "custom");
            // A page past the end of the table gives an empty cursor and therefore an empty list.
            final List<HistoryScheduledDate> _result = new ArrayList<HistoryScheduledDate>(cursor.getCount());
            while(cursor.moveToNext()) {
              final HistoryScheduledDate _item;
              _item = new HistoryScheduledDate();
              final Integer _tmpMyid;
              if (cursor.isNull(_cursorIndexOfMyid)) {
                _tmpMyid = null;
              } else {
                _tmpMyid = cursor.getInt(_cursorIndexOfMyid);
              }
              _item.setMyid(_tmpMyid);
              final Integer _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              _item.setLatitude(cursor.getString(_cursorIndexOfLatitude));
              _item.setLongitude(cursor.getString(_cursorIndexOfLongitude));
              _item.setUrlPhotos(cursor.getString(_cursorIndexOfUrlPhotos));
              _item.setAddress(cursor.getString(_cursorIndexOfAddress));
              _item.setNotes(cursor.getString(_cursorIndexOfNotes));
              _item.setDate(cursor.getString(_cursorIndexOfDate));
              _item.setUserFirstName(cursor.getString(_cursorIndexOfUserFirstName));
              _item.setUserLastName(cursor.getString(_cursorIndexOfUserLastName));
              final Integer _tmpContactId;
              if (cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              } else {
                _tmpContactId = cursor.getInt(_cursorIndexOfContactId);
              }
              _item.setContactId(_tmpContactId);
              _item.setContactName(cursor.getString(_cursorIndexOfContactName));
              final Integer _tmpContactAddressId;
              if (cursor.isNull(_cursorIndexOfContactAddressId)) {
                _tmpContactAddressId = null;
              } else {
                _tmpContactAddressId = cursor.getInt(_cursorIndexOfContactAddressId);
              }
              _item.setContactAddressId(_tmpContactAddressId);
              _item.setContactAddress(cursor.getString(_cursorIndexOfContactAddress));
              final Integer _tmpCheckInOptionId;
              if (cursor.isNull(_cursorIndexOfCheckInOptionId)) {
                _tmpCheckInOptionId = null;
              } else {
                _tmpCheckInOptionId = cursor.getInt(_cursorIndexOfCheckInOptionId);
              }
              _item.setCheckInOptionId(_tmpCheckInOptionId);
              final Integer _tmpEstadoAbm;
              if (cursor.isNull(_cursorIndexOfEstadoAbm)) {
                _tmpEstadoAbm = null;
              } else {
                _tmpEstadoAbm = cursor.getInt(_cursorIndexOfEstadoAbm);
              }
              _item.setEstadoAbm(_tmpEstadoAbm);
              _item.setHashCode(cursor.getString(_cursorIndexOfHashCode));
              _item.setCustom(cursor.getString(_cursorIndexOfCustom));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<HistoryScheduledDate> getHistoryScheduledDateById(String orderId) {
    final String _sql = "select * from history_scheduled_date where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // The bound statement is captured by the callable and re-run with the same orderId on each
    // invalidation; watching another id needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history_scheduled_date"}, false, new Callable<HistoryScheduledDate>() {
      @Override
      public HistoryScheduledDate call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfUrlPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photos");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_first_name");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_last_name");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address");
          final int _cursorIndexOfCheckInOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_option_id");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final HistoryScheduledDate _result;
          // Only the first matching row is mapped. If several rows share the id, which one comes
          // first is not fixed, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new HistoryScheduledDate();
            final Integer _tmpMyid;
            if (_cursor.isNull(_cursorIndexOfMyid)) {
              _tmpMyid = null;
            } else {
              _tmpMyid = _cursor.getInt(_cursorIndexOfMyid);
            }
            _result.setMyid(_tmpMyid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
            _result.setUrlPhotos(_cursor.getString(_cursorIndexOfUrlPhotos));
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _result.setDate(_cursor.getString(_cursorIndexOfDate));
            _result.setUserFirstName(_cursor.getString(_cursorIndexOfUserFirstName));
            _result.setUserLastName(_cursor.getString(_cursorIndexOfUserLastName));
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _result.setContactId(_tmpContactId);
            _result.setContactName(_cursor.getString(_cursorIndexOfContactName));
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _result.setContactAddressId(_tmpContactAddressId);
            _result.setContactAddress(_cursor.getString(_cursorIndexOfContactAddress));
            final Integer _tmpCheckInOptionId;
            if (_cursor.isNull(_cursorIndexOfCheckInOptionId)) {
              _tmpCheckInOptionId = null;
            } else {
              _tmpCheckInOptionId = _cursor.getInt(_cursorIndexOfCheckInOptionId);
            }
            _result.setCheckInOptionId(_tmpCheckInOptionId);
            final Integer _tmpEstadoAbm;
            if (_cursor.isNull(_cursorIndexOfEstadoAbm)) {
              _tmpEstadoAbm = null;
            } else {
              _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            }
            _result.setEstadoAbm(_tmpEstadoAbm);
            _result.setHashCode(_cursor.getString(_cursorIndexOfHashCode));
            _result.setCustom(_cursor.getString(_cursorIndexOfCustom));
          } else {
            // When no row matches, observers receive null rather than an empty object, so they
            // must check before reading fields.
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
  public LiveData<List<HistoryScheduledDate>> findHistoryScheduledDateByDate(String dateFormat) {
    final String _sql = "select * from history_scheduled_date where date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dateFormat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFormat);
    }
    // The date bound above stays fixed for the life of this LiveData; each table change re-runs
    // the same filter.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history_scheduled_date"}, false, new Callable<List<HistoryScheduledDate>>() {
      @Override
      public List<HistoryScheduledDate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfUrlPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photos");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_first_name");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_last_name");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address");
          final int _cursorIndexOfCheckInOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_option_id");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          // Several rows may share a date, so the result is a list; no match gives an empty list,
          // not null.
          final List<HistoryScheduledDate> _result = new ArrayList<HistoryScheduledDate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryScheduledDate _item;
            _item = new HistoryScheduledDate();
            final Integer _tmpMyid;
            if (_cursor.isNull(_cursorIndexOfMyid)) {
              _tmpMyid = null;
            } else {
              _tmpMyid = _cursor.getInt(_cursorIndexOfMyid);
            }
            _item.setMyid(_tmpMyid);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
            _item.setUrlPhotos(_cursor.getString(_cursorIndexOfUrlPhotos));
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setUserFirstName(_cursor.getString(_cursorIndexOfUserFirstName));
            _item.setUserLastName(_cursor.getString(_cursorIndexOfUserLastName));
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _item.setContactId(_tmpContactId);
            _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            _item.setContactAddress(_cursor.getString(_cursorIndexOfContactAddress));
            final Integer _tmpCheckInOptionId;
            if (_cursor.isNull(_cursorIndexOfCheckInOptionId)) {
              _tmpCheckInOptionId = null;
            } else {
              _tmpCheckInOptionId = _cursor.getInt(_cursorIndexOfCheckInOptionId);
            }
            _item.setCheckInOptionId(_tmpCheckInOptionId);
            final Integer _tmpEstadoAbm;
            if (_cursor.isNull(_cursorIndexOfEstadoAbm)) {
              _tmpEstadoAbm = null;
            } else {
              _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            }
            _item.setEstadoAbm(_tmpEstadoAbm);
            _item.setHashCode(_cursor.getString(_cursorIndexOfHashCode));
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
  public List<HistoryScheduledDate> getAllHistoryScheduledDateSync() {
    final String _sql = "select * from history_scheduled_date where estado_abm > 0";
    // This query object serves one call only, so unlike the LiveData reads it is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly on this thread with no cancellation signal, so the call returns
    // only after all matching rows are mapped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMyid = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfUrlPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photos");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_first_name");
      final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_last_name");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
      final int _cursorIndexOfContactAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address");
      final int _cursorIndexOfCheckInOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_option_id");
      final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
      // Presized to the count of matching rows; when none match, the result is an empty list.
      final List<HistoryScheduledDate> _result = new ArrayList<HistoryScheduledDate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryScheduledDate _item;
        _item = new HistoryScheduledDate();
        final Integer _tmpMyid;
        if (_cursor.isNull(_cursorIndexOfMyid)) {
          _tmpMyid = null;
        } else {
          _tmpMyid = _cursor.getInt(_cursorIndexOfMyid);
        }
        _item.setMyid(_tmpMyid);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setUrlPhotos(_cursor.getString(_cursorIndexOfUrlPhotos));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setUserFirstName(_cursor.getString(_cursorIndexOfUserFirstName));
        _item.setUserLastName(_cursor.getString(_cursorIndexOfUserLastName));
        final Integer _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
        final Integer _tmpContactAddressId;
        if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
          _tmpContactAddressId = null;
        } else {
          _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
        }
        _item.setContactAddressId(_tmpContactAddressId);
        _item.setContactAddress(_cursor.getString(_cursorIndexOfContactAddress));
        final Integer _tmpCheckInOptionId;
        if (_cursor.isNull(_cursorIndexOfCheckInOptionId)) {
          _tmpCheckInOptionId = null;
        } else {
          _tmpCheckInOptionId = _cursor.getInt(_cursorIndexOfCheckInOptionId);
        }
        _item.setCheckInOptionId(_tmpCheckInOptionId);
        final Integer _tmpEstadoAbm;
        if (_cursor.isNull(_cursorIndexOfEstadoAbm)) {
          _tmpEstadoAbm = null;
        } else {
          _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
        }
        // Every returned row has a non-null estado_abm greater than 0, because the WHERE clause
        // dropped all the others.
        _item.setEstadoAbm(_tmpEstadoAbm);
        _item.setHashCode(_cursor.getString(_cursorIndexOfHashCode));
        _item.setCustom(_cursor.getString(_cursorIndexOfCustom));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, so the query object is free for reuse once this
      // method returns or throws.
      _statement.release();
    }
  }
}
