/*
 * Stores and reads contact address rows in the SQLite table contact_addresses through the Room
 * library, turning each row into a ContactAddress and each ContactAddress back into a row. Writes
 * run on the calling thread: each one takes the insertion adapter or one of the shared compiled
 * statements, binds its arguments, executes inside its own transaction, then hands the statement
 * back. Most reads return LiveData from the database's invalidation tracker, which reruns the
 * query off the caller's thread whenever one of the named tables is written. Two reads run once on
 * the calling thread, and one read returns a paging factory. Rows whose contact_address_id is zero
 * or negative form a separate group: the filtered delete spares them, two reads select them, and
 * the minimum-id read reports the lowest.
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

import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;

/**
 * Implements DireccionContactoDao against one RoomDatabase. The constructor builds the insert
 * adapter and five shared statements once; every write reuses them, and every read acquires its
 * own pooled RoomSQLiteQuery. Each read rebuilds full ContactAddress objects column by column, so
 * a new column in the table needs a new bind index in the insert, a new name lookup and a new
 * setter call in every reader.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DireccionContactoDao_Impl implements DireccionContactoDao {
  // Database that every operation runs against. It supplies the transactions used by the writes,
  // the query helper used by the reads, and the invalidation tracker whose table notifications
  // make the LiveData results refresh.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and knows how to fill its 27 placeholders from a
  // ContactAddress. Like the other statement fields it compiles its SQL on first use and then
  // reuses the compiled form while it is free.
  private final EntityInsertionAdapter<ContactAddress> __insertionAdapterOfContactAddress;

  // Shared UPDATE that moves every address from one contact_id to another. SharedSQLiteStatement
  // hands out its single compiled statement when no one else holds it and compiles a throwaway one
  // when it is already in use.
  private final SharedSQLiteStatement __updateAllStatement;

  // Shared DELETE limited to positive ids. It is the only delete here that leaves the zero and
  // negative-id rows in place.
  private final SharedSQLiteStatement __deleteAllStatement;

  // Shared DELETE with no WHERE clause; it empties the table, including the zero and negative-id
  // rows the filtered delete keeps.
  private final SharedSQLiteStatement __deleteFullStatement;

  // Shared DELETE for a single address, looked up by its integer id bound at placeholder 1.
  private final SharedSQLiteStatement __deleteOneStatement;

  // Shared UPDATE that rewrites the distance of one address, with the new distance at placeholder
  // 1 and the address id at placeholder 2.
  private final SharedSQLiteStatement __updateDistanciasStatement;

  // Builds the insertion adapter and the five shared statements; none of them compiles SQL here,
  // since each calls createQuery only when first acquired, so construction does no database work.
  public DireccionContactoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's createQuery and bind together define the insert: the SQL fixes the column
    // order and bind must fill the placeholders in exactly that order.
    this.__insertionAdapterOfContactAddress = new EntityInsertionAdapter<ContactAddress>(__db) {
      @Override
      public String createQuery() {
        // The 27 column names and the 27 placeholders pair up by position with the bind indexes
        // below, so inserting or moving a column means shifting every later index. OR REPLACE
        // makes a row that breaks a uniqueness constraint, such as a repeated key, be deleted and
        // the new row written instead, so this insert also serves as an update.
        return "INSERT OR REPLACE INTO `contact_addresses` (`contact_address_id`,`contact_address_unique_id`,`contact_id`,`contact_unique_id`,`name`,`business_name`,`mobile`,`email`,`tax_number`,`address`,`city`,`latitude`,`longitude`,`business_type_id`,`notes`,`zone_id`,`zone_name`,`url_photo`,`custom`,`url_photo_path`,`hash_code`,`distance`,`estado_abm`,`cron_expression`,`fecha_visita`,`next_schedule_date`,`scheduled_date_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills one placeholder per column, index 1 being contact_address_id and index 27
      // scheduled_date_id. Every boxed value except estado_abm goes through a null test because
      // passing a null Integer or Double to bindLong or bindDouble would throw on unboxing; those
      // null values are written as SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContactAddress value) {
        if (value.getContactAddressId() == null) {
          stmt.bindNull(1);
        } else {
          // The boxed Integer widens to long for bindLong, so an id of 7 is stored as the integer
          // 7 and an id of -3 as -3.
          stmt.bindLong(1, value.getContactAddressId());
        }
        if (value.getContactAddressUniqueId() == null) {
          stmt.bindNull(2);
        } else {
          // String columns bind with bindString; a null from the getter takes the bindNull branch
          // instead, so the column stores NULL rather than the text null.
          stmt.bindString(2, value.getContactAddressUniqueId());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(3);
        } else {
          // contact_id is taken from the entity as a String here, although
          // updateAllDireccionesContacto binds integers into the same column.
          stmt.bindString(3, value.getContactId());
        }
        if (value.getContactUniqueId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactUniqueId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBusinessName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getTaxNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTaxNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          // Latitude and longitude go in as REAL values; a missing coordinate stays NULL instead
          // of becoming 0.0, which would be a real position on the map.
          stmt.bindDouble(12, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLongitude());
        }
        if (value.getBusinessTypeId() == null) {
          stmt.bindNull(14);
        } else {
          // Business type id is stored as an integer when present and as NULL when the getter
          // returns null.
          stmt.bindLong(14, value.getBusinessTypeId());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotes());
        }
        if (value.getZoneId() == null) {
          stmt.bindNull(16);
        } else {
          // Zone id follows the same pattern as the other nullable integers: bindLong when set,
          // bindNull when absent.
          stmt.bindLong(16, value.getZoneId());
        }
        if (value.getZoneName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getZoneName());
        }
        if (value.getUrlPhoto() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUrlPhoto());
        }
        if (value.getCustom() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCustom());
        }
        if (value.getUrlPhotoPath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUrlPhotoPath());
        }
        if (value.getHashCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHashCode());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(22);
        } else {
          // Distance is written here on insert and can later be rewritten on its own through
          // updateDistancias without touching the other 26 columns.
          stmt.bindDouble(22, value.getDistance());
        }
        // estado_abm is the only column bound with no null branch, and the readers fetch it with
        // getInt into an int, so the code treats it as an integer that is always present.
        stmt.bindLong(23, value.getEstadoAbm());
        if (value.getCronExpression() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCronExpression());
        }
        if (value.getFechaVisita() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFechaVisita());
        }
        if (value.getNextScheduleDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNextScheduleDate());
        }
        if (value.getScheduledDateId() == null) {
          stmt.bindNull(27);
        } else {
          // Last placeholder; its index, 27, must equal the number of question marks in the SQL
          // above.
          stmt.bindLong(27, value.getScheduledDateId());
        }
      }
    };
    // The SET value is placeholder 1 and the WHERE value placeholder 2, which is the reverse of
    // the parameter order of updateAllDireccionesContacto.
    this.__updateAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update contact_addresses set contact_id = ? where contact_id = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with an id of zero or below survive this delete, and so would a row with a NULL id,
        // since NULL > 0 is not true.
        final String _query = "delete from contact_addresses where contact_address_id > 0";
        return _query;
      }
    };
    this.__deleteFullStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, whatever its id or estado_abm.
        final String _query = "delete from contact_addresses";
        return _query;
      }
    };
    this.__deleteOneStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches at most the rows with exactly the bound id; with no such row the delete changes
        // nothing and raises no error.
        final String _query = "delete from contact_addresses where contact_address_id = ?";
        return _query;
      }
    };
    this.__updateDistanciasStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the distance column changes; the other columns of the matching row stay as they
        // were.
        final String _query = "update contact_addresses set distance = ? where contact_address_id = ?";
        return _query;
      }
    };
  }

  // Writes one address in its own transaction. If the insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back, so no partial row is left behind.
  @Override
  public void insertDireccionContacto(final ContactAddress contactAddress) {
    // Throws if this thread already holds a suspending transaction, before any work begins; every
    // write and both synchronous reads start with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the entity through bind above, executes
      // it and releases the statement itself.
      __insertionAdapterOfContactAddress.insert(contactAddress);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert succeeded; it commits only when setTransactionSuccessful
      // was reached and otherwise rolls back.
      __db.endTransaction();
    }
  }

  // Moves every address from one contact to another. Example: oldContactId 5 and newContactId 12
  // bind 12 at placeholder 1 and 5 at placeholder 2, so the SQL becomes set contact_id = 12 where
  // contact_id = 5. A null oldContactId matches nothing, because contact_id = NULL is never true,
  // while a null newContactId clears contact_id on the matching rows.
  @Override
  public void updateAllDireccionesContacto(final Integer oldContactId, final Integer newContactId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; if another call holds it at this moment, a fresh one is
    // compiled for this call instead.
    final SupportSQLiteStatement _stmt = __updateAllStatement.acquire();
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
    // Binding is done before the transaction starts; only the execution needs to be inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which this method drops, so
      // callers cannot tell whether any address moved.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so a failed update does not leave the shared statement marked as in
      // use, which would force every later call to compile its own copy.
      __updateAllStatement.release(_stmt);
    }
  }

  // Deletes only the positive-id rows, in one transaction; the zero and negative-id rows stay for
  // getNewAllDireccionesContacto and findLastNewIdDireccion to see.
  @Override
  public void deleteAllDireccionesContacto() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Every positive-id row is removed by this single statement, so readers never observe a
      // half-deleted table once the transaction commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  // Empties the whole table in one transaction; LiveData readers that observe contact_addresses
  // then rerun and emit empty lists.
  @Override
  public void deleteDireccionesContactoFull() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteFullStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteFullStatement.release(_stmt);
    }
  }

  // Deletes the one address whose id is contactAddressId. A null id binds NULL, which equals
  // nothing, so the call then changes no rows.
  @Override
  public void deleteDireccioneContacto(final Integer contactAddressId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteOneStatement.acquire();
    int _argIndex = 1;
    if (contactAddressId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, contactAddressId);
    }
    __db.beginTransaction();
    try {
      // Runs inside a transaction like every write here, so the invalidation tracker notifies
      // observers of contact_addresses once the change commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteOneStatement.release(_stmt);
    }
  }

  // Sets the stored distance of one address. Here the parameter order matches the placeholders:
  // distance at 1, idDireccion at 2. A null distance writes NULL; a null id matches no row.
  @Override
  public void updateDistancias(final Double distance, final Integer idDireccion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateDistanciasStatement.acquire();
    int _argIndex = 1;
    if (distance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The boxed Double is unboxed to a primitive only in this branch, after the null test.
      _stmt.bindDouble(_argIndex, distance);
    }
    _argIndex = 2;
    if (idDireccion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, idDireccion);
    }
    __db.beginTransaction();
    try {
      // As with the other writes, the row count from executeUpdateDelete is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateDistanciasStatement.release(_stmt);
    }
  }

  // Observes every address sorted by name ignoring case. The query first runs when the LiveData
  // gains an active observer and runs again whenever contact_addresses is written through this
  // database.
  @Override
  public LiveData<List<ContactAddress>> getAllDireccionesContacto() {
    // upper(name) makes the sort case-blind, so names beta and Alpha come out as Alpha then beta;
    // rows with a NULL name sort first, because SQLite puts NULL before other values in ascending
    // order.
    final String _sql = "select * from contact_addresses order by upper(name) asc";
    // Borrows a query object from Room's shared pool with room for zero arguments; every rerun of
    // the callable below reuses this same object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which writes trigger a rerun; false means each run queries
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses"}, false, new Callable<List<ContactAddress>>() {
      @Override
      public List<ContactAddress> call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory first, and the null leaves the
        // query without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the mapping does not depend on
          // where SELECT * places each column; a column missing from the result makes
          // getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
          final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
          final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
          final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
          final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
          // Sized to the cursor's row count, so adding the rows never makes the list grow its
          // array.
          final List<ContactAddress> _result = new ArrayList<ContactAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactAddress _item;
            _item = new ContactAddress();
            final Integer _tmpContactAddressId;
            // Nullable integer columns are tested with isNull first because Cursor.getInt returns
            // 0 for NULL, which would turn a missing id into id 0.
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpContactAddressUniqueId;
            // Text columns need no isNull test, since getString already returns null for a NULL
            // value.
            _tmpContactAddressUniqueId = _cursor.getString(_cursorIndexOfContactAddressUniqueId);
            _item.setContactAddressUniqueId(_tmpContactAddressUniqueId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpContactUniqueId;
            _tmpContactUniqueId = _cursor.getString(_cursorIndexOfContactUniqueId);
            _item.setContactUniqueId(_tmpContactUniqueId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // getDouble is reached only when the column holds a value; for NULL it would give
              // 0.0, a valid coordinate.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final Integer _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
            }
            _item.setZoneId(_tmpZoneId);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _item.setZoneName(_tmpZoneName);
            final String _tmpUrlPhoto;
            _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
            _item.setUrlPhoto(_tmpUrlPhoto);
            final String _tmpCustom;
            _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
            _item.setCustom(_tmpCustom);
            final String _tmpUrlPhotoPath;
            _tmpUrlPhotoPath = _cursor.getString(_cursorIndexOfUrlPhotoPath);
            _item.setUrlPhotoPath(_tmpUrlPhotoPath);
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final int _tmpEstadoAbm;
            // Read into a primitive int with no isNull test, so a NULL stored in estado_abm comes
            // back as 0.
            _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            _item.setEstadoAbm(_tmpEstadoAbm);
            final String _tmpCronExpression;
            _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
            _item.setCronExpression(_tmpCronExpression);
            final String _tmpFechaVisita;
            _tmpFechaVisita = _cursor.getString(_cursorIndexOfFechaVisita);
            _item.setFechaVisita(_tmpFechaVisita);
            final String _tmpNextScheduleDate;
            _tmpNextScheduleDate = _cursor.getString(_cursorIndexOfNextScheduleDate);
            _item.setNextScheduleDate(_tmpNextScheduleDate);
            final Integer _tmpScheduledDateId;
            if (_cursor.isNull(_cursorIndexOfScheduledDateId)) {
              _tmpScheduledDateId = null;
            } else {
              _tmpScheduledDateId = _cursor.getInt(_cursorIndexOfScheduledDateId);
            }
            _item.setScheduledDateId(_tmpScheduledDateId);
            _result.add(_item);
          }
          // A fresh list is returned on every run; the LiveData delivers this new list to its
          // observers rather than updating the earlier one.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws; the query object stays
          // acquired for the next rerun.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage collected, since
      // the LiveData may rerun it at any time while it exists.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a factory rather than a list. Each create call builds a new LimitOffsetDataSource over
  // the same acquired query; that source loads pages by appending LIMIT and OFFSET and is
  // invalidated when contact_addresses changes, after which the pager asks the factory for a new
  // source.
  @Override
  public DataSource.Factory<Integer, ContactAddress> getAllDireccionesContactoPaged() {
    // Same case-blind name order as getAllDireccionesContacto, so the paged list and the full list
    // show rows in the same order.
    final String _sql = "SELECT * FROM contact_addresses ORDER BY upper(name) ASC";
    // Acquired once per call of this method and shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ContactAddress>() {
      @Override
      public LimitOffsetDataSource<ContactAddress> create() {
        // false is the inTransaction flag; the table array names the writes that invalidate this
        // source.
        return new LimitOffsetDataSource<ContactAddress>(__db, _statement, false, new String[]{"contact_addresses"}) {
          @Override
          protected List<ContactAddress> convertRows(Cursor _cursor) {
            // Starts empty and gains one ContactAddress per row of the current page; a page past
            // the end of the table yields an empty list.
            final List<ContactAddress> _result = new ArrayList<ContactAddress>();
            final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
            final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
            final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
            final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
            final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
            final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
            final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
            final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
            final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
            final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
            final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
            // Each page is read from its first row to its last, in the cursor's order, which
            // follows the ORDER BY of the query.
            while(_cursor.moveToNext()) {
              final ContactAddress _item;
              _item = new ContactAddress();
              final Integer _tmpContactAddressId;
              if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
                _tmpContactAddressId = null;
              } else {
                // Same null-aware read as the other mappers: an id stored as NULL becomes a null
                // Integer, not 0.
                _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
              }
              _item.setContactAddressId(_tmpContactAddressId);
              final String _tmpContactAddressUniqueId;
              _tmpContactAddressUniqueId = _cursor.getString(_cursorIndexOfContactAddressUniqueId);
              _item.setContactAddressUniqueId(_tmpContactAddressUniqueId);
              final String _tmpContactId;
              _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
              _item.setContactId(_tmpContactId);
              final String _tmpContactUniqueId;
              _tmpContactUniqueId = _cursor.getString(_cursorIndexOfContactUniqueId);
              _item.setContactUniqueId(_tmpContactUniqueId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpBusinessName;
              _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
              _item.setBusinessName(_tmpBusinessName);
              final String _tmpMobile;
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
              _item.setMobile(_tmpMobile);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              _item.setEmail(_tmpEmail);
              final String _tmpTaxNumber;
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
              _item.setTaxNumber(_tmpTaxNumber);
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              _item.setAddress(_tmpAddress);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              _item.setCity(_tmpCity);
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _item.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _item.setLongitude(_tmpLongitude);
              final Integer _tmpBusinessTypeId;
              if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
                _tmpBusinessTypeId = null;
              } else {
                _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
              }
              _item.setBusinessTypeId(_tmpBusinessTypeId);
              final String _tmpNotes;
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              _item.setNotes(_tmpNotes);
              final Integer _tmpZoneId;
              if (_cursor.isNull(_cursorIndexOfZoneId)) {
                _tmpZoneId = null;
              } else {
                _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
              }
              _item.setZoneId(_tmpZoneId);
              final String _tmpZoneName;
              _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
              _item.setZoneName(_tmpZoneName);
              final String _tmpUrlPhoto;
              _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
              _item.setUrlPhoto(_tmpUrlPhoto);
              final String _tmpCustom;
              _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
              _item.setCustom(_tmpCustom);
              final String _tmpUrlPhotoPath;
              _tmpUrlPhotoPath = _cursor.getString(_cursorIndexOfUrlPhotoPath);
              _item.setUrlPhotoPath(_tmpUrlPhotoPath);
              final String _tmpHashCode;
              _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
              _item.setHashCode(_tmpHashCode);
              final Double _tmpDistance;
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpDistance = null;
              } else {
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
              }
              _item.setDistance(_tmpDistance);
              final int _tmpEstadoAbm;
              _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
              _item.setEstadoAbm(_tmpEstadoAbm);
              final String _tmpCronExpression;
              _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
              _item.setCronExpression(_tmpCronExpression);
              final String _tmpFechaVisita;
              _tmpFechaVisita = _cursor.getString(_cursorIndexOfFechaVisita);
              _item.setFechaVisita(_tmpFechaVisita);
              final String _tmpNextScheduleDate;
              _tmpNextScheduleDate = _cursor.getString(_cursorIndexOfNextScheduleDate);
              _item.setNextScheduleDate(_tmpNextScheduleDate);
              final Integer _tmpScheduledDateId;
              if (_cursor.isNull(_cursorIndexOfScheduledDateId)) {
                _tmpScheduledDateId = null;
              } else {
                _tmpScheduledDateId = _cursor.getInt(_cursorIndexOfScheduledDateId);
              }
              _item.setScheduledDateId(_tmpScheduledDateId);
              _result.add(_item);
            }
            // Only this page's rows are returned; LimitOffsetDataSource joins pages into the paged
            // list.
            return _result;
          }
        };
      }
    };
  }

  // Observes the rows whose contact_address_id equals sucursalId. The id arrives as a String and
  // is bound as text, and the result is a list, empty when no row matches.
  @Override
  public LiveData<List<ContactAddress>> getDireccioncontactoById(final String sucursalId) {
    final String _sql = "select * from contact_addresses where contact_address_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; contact_address_id = NULL is never true, so the list is then empty.
    if (sucursalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sucursalId);
    }
    // Observes only contact_addresses, so inserting, deleting or editing the address through this
    // database refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses"}, false, new Callable<List<ContactAddress>>() {
      @Override
      public List<ContactAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
          final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
          final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
          final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
          final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
          // Column lookups, presizing and per-column null handling below follow
          // getAllDireccionesContacto, so a change to the entity must be made in every copy.
          final List<ContactAddress> _result = new ArrayList<ContactAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactAddress _item;
            _item = new ContactAddress();
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpContactAddressUniqueId;
            _tmpContactAddressUniqueId = _cursor.getString(_cursorIndexOfContactAddressUniqueId);
            _item.setContactAddressUniqueId(_tmpContactAddressUniqueId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpContactUniqueId;
            _tmpContactUniqueId = _cursor.getString(_cursorIndexOfContactUniqueId);
            _item.setContactUniqueId(_tmpContactUniqueId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final Integer _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
            }
            _item.setZoneId(_tmpZoneId);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _item.setZoneName(_tmpZoneName);
            final String _tmpUrlPhoto;
            _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
            _item.setUrlPhoto(_tmpUrlPhoto);
            final String _tmpCustom;
            _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
            _item.setCustom(_tmpCustom);
            final String _tmpUrlPhotoPath;
            _tmpUrlPhotoPath = _cursor.getString(_cursorIndexOfUrlPhotoPath);
            _item.setUrlPhotoPath(_tmpUrlPhotoPath);
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final int _tmpEstadoAbm;
            _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            _item.setEstadoAbm(_tmpEstadoAbm);
            final String _tmpCronExpression;
            _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
            _item.setCronExpression(_tmpCronExpression);
            final String _tmpFechaVisita;
            _tmpFechaVisita = _cursor.getString(_cursorIndexOfFechaVisita);
            _item.setFechaVisita(_tmpFechaVisita);
            final String _tmpNextScheduleDate;
            _tmpNextScheduleDate = _cursor.getString(_cursorIndexOfNextScheduleDate);
            _item.setNextScheduleDate(_tmpNextScheduleDate);
            final Integer _tmpScheduledDateId;
            if (_cursor.isNull(_cursorIndexOfScheduledDateId)) {
              _tmpScheduledDateId = null;
            } else {
              _tmpScheduledDateId = _cursor.getInt(_cursorIndexOfScheduledDateId);
            }
            _item.setScheduledDateId(_tmpScheduledDateId);
            _result.add(_item);
          }
          // A new list each run; with no matching row the observer receives an empty list, not
          // null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only once the callable is collected, for the reason given in
        // getAllDireccionesContacto.
        _statement.release();
      }
    });
  }

  // Live search over names and unique ids, both placeholders receiving the same filter:
  // placeholder 1 feeds the case-blind substring test on name, placeholder 2 the exact match on
  // contact_address_unique_id. Example: filter ana becomes LIKE '%ANA%', matching names Cabana Bar
  // and ANALOG, plus any row whose unique id is exactly ana.
  @Override
  public LiveData<List<ContactAddress>> findDireccionContactoByFilter(final String filter) {
    // || joins strings, so the upper-cased filter is wrapped in % on both sides; the unique-id
    // side is compared as given, with no change of case.
    final String _sql = "select * from contact_addresses where upper(name) LIKE '%' || upper(?) || '%' OR contact_address_unique_id = ? order by upper(name) asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null filter makes both tests NULL, so the query returns no rows at all instead of every
    // row.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // The filter is bound a second time because SQLite counts each ? separately; dropping this
    // bind would leave the unique-id test comparing against NULL.
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Reruns on any change to contact_addresses, so results follow edits made while the search is
    // showing.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses"}, false, new Callable<List<ContactAddress>>() {
      @Override
      public List<ContactAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
          final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
          final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
          final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
          final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
          // From here on the mapping repeats getAllDireccionesContacto column for column; only the
          // WHERE clause above makes this method different.
          final List<ContactAddress> _result = new ArrayList<ContactAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactAddress _item;
            _item = new ContactAddress();
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpContactAddressUniqueId;
            _tmpContactAddressUniqueId = _cursor.getString(_cursorIndexOfContactAddressUniqueId);
            _item.setContactAddressUniqueId(_tmpContactAddressUniqueId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpContactUniqueId;
            _tmpContactUniqueId = _cursor.getString(_cursorIndexOfContactUniqueId);
            _item.setContactUniqueId(_tmpContactUniqueId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final Integer _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
            }
            _item.setZoneId(_tmpZoneId);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _item.setZoneName(_tmpZoneName);
            final String _tmpUrlPhoto;
            _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
            _item.setUrlPhoto(_tmpUrlPhoto);
            final String _tmpCustom;
            _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
            _item.setCustom(_tmpCustom);
            final String _tmpUrlPhotoPath;
            _tmpUrlPhotoPath = _cursor.getString(_cursorIndexOfUrlPhotoPath);
            _item.setUrlPhotoPath(_tmpUrlPhotoPath);
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final int _tmpEstadoAbm;
            _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            _item.setEstadoAbm(_tmpEstadoAbm);
            final String _tmpCronExpression;
            _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
            _item.setCronExpression(_tmpCronExpression);
            final String _tmpFechaVisita;
            _tmpFechaVisita = _cursor.getString(_cursorIndexOfFechaVisita);
            _item.setFechaVisita(_tmpFechaVisita);
            final String _tmpNextScheduleDate;
            _tmpNextScheduleDate = _cursor.getString(_cursorIndexOfNextScheduleDate);
            _item.setNextScheduleDate(_tmpNextScheduleDate);
            final Integer _tmpScheduledDateId;
            if (_cursor.isNull(_cursorIndexOfScheduledDateId)) {
              _tmpScheduledDateId = null;
            } else {
              _tmpScheduledDateId = _cursor.getInt(_cursorIndexOfScheduledDateId);
            }
            _item.setScheduledDateId(_tmpScheduledDateId);
            _result.add(_item);
          }
          // Matches come back sorted by upper(name), as in the unfiltered list.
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

  // Lists addresses due on a given day and not yet visited on it: fecha_visita must equal day
  // exactly, and the id must not appear in history_scheduled_date with a date starting with day.
  // The name or unique-id filter works as in findDireccionContactoByFilter.
  @Override
  public LiveData<List<ContactAddress>> findDireccionContactoByFilterByToday(final String filter,
      final String day) {
    // The subquery keeps only non-null contact_address_id values because NOT IN against a list
    // holding NULL is never true and would hide every row. day fills two placeholders: an exact
    // match on fecha_visita and a prefix match on the history date, so a history date made of day
    // followed by a time still counts as that day.
    final String _sql = "select * from contact_addresses where (upper(name) LIKE '%' || upper(?) || '%' OR contact_address_unique_id = ?) and fecha_visita = ? and contact_address_id not in (select contact_address_id from history_scheduled_date where contact_address_id not null and date like ? || '%') order by upper(name) asc";
    // Four arguments: the filter twice, then day twice, in the order the ? marks appear in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // A null day empties the result, since fecha_visita = NULL is never true.
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // Placeholder 4 is the prefix used inside the subquery; binding day here makes the exclusion
    // look only at history entries for that same day.
    _argIndex = 4;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // Both tables are observed, so recording a visit in history_scheduled_date reruns the query
    // and the visited address drops out of the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses",
        "history_scheduled_date"}, false, new Callable<List<ContactAddress>>() {
      @Override
      public List<ContactAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
          final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
          final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
          final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
          final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
          // Only contact_addresses columns come back, since history_scheduled_date appears only
          // inside the subquery, so the same name lookups as elsewhere apply.
          final List<ContactAddress> _result = new ArrayList<ContactAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactAddress _item;
            _item = new ContactAddress();
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpContactAddressUniqueId;
            _tmpContactAddressUniqueId = _cursor.getString(_cursorIndexOfContactAddressUniqueId);
            _item.setContactAddressUniqueId(_tmpContactAddressUniqueId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpContactUniqueId;
            _tmpContactUniqueId = _cursor.getString(_cursorIndexOfContactUniqueId);
            _item.setContactUniqueId(_tmpContactUniqueId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final Integer _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
            }
            _item.setZoneId(_tmpZoneId);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _item.setZoneName(_tmpZoneName);
            final String _tmpUrlPhoto;
            _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
            _item.setUrlPhoto(_tmpUrlPhoto);
            final String _tmpCustom;
            _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
            _item.setCustom(_tmpCustom);
            final String _tmpUrlPhotoPath;
            _tmpUrlPhotoPath = _cursor.getString(_cursorIndexOfUrlPhotoPath);
            _item.setUrlPhotoPath(_tmpUrlPhotoPath);
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final int _tmpEstadoAbm;
            _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            _item.setEstadoAbm(_tmpEstadoAbm);
            final String _tmpCronExpression;
            _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
            _item.setCronExpression(_tmpCronExpression);
            final String _tmpFechaVisita;
            _tmpFechaVisita = _cursor.getString(_cursorIndexOfFechaVisita);
            _item.setFechaVisita(_tmpFechaVisita);
            final String _tmpNextScheduleDate;
            _tmpNextScheduleDate = _cursor.getString(_cursorIndexOfNextScheduleDate);
            _item.setNextScheduleDate(_tmpNextScheduleDate);
            final Integer _tmpScheduledDateId;
            if (_cursor.isNull(_cursorIndexOfScheduledDateId)) {
              _tmpScheduledDateId = null;
            } else {
              _tmpScheduledDateId = _cursor.getInt(_cursorIndexOfScheduledDateId);
            }
            _item.setScheduledDateId(_tmpScheduledDateId);
            _result.add(_item);
          }
          // Sorted by upper(name); an address excluded by the subquery is absent altogether, not
          // returned with a flag.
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

  // Lists addresses that have at least one history_scheduled_date entry whose date begins with
  // day, filtered by name or unique id. fecha_visita is not checked here, so an address visited on
  // a day it was not due still appears.
  @Override
  public LiveData<List<ContactAddress>> findDireccionContactoByFilterByVisited(final String filter,
      final String day) {
    // The inner join yields one row per matching history entry; distinct ca.* folds these back, so
    // an address with three entries that day is listed once.
    final String _sql = "select distinct ca.* from contact_addresses ca inner join history_scheduled_date hs on ca.contact_address_id = hs.contact_address_id where (upper(ca.name) LIKE '%' || upper(?) || '%' OR ca.contact_address_unique_id = ?) and hs.date like  (? || '%') and hs.contact_address_id = ca.contact_address_id order by upper(ca.name) asc";
    // Three arguments: the filter twice, then day once as the history date prefix.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // A null day makes hs.date like NULL unknown for every row, so nothing is returned.
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // Both tables are observed: a new history entry can add an address to this list, and an
    // address edit can change its row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses",
        "history_scheduled_date"}, false, new Callable<List<ContactAddress>>() {
      @Override
      public List<ContactAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because the select list is ca.*, result columns carry plain names without the ca
          // prefix, so the usual name lookups find them.
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
          final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
          final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
          final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
          final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
          final List<ContactAddress> _result = new ArrayList<ContactAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactAddress _item;
            _item = new ContactAddress();
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpContactAddressUniqueId;
            _tmpContactAddressUniqueId = _cursor.getString(_cursorIndexOfContactAddressUniqueId);
            _item.setContactAddressUniqueId(_tmpContactAddressUniqueId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpContactUniqueId;
            _tmpContactUniqueId = _cursor.getString(_cursorIndexOfContactUniqueId);
            _item.setContactUniqueId(_tmpContactUniqueId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final Integer _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
            }
            _item.setZoneId(_tmpZoneId);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _item.setZoneName(_tmpZoneName);
            final String _tmpUrlPhoto;
            _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
            _item.setUrlPhoto(_tmpUrlPhoto);
            final String _tmpCustom;
            _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
            _item.setCustom(_tmpCustom);
            final String _tmpUrlPhotoPath;
            _tmpUrlPhotoPath = _cursor.getString(_cursorIndexOfUrlPhotoPath);
            _item.setUrlPhotoPath(_tmpUrlPhotoPath);
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final int _tmpEstadoAbm;
            _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            _item.setEstadoAbm(_tmpEstadoAbm);
            final String _tmpCronExpression;
            _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
            _item.setCronExpression(_tmpCronExpression);
            final String _tmpFechaVisita;
            _tmpFechaVisita = _cursor.getString(_cursorIndexOfFechaVisita);
            _item.setFechaVisita(_tmpFechaVisita);
            final String _tmpNextScheduleDate;
            _tmpNextScheduleDate = _cursor.getString(_cursorIndexOfNextScheduleDate);
            _item.setNextScheduleDate(_tmpNextScheduleDate);
            final Integer _tmpScheduledDateId;
            if (_cursor.isNull(_cursorIndexOfScheduledDateId)) {
              _tmpScheduledDateId = null;
            } else {
              _tmpScheduledDateId = _cursor.getInt(_cursorIndexOfScheduledDateId);
            }
            _item.setScheduledDateId(_tmpScheduledDateId);
            _result.add(_item);
          }
          // Each address appears once, sorted by upper(ca.name).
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

  // Observes the smallest contact_address_id in the table. Example: ids 8, -1 and -4 give -4. MIN
  // over an empty table still returns one row holding NULL, so the LiveData then emits null rather
  // than 0.
  @Override
  public LiveData<Integer> findLastNewIdDireccion() {
    // One aggregate value in column 0, which is why the reader below uses index 0 instead of a
    // name lookup.
    final String _sql = "select min(contact_address_id) from contact_addresses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query returns one row, so this branch guards a case the SQL does not
          // produce; either way the result is null when no value is available.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // getInt reads column 0, and the int is boxed into the Integer result.
              _result = (int) (_cursor.getInt(0));
            }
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

  // Observes the rows whose id is zero or negative, the group that deleteAllDireccionesContacto
  // leaves in place. The SQL has no ORDER BY, so the list follows whatever order SQLite returns.
  @Override
  public LiveData<List<ContactAddress>> getNewAllDireccionesContacto() {
    final String _sql = "select * from contact_addresses where contact_address_id <= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses"}, false, new Callable<List<ContactAddress>>() {
      @Override
      public List<ContactAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
          final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
          final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
          final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
          final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
          // An empty group gives an empty list, never null.
          final List<ContactAddress> _result = new ArrayList<ContactAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactAddress _item;
            _item = new ContactAddress();
            final Integer _tmpContactAddressId;
            if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
              _tmpContactAddressId = null;
            } else {
              _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
            }
            _item.setContactAddressId(_tmpContactAddressId);
            final String _tmpContactAddressUniqueId;
            _tmpContactAddressUniqueId = _cursor.getString(_cursorIndexOfContactAddressUniqueId);
            _item.setContactAddressUniqueId(_tmpContactAddressUniqueId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            _item.setContactId(_tmpContactId);
            final String _tmpContactUniqueId;
            _tmpContactUniqueId = _cursor.getString(_cursorIndexOfContactUniqueId);
            _item.setContactUniqueId(_tmpContactUniqueId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpMobile;
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            _item.setMobile(_tmpMobile);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final Integer _tmpBusinessTypeId;
            if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
              _tmpBusinessTypeId = null;
            } else {
              _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
            }
            _item.setBusinessTypeId(_tmpBusinessTypeId);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final Integer _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
            }
            _item.setZoneId(_tmpZoneId);
            final String _tmpZoneName;
            _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            _item.setZoneName(_tmpZoneName);
            final String _tmpUrlPhoto;
            _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
            _item.setUrlPhoto(_tmpUrlPhoto);
            final String _tmpCustom;
            _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
            _item.setCustom(_tmpCustom);
            final String _tmpUrlPhotoPath;
            _tmpUrlPhotoPath = _cursor.getString(_cursorIndexOfUrlPhotoPath);
            _item.setUrlPhotoPath(_tmpUrlPhotoPath);
            final String _tmpHashCode;
            _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            _item.setHashCode(_tmpHashCode);
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
            final int _tmpEstadoAbm;
            _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
            _item.setEstadoAbm(_tmpEstadoAbm);
            final String _tmpCronExpression;
            _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
            _item.setCronExpression(_tmpCronExpression);
            final String _tmpFechaVisita;
            _tmpFechaVisita = _cursor.getString(_cursorIndexOfFechaVisita);
            _item.setFechaVisita(_tmpFechaVisita);
            final String _tmpNextScheduleDate;
            _tmpNextScheduleDate = _cursor.getString(_cursorIndexOfNextScheduleDate);
            _item.setNextScheduleDate(_tmpNextScheduleDate);
            final Integer _tmpScheduledDateId;
            if (_cursor.isNull(_cursorIndexOfScheduledDateId)) {
              _tmpScheduledDateId = null;
            } else {
              _tmpScheduledDateId = _cursor.getInt(_cursorIndexOfScheduledDateId);
            }
            _item.setScheduledDateId(_tmpScheduledDateId);
            _result.add(_item);
          }
          // Emitted again after every write to contact_addresses, including writes that touch only
          // positive ids.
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

  // Reads once, on the calling thread, the rows whose id is zero or negative together with every
  // row whose estado_abm is 2. A row meeting both conditions appears once, since the OR selects
  // rows, not matches. Returns a plain List, so the caller gets no later updates.
  @Override
  public List<ContactAddress> getNewAllDireccionesContactoFull() {
    final String _sql = "select * from contact_addresses where contact_address_id <= 0 or estado_abm = 2";
    // No arguments; this query object is used once and released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if this thread holds a suspending transaction, before the query is sent.
    __db.assertNotSuspendingTransaction();
    // Runs right away on the current thread, unlike the LiveData readers, whose queries run when
    // the tracker schedules them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
      final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
      final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
      final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
      final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
      final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
      final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
      final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
      final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
      // Sized from the cursor's row count as in the other list readers.
      final List<ContactAddress> _result = new ArrayList<ContactAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactAddress _item;
        _item = new ContactAddress();
        final Integer _tmpContactAddressId;
        if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
          _tmpContactAddressId = null;
        } else {
          _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
        }
        _item.setContactAddressId(_tmpContactAddressId);
        final String _tmpContactAddressUniqueId;
        _tmpContactAddressUniqueId = _cursor.getString(_cursorIndexOfContactAddressUniqueId);
        _item.setContactAddressUniqueId(_tmpContactAddressUniqueId);
        final String _tmpContactId;
        _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        _item.setContactId(_tmpContactId);
        final String _tmpContactUniqueId;
        _tmpContactUniqueId = _cursor.getString(_cursorIndexOfContactUniqueId);
        _item.setContactUniqueId(_tmpContactUniqueId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpBusinessName;
        _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpTaxNumber;
        _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
        _item.setTaxNumber(_tmpTaxNumber);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final Integer _tmpBusinessTypeId;
        if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
          _tmpBusinessTypeId = null;
        } else {
          _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
        }
        _item.setBusinessTypeId(_tmpBusinessTypeId);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        _item.setZoneName(_tmpZoneName);
        final String _tmpUrlPhoto;
        _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
        _item.setUrlPhoto(_tmpUrlPhoto);
        final String _tmpCustom;
        _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
        _item.setCustom(_tmpCustom);
        final String _tmpUrlPhotoPath;
        _tmpUrlPhotoPath = _cursor.getString(_cursorIndexOfUrlPhotoPath);
        _item.setUrlPhotoPath(_tmpUrlPhotoPath);
        final String _tmpHashCode;
        _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        _item.setHashCode(_tmpHashCode);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final int _tmpEstadoAbm;
        _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
        _item.setEstadoAbm(_tmpEstadoAbm);
        final String _tmpCronExpression;
        _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
        _item.setCronExpression(_tmpCronExpression);
        final String _tmpFechaVisita;
        _tmpFechaVisita = _cursor.getString(_cursorIndexOfFechaVisita);
        _item.setFechaVisita(_tmpFechaVisita);
        final String _tmpNextScheduleDate;
        _tmpNextScheduleDate = _cursor.getString(_cursorIndexOfNextScheduleDate);
        _item.setNextScheduleDate(_tmpNextScheduleDate);
        final Integer _tmpScheduledDateId;
        if (_cursor.isNull(_cursorIndexOfScheduledDateId)) {
          _tmpScheduledDateId = null;
        } else {
          _tmpScheduledDateId = _cursor.getInt(_cursorIndexOfScheduledDateId);
        }
        _item.setScheduledDateId(_tmpScheduledDateId);
        _result.add(_item);
      }
      // The finished list is returned before the finally block closes the cursor, so the
      // ContactAddress objects hold copied values that stay valid afterwards.
      return _result;
    } finally {
      _cursor.close();
      // Released here together with the cursor because this query runs exactly once; the LiveData
      // readers defer this step to finalize.
      _statement.release();
    }
  }

  // Observes one address by integer id. The LiveData emits null when no row has that id, for
  // example after deleteDireccioneContacto has removed it.
  @Override
  public LiveData<ContactAddress> findDireccionContactoById(final Integer id) {
    final String _sql = "select * from contact_addresses where contact_address_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long, unlike getDireccioncontactoById, which binds its id as text.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses"}, false, new Callable<ContactAddress>() {
      @Override
      public ContactAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
          final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
          final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
          final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
          final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
          final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
          final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
          // A single object or null, rather than a list.
          final ContactAddress _result;
          // Only the first row is read; any further rows with the same id are left unread.
          if(_cursor.moveToFirst()) {
            _result = new ContactAddress();
            // Same null handling as the list readers, written as ternaries: nullable numbers test
            // isNull first, text relies on getString returning null.
            _result.setContactAddressId(_cursor.isNull(_cursorIndexOfContactAddressId) ? null : _cursor.getInt(_cursorIndexOfContactAddressId));
            _result.setContactAddressUniqueId(_cursor.getString(_cursorIndexOfContactAddressUniqueId));
            _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
            _result.setContactUniqueId(_cursor.getString(_cursorIndexOfContactUniqueId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setBusinessName(_cursor.getString(_cursorIndexOfBusinessName));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setTaxNumber(_cursor.getString(_cursorIndexOfTaxNumber));
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _result.setCity(_cursor.getString(_cursorIndexOfCity));
            _result.setLatitude(_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude));
            _result.setBusinessTypeId(_cursor.isNull(_cursorIndexOfBusinessTypeId) ? null : _cursor.getInt(_cursorIndexOfBusinessTypeId));
            _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _result.setZoneId(_cursor.isNull(_cursorIndexOfZoneId) ? null : _cursor.getInt(_cursorIndexOfZoneId));
            _result.setZoneName(_cursor.getString(_cursorIndexOfZoneName));
            _result.setUrlPhoto(_cursor.getString(_cursorIndexOfUrlPhoto));
            _result.setCustom(_cursor.getString(_cursorIndexOfCustom));
            _result.setUrlPhotoPath(_cursor.getString(_cursorIndexOfUrlPhotoPath));
            _result.setHashCode(_cursor.getString(_cursorIndexOfHashCode));
            _result.setDistance(_cursor.isNull(_cursorIndexOfDistance) ? null : _cursor.getDouble(_cursorIndexOfDistance));
            // estado_abm again reads through getInt with no null test, so NULL becomes 0.
            _result.setEstadoAbm(_cursor.getInt(_cursorIndexOfEstadoAbm));
            _result.setCronExpression(_cursor.getString(_cursorIndexOfCronExpression));
            _result.setFechaVisita(_cursor.getString(_cursorIndexOfFechaVisita));
            _result.setNextScheduleDate(_cursor.getString(_cursorIndexOfNextScheduleDate));
            _result.setScheduledDateId(_cursor.isNull(_cursorIndexOfScheduledDateId) ? null : _cursor.getInt(_cursorIndexOfScheduledDateId));
          } else {
            // No match yields null, which the LiveData delivers to observers as is.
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

  // Reads every row once on the calling thread, with no filter and no ORDER BY; like
  // getNewAllDireccionesContactoFull it returns a plain List and releases its query before
  // returning.
  @Override
  public List<ContactAddress> getAllDireccionesContactoFullCron() {
    // Covers both the positive-id rows and the zero or negative-id rows.
    final String _sql = "select * from contact_addresses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_id");
      final int _cursorIndexOfContactAddressUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_address_unique_id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfContactUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfBusinessTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type_id");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
      final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
      final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
      final int _cursorIndexOfUrlPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "url_photo_path");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEstadoAbm = CursorUtil.getColumnIndexOrThrow(_cursor, "estado_abm");
      final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cron_expression");
      final int _cursorIndexOfFechaVisita = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_visita");
      final int _cursorIndexOfNextScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_schedule_date");
      final int _cursorIndexOfScheduledDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_date_id");
      // An empty table gives an empty list.
      final List<ContactAddress> _result = new ArrayList<ContactAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactAddress _item;
        _item = new ContactAddress();
        final Integer _tmpContactAddressId;
        if (_cursor.isNull(_cursorIndexOfContactAddressId)) {
          _tmpContactAddressId = null;
        } else {
          _tmpContactAddressId = _cursor.getInt(_cursorIndexOfContactAddressId);
        }
        _item.setContactAddressId(_tmpContactAddressId);
        final String _tmpContactAddressUniqueId;
        _tmpContactAddressUniqueId = _cursor.getString(_cursorIndexOfContactAddressUniqueId);
        _item.setContactAddressUniqueId(_tmpContactAddressUniqueId);
        final String _tmpContactId;
        _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        _item.setContactId(_tmpContactId);
        final String _tmpContactUniqueId;
        _tmpContactUniqueId = _cursor.getString(_cursorIndexOfContactUniqueId);
        _item.setContactUniqueId(_tmpContactUniqueId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpBusinessName;
        _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpTaxNumber;
        _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
        _item.setTaxNumber(_tmpTaxNumber);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final Integer _tmpBusinessTypeId;
        if (_cursor.isNull(_cursorIndexOfBusinessTypeId)) {
          _tmpBusinessTypeId = null;
        } else {
          _tmpBusinessTypeId = _cursor.getInt(_cursorIndexOfBusinessTypeId);
        }
        _item.setBusinessTypeId(_tmpBusinessTypeId);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        _item.setZoneName(_tmpZoneName);
        final String _tmpUrlPhoto;
        _tmpUrlPhoto = _cursor.getString(_cursorIndexOfUrlPhoto);
        _item.setUrlPhoto(_tmpUrlPhoto);
        final String _tmpCustom;
        _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
        _item.setCustom(_tmpCustom);
        final String _tmpUrlPhotoPath;
        _tmpUrlPhotoPath = _cursor.getString(_cursorIndexOfUrlPhotoPath);
        _item.setUrlPhotoPath(_tmpUrlPhotoPath);
        final String _tmpHashCode;
        _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        _item.setHashCode(_tmpHashCode);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final int _tmpEstadoAbm;
        _tmpEstadoAbm = _cursor.getInt(_cursorIndexOfEstadoAbm);
        _item.setEstadoAbm(_tmpEstadoAbm);
        final String _tmpCronExpression;
        _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
        _item.setCronExpression(_tmpCronExpression);
        final String _tmpFechaVisita;
        _tmpFechaVisita = _cursor.getString(_cursorIndexOfFechaVisita);
        _item.setFechaVisita(_tmpFechaVisita);
        final String _tmpNextScheduleDate;
        _tmpNextScheduleDate = _cursor.getString(_cursorIndexOfNextScheduleDate);
        _item.setNextScheduleDate(_tmpNextScheduleDate);
        final Integer _tmpScheduledDateId;
        if (_cursor.isNull(_cursorIndexOfScheduledDateId)) {
          _tmpScheduledDateId = null;
        } else {
          _tmpScheduledDateId = _cursor.getInt(_cursorIndexOfScheduledDateId);
        }
        _item.setScheduledDateId(_tmpScheduledDateId);
        _result.add(_item);
      }
      // The returned objects carry every column, including cron_expression and next_schedule_date,
      // as stored at the moment of the read.
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the pooled query returns to the pool even when mapping throws.
      _statement.release();
    }
  }

  // Observes how many rows match the filter, by name substring or exact unique id. Unlike
  // findDireccionContactoByFilter, the first placeholder is not passed through upper here, leaving
  // case to LIKE, which in SQLite's default ignores case for ASCII letters.
  @Override
  public LiveData<Integer> getSizeAllContactAddressByFilter(final String filter) {
    // count(*) returns a single row holding 0 when nothing matches.
    final String _sql = "select count(*) from contact_addresses where upper(name) LIKE '%' || ? || '%' OR contact_address_unique_id = ? order by upper(name) asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // The second bind feeds the exact unique-id comparison, as in the list query.
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Because count(*) yields one non-null row, the null branches here only guard; a search
          // with no matches emits 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = (int) (_cursor.getInt(0));
            }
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

  // Counts addresses whose fecha_visita equals day and whose name or unique id matches. Unlike
  // findDireccionContactoByFilterByToday, it does not subtract addresses already visited that day.
  @Override
  public LiveData<Integer> getSizeAllContactAddressByFilterToday(final String filter,
      final String day) {
    // Three arguments: the filter twice, then day as an exact match on fecha_visita.
    final String _sql = "select count(*) from contact_addresses where (upper(name) LIKE '%' || upper(?) || '%' OR contact_address_unique_id = ?) and fecha_visita = ? order by upper(name) asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // A null day binds NULL, so the count is 0.
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // Only contact_addresses is observed, the single table this count reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // getInt on column 0 reads the count; with no match this is 0.
              _result = (int) (_cursor.getInt(0));
            }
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

  // Counts joined pairs of address and history entry rather than distinct addresses: an address
  // with two history entries whose date begins with day counts 2. The address must also have
  // fecha_visita equal to day, and the name or unique-id filter applies.
  @Override
  public LiveData<Integer> getSizeAllContactAddressByFilterVisited(final String filter,
      final String day) {
    // day fills placeholders 3 and 4: an exact match against ca.fecha_visita and a prefix match
    // against hs.date.
    final String _sql = "select count(*) from contact_addresses ca inner join history_scheduled_date hs on ca.contact_address_id = hs.contact_address_id where (upper(ca.name) LIKE '%' || upper(?) || '%' OR ca.contact_address_unique_id = ?) and ca.fecha_visita = ? and hs.date like ? || '%' and hs.contact_address_id = ca.contact_address_id order by upper(name) asc";
    // Four arguments, bound in the order the ? marks appear: filter, filter, day, day.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 4;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // Both tables are observed, so a new history entry for the day raises the count without any
    // change to the address rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_addresses",
        "history_scheduled_date"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Reads the pair count from column 0; a null filter or null day leads to 0 here.
              _result = (int) (_cursor.getInt(0));
            }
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
