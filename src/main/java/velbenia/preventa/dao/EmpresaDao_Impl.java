/*
 * Stores and reads Business records in the SQLite table businesses through Room, copying 34
 * columns to and from the Business getters and setters. Writes go through a reused INSERT OR
 * REPLACE adapter or a shared DELETE statement, and each runs in its own database transaction on
 * the calling thread. Reads return LiveData from the database's invalidation tracker, which runs
 * the query again after the businesses table is reported changed, so an insert or delete here
 * gives observers a fresh result. Currency and POS settings are stored as strings through two
 * converter classes, and nullable integer columns are checked with isNull so that SQL NULL stays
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

import velbenia.preventa.converter.CurrencyConverter;
import velbenia.preventa.converter.PosSettingsConverter;
import velbenia.preventa.model.dominio.response.account.Business;

/**
 * Implements EmpresaDao on top of one RoomDatabase. The insertion adapter and the delete statement
 * are both tied to the database passed to the constructor, and the three queries also build their
 * LiveData from that database.
 */
@SuppressWarnings("unchecked")
public final class EmpresaDao_Impl implements EmpresaDao {
  /**
   * The database that every statement and query here runs against. It also supplies the
   * transaction calls and the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement so it is built once and reused. Each insert call binds
   * one Business through bind below and then executes the statement.
   */
  private final EntityInsertionAdapter<Business> __insertionAdapterOfBusiness;

  /**
   * One DELETE statement shared by every call to deleteAllEmpresas. Each acquire must be paired
   * with a release so the next caller can get the statement back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEmpresas;

  /**
   * Builds only the two statement holders from the given database. No SQL runs here; the
   * statements run later, when the DAO methods call them.
   */
  public EmpresaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBusiness = new EntityInsertionAdapter<Business>(__db) {
      @Override
      public String createQuery() {
        // The column order here is a contract with bind: the Nth column gets parameter N, so
        // adding, removing or moving a column means changing both this list and the bind index
        // that matches it. With OR REPLACE, SQLite deletes any existing row that conflicts on a
        // key or unique constraint and then inserts the new one. Inserting a Business whose key is
        // already stored therefore overwrites every column, including those left null in the new
        // object.
        return "INSERT OR REPLACE INTO `businesses` (`id`,`name`,`nit`,`time_zone`,`logo`,`default_unit`,`date_format`,`time_format`,`theme_color`,`is_active`,`currency`,`pos_settings`,`businessId`,`type`,`status`,`logoUrl`,`locationCount`,`role`,`atcToken`,`atcApiKey`,`taxNumber`,`taxLabel`,`country`,`state`,`city`,`address`,`website`,`mobile`,`email`,`isDemo`,`custom`,`usersCount`,`latestLocationName`,`latestLocationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Business value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer id is widened to long for bindLong. For example, an id of 7 is stored as
          // the integer 7 in parameter 1, the id column.
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNit());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeZone());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        if (value.getDefaultUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDefaultUnit());
        }
        if (value.getDateFormat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateFormat());
        }
        if (value.getTimeFormat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeFormat());
        }
        if (value.getThemeColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThemeColor());
        }
        if (value.getIsActive() == null) {
          stmt.bindNull(10);
        } else {
          // is_active is bound as a plain number, so the column holds whatever integer the object
          // carries. A value of 1 is stored as 1, and null is stored as NULL, not as 0.
          stmt.bindLong(10, value.getIsActive());
        }
        // CurrencyConverter turns the currency object into text before binding, and the column
        // holds only that string. The read path turns it back with currencyConverted, so the two
        // converter methods must agree for a value to survive a save and load. If the converter
        // returns null, the column is set to NULL.
        final String _tmp = CurrencyConverter.currencyToString(value.getCurrency());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // The POS settings go through the same kind of round trip as currency. posSettingsToString
        // produces the stored text here, and posSettingsConverted rebuilds the object when
        // reading. A null from the converter is stored as NULL.
        final String _tmp_1 = PosSettingsConverter.posSettingsToString(value.getPosSettings());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getBusinessId() == null) {
          stmt.bindNull(13);
        } else {
          // businessId is written as its own integer column, separate from id in parameter 1. The
          // queries below filter on id or email, never on this value.
          stmt.bindLong(13, value.getBusinessId());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLogoUrl());
        }
        if (value.getLocationCount() == null) {
          stmt.bindNull(17);
        } else {
          // locationCount is counted like the other Integer fields: a null is stored as SQL NULL
          // rather than 0, so the read path can tell "unknown" apart from zero.
          stmt.bindLong(17, value.getLocationCount());
        }
        if (value.getRole() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRole());
        }
        if (value.getAtcToken() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAtcToken());
        }
        if (value.getAtcApiKey() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAtcApiKey());
        }
        if (value.getTaxNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTaxNumber());
        }
        if (value.getTaxLabel() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTaxLabel());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCity());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAddress());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWebsite());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEmail());
        }
        if (value.getIsDemo() == null) {
          stmt.bindNull(30);
        } else {
          // isDemo is another Integer column. A null goes through bindNull because unboxing it for
          // bindLong would throw before any SQL ran.
          stmt.bindLong(30, value.getIsDemo());
        }
        if (value.getCustom() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCustom());
        }
        if (value.getUsersCount() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getUsersCount());
        }
        if (value.getLatestLocationName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLatestLocationName());
        }
        if (value.getLatestLocationId() == null) {
          stmt.bindNull(34);
        } else {
          // This is the last parameter, so it must equal the count of ? in createQuery. A mismatch
          // leaves a placeholder unbound or asks SQLite for an index that does not exist.
          stmt.bindLong(34, value.getLatestLocationId());
        }
      }
    };
    // Holds the unconditional delete. Because the statement changes businesses, the invalidation
    // tracker tells the LiveData queries below to run again, and they then deliver an empty list
    // or null.
    this.__preparedStmtOfDeleteAllEmpresas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in businesses is removed, however many there are.
        final String _query = "delete from businesses";
        return _query;
      }
    };
  }

  @Override
  public void insertEmpresa(final Business empresa) {
    // A Room check that throws if this blocking call is made while a suspending transaction is
    // open on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds empresa through the adapter's bind method and executes the statement. If
      // SQLite fails, the exception leaves before setTransactionSuccessful, the finally block
      // rolls the transaction back, and the error reaches the caller.
      __insertionAdapterOfBusiness.insert(empresa);
      // Marks the transaction to be committed. Without this call, endTransaction would roll back
      // even an insert that succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so a failed insert always closes its transaction and
      // never leaves the database locked.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEmpresas() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and is handed back in the
    // finally block. Every path out of the method therefore returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEmpresas.acquire();
    __db.beginTransaction();
    try {
      // Executes the delete and returns the number of rows removed, which is discarded here. An
      // empty table simply deletes 0 rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not reused while this transaction is
      // still open. It is also released when the delete threw.
      __preparedStmtOfDeleteAllEmpresas.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Business>> getAllEmpresas() {
    final String _sql = "select * from businesses";
    // Takes a query object from Room's pool with 0 bind arguments, since this SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the businesses table, and the false flag means the callable is not wrapped in a
    // transaction. The same callable, and so the same _statement, is reused on every run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"businesses"}, false, new Callable<List<Business>>() {
      @Override
      public List<Business> call() throws Exception {
        // Runs the SELECT without copying the cursor and without a cancellation signal, and
        // returns a cursor over every row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up by name once per run. getColumnIndexOrThrow throws
          // if a name is missing from the result, so a table without any of these 34 columns fails
          // the whole query instead of leaving a field unset.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfDefaultUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "default_unit");
          final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_format");
          final int _cursorIndexOfTimeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "time_format");
          final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPosSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_settings");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfLocationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCount");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfAtcToken = CursorUtil.getColumnIndexOrThrow(_cursor, "atcToken");
          final int _cursorIndexOfAtcApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "atcApiKey");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfTaxLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "taxLabel");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersCount");
          final int _cursorIndexOfLatestLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestLocationName");
          final int _cursorIndexOfLatestLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestLocationId");
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
          final List<Business> _result = new ArrayList<Business>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in turn, and
          // each row becomes its own Business.
          while(_cursor.moveToNext()) {
            final Business _item;
            _item = new Business();
            final Integer _tmpId;
            // getInt returns 0 for a NULL column, so isNull is checked first. For example, a row
            // with id NULL gets setId(null), not setId(0).
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            // getString is called without an isNull check, so a NULL text column reaches the
            // setter as null.
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setNit(_cursor.getString(_cursorIndexOfNit));
            _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            _item.setLogo(_cursor.getString(_cursorIndexOfLogo));
            _item.setDefaultUnit(_cursor.getString(_cursorIndexOfDefaultUnit));
            _item.setDateFormat(_cursor.getString(_cursorIndexOfDateFormat));
            _item.setTimeFormat(_cursor.getString(_cursorIndexOfTimeFormat));
            _item.setThemeColor(_cursor.getString(_cursorIndexOfThemeColor));
            final Integer _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              // Same null guard as for id. An is_active of NULL stays null on the object, and a
              // stored 1 becomes Integer 1.
              _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _item.setIsActive(_tmpIsActive);
            // The stored text, which may be null, goes straight to currencyConverted. Whatever
            // that method returns becomes the object's currency.
            _item.setCurrency(CurrencyConverter.currencyConverted(_cursor.getString(_cursorIndexOfCurrency)));
            // pos_settings text is turned back into an object by posSettingsConverted, the reverse
            // of the conversion that bind uses.
            _item.setPosSettings(PosSettingsConverter.posSettingsConverted(_cursor.getString(_cursorIndexOfPosSettings)));
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setLogoUrl(_cursor.getString(_cursorIndexOfLogoUrl));
            final Integer _tmpLocationCount;
            if (_cursor.isNull(_cursorIndexOfLocationCount)) {
              _tmpLocationCount = null;
            } else {
              _tmpLocationCount = _cursor.getInt(_cursorIndexOfLocationCount);
            }
            _item.setLocationCount(_tmpLocationCount);
            _item.setRole(_cursor.getString(_cursorIndexOfRole));
            // atcToken and atcApiKey are read back as plain strings, with no conversion in either
            // direction.
            _item.setAtcToken(_cursor.getString(_cursorIndexOfAtcToken));
            _item.setAtcApiKey(_cursor.getString(_cursorIndexOfAtcApiKey));
            _item.setTaxNumber(_cursor.getString(_cursorIndexOfTaxNumber));
            _item.setTaxLabel(_cursor.getString(_cursorIndexOfTaxLabel));
            _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _item.setState(_cursor.getString(_cursorIndexOfState));
            _item.setCity(_cursor.getString(_cursorIndexOfCity));
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
            _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Integer _tmpIsDemo;
            if (_cursor.isNull(_cursorIndexOfIsDemo)) {
              _tmpIsDemo = null;
            } else {
              _tmpIsDemo = _cursor.getInt(_cursorIndexOfIsDemo);
            }
            _item.setIsDemo(_tmpIsDemo);
            _item.setCustom(_cursor.getString(_cursorIndexOfCustom));
            final Integer _tmpUsersCount;
            if (_cursor.isNull(_cursorIndexOfUsersCount)) {
              _tmpUsersCount = null;
            } else {
              _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            }
            _item.setUsersCount(_tmpUsersCount);
            _item.setLatestLocationName(_cursor.getString(_cursorIndexOfLatestLocationName));
            final Integer _tmpLatestLocationId;
            if (_cursor.isNull(_cursorIndexOfLatestLocationId)) {
              _tmpLatestLocationId = null;
            } else {
              _tmpLatestLocationId = _cursor.getInt(_cursorIndexOfLatestLocationId);
            }
            _item.setLatestLocationId(_tmpLatestLocationId);
            // Rows are added in the order the cursor returns them. With no ORDER BY in the query,
            // this code does not fix that order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a converter throws, so a failed run
          // does not leave it open.
          _cursor.close();
        }
      }

      // The pooled query object stays with this callable for as long as the LiveData keeps it,
      // because each re-run reuses it. It goes back to the pool only when the callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Business> getEmpresaById(final String id) {
    final String _sql = "select * from businesses where id = ?";
    // Takes a pooled query with room for 1 bind argument, the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because "id = NULL" is never true in SQL, a null id always
    // gives a LiveData whose value is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Like getAllEmpresas, this runs again whenever businesses changes. A Business inserted later
    // with a matching id therefore appears without calling this method again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"businesses"}, false, new Callable<Business>() {
      @Override
      public Business call() throws Exception {
        // The bound _statement is reused on every run, so the argument given to this method stays
        // fixed for the life of the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 34 name lookups as the list query. A missing column throws here, before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfDefaultUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "default_unit");
          final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_format");
          final int _cursorIndexOfTimeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "time_format");
          final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPosSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_settings");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfLocationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCount");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfAtcToken = CursorUtil.getColumnIndexOrThrow(_cursor, "atcToken");
          final int _cursorIndexOfAtcApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "atcApiKey");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfTaxLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "taxLabel");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersCount");
          final int _cursorIndexOfLatestLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestLocationName");
          final int _cursorIndexOfLatestLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestLocationId");
          final Business _result;
          // Only the first row is read. Zero rows send control to the else branch, and any extra
          // matches are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Business();
            final Integer _tmpId;
            // The null guard matters because getInt would turn a NULL id into 0. The object keeps
            // null instead.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setNit(_cursor.getString(_cursorIndexOfNit));
            _result.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
            _result.setDefaultUnit(_cursor.getString(_cursorIndexOfDefaultUnit));
            _result.setDateFormat(_cursor.getString(_cursorIndexOfDateFormat));
            _result.setTimeFormat(_cursor.getString(_cursorIndexOfTimeFormat));
            _result.setThemeColor(_cursor.getString(_cursorIndexOfThemeColor));
            final Integer _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _result.setIsActive(_tmpIsActive);
            // Currency text is rebuilt through the same converter call as in the list query, so
            // both reads give the same object for the same row.
            _result.setCurrency(CurrencyConverter.currencyConverted(_cursor.getString(_cursorIndexOfCurrency)));
            _result.setPosSettings(PosSettingsConverter.posSettingsConverted(_cursor.getString(_cursorIndexOfPosSettings)));
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            // businessId keeps null when the column is NULL, the same way as the other Integer
            // fields.
            _result.setBusinessId(_tmpBusinessId);
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _result.setLogoUrl(_cursor.getString(_cursorIndexOfLogoUrl));
            final Integer _tmpLocationCount;
            if (_cursor.isNull(_cursorIndexOfLocationCount)) {
              _tmpLocationCount = null;
            } else {
              _tmpLocationCount = _cursor.getInt(_cursorIndexOfLocationCount);
            }
            _result.setLocationCount(_tmpLocationCount);
            _result.setRole(_cursor.getString(_cursorIndexOfRole));
            _result.setAtcToken(_cursor.getString(_cursorIndexOfAtcToken));
            _result.setAtcApiKey(_cursor.getString(_cursorIndexOfAtcApiKey));
            _result.setTaxNumber(_cursor.getString(_cursorIndexOfTaxNumber));
            _result.setTaxLabel(_cursor.getString(_cursorIndexOfTaxLabel));
            _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _result.setState(_cursor.getString(_cursorIndexOfState));
            _result.setCity(_cursor.getString(_cursorIndexOfCity));
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _result.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Integer _tmpIsDemo;
            if (_cursor.isNull(_cursorIndexOfIsDemo)) {
              _tmpIsDemo = null;
            } else {
              _tmpIsDemo = _cursor.getInt(_cursorIndexOfIsDemo);
            }
            _result.setIsDemo(_tmpIsDemo);
            _result.setCustom(_cursor.getString(_cursorIndexOfCustom));
            final Integer _tmpUsersCount;
            if (_cursor.isNull(_cursorIndexOfUsersCount)) {
              _tmpUsersCount = null;
            } else {
              _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            }
            _result.setUsersCount(_tmpUsersCount);
            _result.setLatestLocationName(_cursor.getString(_cursorIndexOfLatestLocationName));
            final Integer _tmpLatestLocationId;
            if (_cursor.isNull(_cursorIndexOfLatestLocationId)) {
              _tmpLatestLocationId = null;
            } else {
              _tmpLatestLocationId = _cursor.getInt(_cursorIndexOfLatestLocationId);
            }
            _result.setLatestLocationId(_tmpLatestLocationId);
          } else {
            // No row matched, so observers receive null rather than an empty Business.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether a row was found, none matched, or reading a column threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the single-argument query to the pool only when this callable is collected.
        // Until then it keeps the bound id.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Business> findEmpresaByNombre(final String email) {
    final String _sql = "select * from businesses where email = ?";
    // A pooled query with one slot, which is filled with the email argument below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email binds SQL NULL, and "email = NULL" matches nothing, so the LiveData's value is
    // null. An email that is stored only as NULL can't be found this way.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    // Watches businesses, so inserting or deleting any business row runs this lookup again, even
    // when the change does not involve the given email.
    return __db.getInvalidationTracker().createLiveData(new String[]{"businesses"}, false, new Callable<Business>() {
      @Override
      public Business call() throws Exception {
        // Each run opens a fresh cursor over the rows whose email matches, using the argument
        // bound when the method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfDefaultUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "default_unit");
          final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "date_format");
          final int _cursorIndexOfTimeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "time_format");
          final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPosSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_settings");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfLocationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCount");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfAtcToken = CursorUtil.getColumnIndexOrThrow(_cursor, "atcToken");
          final int _cursorIndexOfAtcApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "atcApiKey");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfTaxLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "taxLabel");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usersCount");
          final int _cursorIndexOfLatestLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestLocationName");
          final int _cursorIndexOfLatestLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestLocationId");
          final Business _result;
          // If several rows share the email, only the first returned is used. The query has no
          // ORDER BY, so this code does not decide which of them comes first.
          if(_cursor.moveToFirst()) {
            _result = new Business();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // A non-NULL id is read with getInt and boxed into an Integer for setId.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setNit(_cursor.getString(_cursorIndexOfNit));
            _result.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
            _result.setDefaultUnit(_cursor.getString(_cursorIndexOfDefaultUnit));
            _result.setDateFormat(_cursor.getString(_cursorIndexOfDateFormat));
            _result.setTimeFormat(_cursor.getString(_cursorIndexOfTimeFormat));
            _result.setThemeColor(_cursor.getString(_cursorIndexOfThemeColor));
            final Integer _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _result.setIsActive(_tmpIsActive);
            // The currency column may hold NULL, and that null is passed to currencyConverted as
            // it is.
            _result.setCurrency(CurrencyConverter.currencyConverted(_cursor.getString(_cursorIndexOfCurrency)));
            _result.setPosSettings(PosSettingsConverter.posSettingsConverted(_cursor.getString(_cursorIndexOfPosSettings)));
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _result.setBusinessId(_tmpBusinessId);
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _result.setLogoUrl(_cursor.getString(_cursorIndexOfLogoUrl));
            final Integer _tmpLocationCount;
            if (_cursor.isNull(_cursorIndexOfLocationCount)) {
              _tmpLocationCount = null;
            } else {
              _tmpLocationCount = _cursor.getInt(_cursorIndexOfLocationCount);
            }
            _result.setLocationCount(_tmpLocationCount);
            _result.setRole(_cursor.getString(_cursorIndexOfRole));
            _result.setAtcToken(_cursor.getString(_cursorIndexOfAtcToken));
            _result.setAtcApiKey(_cursor.getString(_cursorIndexOfAtcApiKey));
            _result.setTaxNumber(_cursor.getString(_cursorIndexOfTaxNumber));
            _result.setTaxLabel(_cursor.getString(_cursorIndexOfTaxLabel));
            _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _result.setState(_cursor.getString(_cursorIndexOfState));
            _result.setCity(_cursor.getString(_cursorIndexOfCity));
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _result.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Integer _tmpIsDemo;
            if (_cursor.isNull(_cursorIndexOfIsDemo)) {
              _tmpIsDemo = null;
            } else {
              _tmpIsDemo = _cursor.getInt(_cursorIndexOfIsDemo);
            }
            // isDemo keeps null for a NULL column instead of becoming 0, so callers can tell an
            // unset value apart from 0.
            _result.setIsDemo(_tmpIsDemo);
            _result.setCustom(_cursor.getString(_cursorIndexOfCustom));
            final Integer _tmpUsersCount;
            if (_cursor.isNull(_cursorIndexOfUsersCount)) {
              _tmpUsersCount = null;
            } else {
              _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            }
            _result.setUsersCount(_tmpUsersCount);
            _result.setLatestLocationName(_cursor.getString(_cursorIndexOfLatestLocationName));
            final Integer _tmpLatestLocationId;
            if (_cursor.isNull(_cursorIndexOfLatestLocationId)) {
              _tmpLatestLocationId = null;
            } else {
              _tmpLatestLocationId = _cursor.getInt(_cursorIndexOfLatestLocationId);
            }
            // latestLocationId is the last field set. After this line the Business has every
            // column copied from the first matching row.
            _result.setLatestLocationId(_tmpLatestLocationId);
          } else {
            // No row has this email, so observers receive null.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a converter or column read threw partway
          // through the row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled one-argument query only when the callable is garbage-collected. Each
        // re-run of the LiveData uses the same bound email until then.
        _statement.release();
      }
    });
  }
}
