/*
 * Stores and reads Variation rows in the variations table through Room on SQLite. Writes go
 * through a reusable insert adapter and two shared prepared statements, and each write runs inside
 * its own transaction on the calling thread. Reads come in two kinds: LiveData queries that Room
 * re-runs whenever the variations table changes, and a paged search that reloads when either
 * variations or products changes. Every read maps the same 22 columns back onto a fresh Variation,
 * so the insert's column list, the bind positions and each mapper's cursor lookups must stay
 * aligned. The object holds only the database handle and the three prepared writers, which are
 * wired up once in the constructor.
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

import velbenia.preventa.model.dominio.response.product.Variation;

/**
 * Implements VariacionDao against a single RoomDatabase. No instance state is held beyond the
 * database and the three writers, so one instance can serve every caller for the database's
 * lifetime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VariacionDao_Impl implements VariacionDao {
  // Database behind every query, transaction and invalidation tracker lookup below. All methods
  // share this one handle.
  private final RoomDatabase __db;

  // Writes a whole Variation as one row. The adapter asks createQuery for its SQL and binds fresh
  // values on each insert.
  private final EntityInsertionAdapter<Variation> __insertionAdapterOfVariation;

  // Shared statement that clears the table. A single compiled copy is handed out by acquire and
  // must be given back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVariaciones;

  // Shared statement that subtracts a quantity from one row's stock. Its two placeholders are
  // bound again on every call to actualizarStock.
  private final SharedSQLiteStatement __preparedStmtOfActualizarStock;

  // Wires the three writers to the given database. Each writer supplies its SQL on demand through
  // createQuery.
  public VariacionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs the INSERT text with a bind method that fills its 22 placeholders
    // from one Variation.
    this.__insertionAdapterOfVariation = new EntityInsertionAdapter<Variation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder positions 1 to 22, which bind below uses. With
        // OR REPLACE, a row whose key already exists is removed and written again, so every column
        // takes the new value. That includes nulls for any field left unset on the Variation
        // passed in.
        return "INSERT OR REPLACE INTO `variations` (`id`,`name`,`name_view`,`sub_sku`,`default_purchase_price`,`dpp_inc_tax`,`profit_percent`,`default_sell_price`,`sell_price_inc_tax`,`variation_value_id`,`product_id`,`product_variation_id`,`ncreated_atame`,`updated_at`,`deleted_at`,`stock`,`barcode_type`,`cantidad`,`subtotal`,`enable_stock`,`nuevo_stock`,`notas`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every field is checked for null first because bindLong, bindString and bindDouble take
      // unboxed or non-null values. A null getter result becomes SQL NULL at the same position
      // instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, Variation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // id is bound as a 64-bit integer into placeholder 1, the first column in the INSERT
          // list.
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameView() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameView());
        }
        if (value.getSubSku() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubSku());
        }
        if (value.getDefaultPurchasePrice() == null) {
          stmt.bindNull(5);
        } else {
          // Prices and the profit percentage are carried as text. They are bound with bindString
          // and stored exactly as the strings given, with no numeric parsing on the way in.
          stmt.bindString(5, value.getDefaultPurchasePrice());
        }
        if (value.getDppIncTax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDppIncTax());
        }
        if (value.getProfitPercent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfitPercent());
        }
        if (value.getDefaultSellPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultSellPrice());
        }
        if (value.getSellPriceIncTax() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSellPriceIncTax());
        }
        if (value.getVariationValueId() == null) {
          stmt.bindNull(10);
        } else {
          // variation_value_id, product_id and product_variation_id are stored as integers.
          // product_id is the column the paged search joins to products on.
          stmt.bindLong(10, value.getVariationValueId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getProductId());
        }
        if (value.getProductVariationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getProductVariationId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          // createdAt is written to the column named ncreated_atame. Every reader below looks it
          // up by that same name.
          stmt.bindString(13, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeletedAt());
        }
        if (value.getStock() == null) {
          stmt.bindNull(16);
        } else {
          // stock is the value that actualizarStock later decrements in place with SQL arithmetic.
          stmt.bindLong(16, value.getStock());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBarcodeType());
        }
        if (value.getCantidad() == null) {
          stmt.bindNull(18);
        } else {
          // cantidad and subtotal are bound as doubles at positions 18 and 19.
          stmt.bindDouble(18, value.getCantidad());
        }
        if (value.getSubtotal() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getSubtotal());
        }
        if (value.getEnableStock() == null) {
          stmt.bindNull(20);
        } else {
          // enable_stock and nuevo_stock are bound as integers at positions 20 and 21.
          stmt.bindLong(20, value.getEnableStock());
        }
        if (value.getNuevoStock() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getNuevoStock());
        }
        if (value.getNotas() == null) {
          stmt.bindNull(22);
        } else {
          // notas closes the list at position 22. Adding a column means extending the INSERT text,
          // adding a bind at the next index, and adding a matching read in each of the four
          // mappers below.
          stmt.bindString(22, value.getNotas());
        }
      }
    };
    // Deletes every row, with no condition. It has no parameters, so the same compiled statement
    // can be reused as-is.
    this.__preparedStmtOfDeleteAllVariaciones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, the delete removes every row in the table on each call.
        final String _query = "delete from variations";
        return _query;
      }
    };
    // The stock statement keeps its SQL fixed, and only the bound amount and id change between
    // calls.
    this.__preparedStmtOfActualizarStock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the amount taken from stock and parameter 2 is the row id. The
        // subtraction happens inside SQL, so the current value is read and written in a single
        // statement rather than fetched first. With stock 10 and an amount of 3, the row ends at
        // 7. The SQL sets no lower bound, so stock 2 minus 5 stores -3, and a negative amount
        // raises stock.
        final String _query = "update variations set stock = (stock - ?) where id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one row inside its own transaction, on the calling thread.
  @Override
  public void insertVariacion(final Variation variation) {
    // This is Room's guard against running this blocking call inside a suspending transaction on
    // the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the Variation's fields and executes the INSERT OR REPLACE once for this
      // single entity.
      __insertionAdapterOfVariation.insert(variation);
      // Marking the transaction successful is what makes endTransaction commit. If insert throws,
      // this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  // Empties the variations table. Active LiveData reads below are refreshed after the commit:
  // getAllVariaciones then emits an empty list and getVariacionById emits null.
  @Override
  public void deleteAllVariaciones() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally, so the
    // shared copy is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVariaciones.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next caller reuse the compiled delete instead of
      // preparing it again.
      __preparedStmtOfDeleteAllVariaciones.release(_stmt);
    }
  }

  // Subtracts cantidad from the stock of the row whose id is variationId, in one transaction.
  @Override
  public void actualizarStock(final Integer variationId, final Long cantidad) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled UPDATE. It is bound fresh below, so values from an earlier call
    // never leak into this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfActualizarStock.acquire();
    // The binding order is the reverse of the parameter list: cantidad goes into placeholder 1 and
    // variationId into placeholder 2, matching the SQL text.
    int _argIndex = 1;
    if (cantidad == null) {
      // A null amount makes stock - NULL evaluate to NULL in SQL, so the matched row's stock
      // becomes NULL.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, cantidad);
    }
    _argIndex = 2;
    if (variationId == null) {
      // A null id compares as unknown against every row, so no row is updated and the call
      // finishes without error.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, variationId);
    }
    // The transaction opens only after both values are bound, so a bind failure never leaves it
    // open.
    __db.beginTransaction();
    try {
      // An id that matches no row updates nothing and raises no error. The affected-row count is
      // not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released even on failure, so the next call can bind new values to the same compiled
      // statement.
      __preparedStmtOfActualizarStock.release(_stmt);
    }
  }

  // Returns a LiveData of every row. The query has no ORDER BY, so the rows come in whatever order
  // SQLite yields them.
  @Override
  public LiveData<List<Variation>> getAllVariaciones() {
    final String _sql = "select * from variations";
    // No arguments are bound. This query object lives as long as the callable below and is reused
    // on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever a write invalidates the variations table while the
    // LiveData is active. The false argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"variations"}, false, new Callable<List<Variation>>() {
      @Override
      public List<Variation> call() throws Exception {
        // A new cursor is opened on each run and closed in finally, so each refresh reads the
        // table's current contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, before the loop. getColumnIndexOrThrow
          // fails fast if the result lacks any of the 22 names, rather than reading a wrong
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameView = CursorUtil.getColumnIndexOrThrow(_cursor, "name_view");
          final int _cursorIndexOfSubSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_sku");
          final int _cursorIndexOfDefaultPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_purchase_price");
          final int _cursorIndexOfDppIncTax = CursorUtil.getColumnIndexOrThrow(_cursor, "dpp_inc_tax");
          final int _cursorIndexOfProfitPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_percent");
          final int _cursorIndexOfDefaultSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sell_price");
          final int _cursorIndexOfSellPriceIncTax = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_price_inc_tax");
          final int _cursorIndexOfVariationValueId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_value_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProductVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_variation_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ncreated_atame");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
          final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfEnableStock = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_stock");
          final int _cursorIndexOfNuevoStock = CursorUtil.getColumnIndexOrThrow(_cursor, "nuevo_stock");
          final int _cursorIndexOfNotas = CursorUtil.getColumnIndexOrThrow(_cursor, "notas");
          // Capacity comes from the row count, so an empty table returns an empty list, never
          // null.
          final List<Variation> _result = new ArrayList<Variation>(_cursor.getCount());
          // Each pass builds one Variation from the current row until the cursor runs out.
          while(_cursor.moveToNext()) {
            final Variation _item;
            _item = new Variation();
            final Long _tmpId;
            // The primitive cursor getters cannot return null, so NULL is checked first to keep
            // the boxed field null instead of storing a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            // Text columns need no check, because getString returns null for a NULL cell.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpNameView;
            _tmpNameView = _cursor.getString(_cursorIndexOfNameView);
            _item.setNameView(_tmpNameView);
            final String _tmpSubSku;
            _tmpSubSku = _cursor.getString(_cursorIndexOfSubSku);
            _item.setSubSku(_tmpSubSku);
            final String _tmpDefaultPurchasePrice;
            _tmpDefaultPurchasePrice = _cursor.getString(_cursorIndexOfDefaultPurchasePrice);
            _item.setDefaultPurchasePrice(_tmpDefaultPurchasePrice);
            final String _tmpDppIncTax;
            _tmpDppIncTax = _cursor.getString(_cursorIndexOfDppIncTax);
            _item.setDppIncTax(_tmpDppIncTax);
            final String _tmpProfitPercent;
            _tmpProfitPercent = _cursor.getString(_cursorIndexOfProfitPercent);
            _item.setProfitPercent(_tmpProfitPercent);
            final String _tmpDefaultSellPrice;
            _tmpDefaultSellPrice = _cursor.getString(_cursorIndexOfDefaultSellPrice);
            _item.setDefaultSellPrice(_tmpDefaultSellPrice);
            final String _tmpSellPriceIncTax;
            _tmpSellPriceIncTax = _cursor.getString(_cursorIndexOfSellPriceIncTax);
            _item.setSellPriceIncTax(_tmpSellPriceIncTax);
            final Integer _tmpVariationValueId;
            if (_cursor.isNull(_cursorIndexOfVariationValueId)) {
              _tmpVariationValueId = null;
            } else {
              // variation_value_id is read as an int into an Integer, while the product ids are
              // read as longs.
              _tmpVariationValueId = _cursor.getInt(_cursorIndexOfVariationValueId);
            }
            _item.setVariationValueId(_tmpVariationValueId);
            final Long _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            }
            _item.setProductId(_tmpProductId);
            final Long _tmpProductVariationId;
            if (_cursor.isNull(_cursorIndexOfProductVariationId)) {
              _tmpProductVariationId = null;
            } else {
              _tmpProductVariationId = _cursor.getLong(_cursorIndexOfProductVariationId);
            }
            _item.setProductVariationId(_tmpProductVariationId);
            final String _tmpCreatedAt;
            // createdAt comes from the ncreated_atame column, which the insert fills at the same
            // position.
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            final Long _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getLong(_cursorIndexOfStock);
            }
            _item.setStock(_tmpStock);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            _item.setBarcodeType(_tmpBarcodeType);
            final Float _tmpCantidad;
            if (_cursor.isNull(_cursorIndexOfCantidad)) {
              _tmpCantidad = null;
            } else {
              // cantidad is read back with getFloat into a Float, whereas subtotal is read with
              // getDouble into a Double.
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
            final Integer _tmpEnableStock;
            if (_cursor.isNull(_cursorIndexOfEnableStock)) {
              _tmpEnableStock = null;
            } else {
              _tmpEnableStock = _cursor.getInt(_cursorIndexOfEnableStock);
            }
            _item.setEnableStock(_tmpEnableStock);
            final Long _tmpNuevoStock;
            if (_cursor.isNull(_cursorIndexOfNuevoStock)) {
              _tmpNuevoStock = null;
            } else {
              _tmpNuevoStock = _cursor.getLong(_cursorIndexOfNuevoStock);
            }
            _item.setNuevoStock(_tmpNuevoStock);
            final String _tmpNotas;
            _tmpNotas = _cursor.getString(_cursorIndexOfNotas);
            _item.setNotas(_tmpNotas);
            // Each row yields a new Variation, so every refresh delivers objects that are separate
            // from those of the previous one.
            _result.add(_item);
          }
          // The finished list is what the LiveData emits to its observers for this run.
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup throws.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is finalized, because the LiveData
      // may re-run it for as long as the callable stays reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData holding the row with the given id, or null when there is none. The id
  // arrives as a String and is bound with bindString.
  @Override
  public LiveData<Variation> getVariacionById(final String id) {
    final String _sql = "select * from variations where id = ?";
    // One argument slot is used. Binding happens once here, so every re-run of the callable looks
    // up the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, and id = NULL matches nothing, so the LiveData emits null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Watches only the variations table, so a write to that table triggers a fresh lookup by the
    // same id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"variations"}, false, new Callable<Variation>() {
      @Override
      public Variation call() throws Exception {
        // The cursor is opened fresh on each re-run and closed in finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameView = CursorUtil.getColumnIndexOrThrow(_cursor, "name_view");
          final int _cursorIndexOfSubSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_sku");
          final int _cursorIndexOfDefaultPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_purchase_price");
          final int _cursorIndexOfDppIncTax = CursorUtil.getColumnIndexOrThrow(_cursor, "dpp_inc_tax");
          final int _cursorIndexOfProfitPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_percent");
          final int _cursorIndexOfDefaultSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sell_price");
          final int _cursorIndexOfSellPriceIncTax = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_price_inc_tax");
          final int _cursorIndexOfVariationValueId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_value_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProductVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_variation_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ncreated_atame");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
          final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfEnableStock = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_stock");
          final int _cursorIndexOfNuevoStock = CursorUtil.getColumnIndexOrThrow(_cursor, "nuevo_stock");
          final int _cursorIndexOfNotas = CursorUtil.getColumnIndexOrThrow(_cursor, "notas");
          // Declared final without a value, so each branch of the if below must assign it exactly
          // once.
          final Variation _result;
          // moveToFirst takes only the first match, and any further rows returned for the id are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new Variation();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpNameView;
            _tmpNameView = _cursor.getString(_cursorIndexOfNameView);
            _result.setNameView(_tmpNameView);
            final String _tmpSubSku;
            _tmpSubSku = _cursor.getString(_cursorIndexOfSubSku);
            _result.setSubSku(_tmpSubSku);
            final String _tmpDefaultPurchasePrice;
            _tmpDefaultPurchasePrice = _cursor.getString(_cursorIndexOfDefaultPurchasePrice);
            _result.setDefaultPurchasePrice(_tmpDefaultPurchasePrice);
            final String _tmpDppIncTax;
            _tmpDppIncTax = _cursor.getString(_cursorIndexOfDppIncTax);
            _result.setDppIncTax(_tmpDppIncTax);
            final String _tmpProfitPercent;
            _tmpProfitPercent = _cursor.getString(_cursorIndexOfProfitPercent);
            _result.setProfitPercent(_tmpProfitPercent);
            final String _tmpDefaultSellPrice;
            _tmpDefaultSellPrice = _cursor.getString(_cursorIndexOfDefaultSellPrice);
            _result.setDefaultSellPrice(_tmpDefaultSellPrice);
            final String _tmpSellPriceIncTax;
            _tmpSellPriceIncTax = _cursor.getString(_cursorIndexOfSellPriceIncTax);
            _result.setSellPriceIncTax(_tmpSellPriceIncTax);
            final Integer _tmpVariationValueId;
            if (_cursor.isNull(_cursorIndexOfVariationValueId)) {
              _tmpVariationValueId = null;
            } else {
              _tmpVariationValueId = _cursor.getInt(_cursorIndexOfVariationValueId);
            }
            _result.setVariationValueId(_tmpVariationValueId);
            final Long _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            }
            _result.setProductId(_tmpProductId);
            final Long _tmpProductVariationId;
            if (_cursor.isNull(_cursorIndexOfProductVariationId)) {
              _tmpProductVariationId = null;
            } else {
              _tmpProductVariationId = _cursor.getLong(_cursorIndexOfProductVariationId);
            }
            _result.setProductVariationId(_tmpProductVariationId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _result.setDeletedAt(_tmpDeletedAt);
            final Long _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getLong(_cursorIndexOfStock);
            }
            _result.setStock(_tmpStock);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            _result.setBarcodeType(_tmpBarcodeType);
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
            final Integer _tmpEnableStock;
            if (_cursor.isNull(_cursorIndexOfEnableStock)) {
              _tmpEnableStock = null;
            } else {
              _tmpEnableStock = _cursor.getInt(_cursorIndexOfEnableStock);
            }
            _result.setEnableStock(_tmpEnableStock);
            final Long _tmpNuevoStock;
            if (_cursor.isNull(_cursorIndexOfNuevoStock)) {
              _tmpNuevoStock = null;
            } else {
              _tmpNuevoStock = _cursor.getLong(_cursorIndexOfNuevoStock);
            }
            _result.setNuevoStock(_tmpNuevoStock);
            final String _tmpNotas;
            _tmpNotas = _cursor.getString(_cursorIndexOfNotas);
            _result.setNotas(_tmpNotas);
          } else {
            // When no row matches, including after deleteAllVariaciones, the result is null rather
            // than an empty Variation, so observers must handle null.
            _result = null;
          }
          // Returns the single mapped row or null, which the LiveData passes on to observers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once this callable is finalized, for the same reason as in
      // getAllVariaciones.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns all rows whose name equals nombre. This is exact equality, unlike the upper-cased
  // prefix LIKE used by the paged search.
  @Override
  public LiveData<List<Variation>> findVariacionByNombre(final String nombre) {
    final String _sql = "select * from variations where name = ?";
    // One slot is used for the name. It is bound once, so later re-runs keep searching for the
    // same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nombre == null) {
      // A null name matches no row, giving an empty list rather than the rows whose name is NULL.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    // Like the other LiveData reads, this one is refreshed whenever the variations table is
    // written.
    return __db.getInvalidationTracker().createLiveData(new String[]{"variations"}, false, new Callable<List<Variation>>() {
      @Override
      public List<Variation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameView = CursorUtil.getColumnIndexOrThrow(_cursor, "name_view");
          final int _cursorIndexOfSubSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_sku");
          final int _cursorIndexOfDefaultPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_purchase_price");
          final int _cursorIndexOfDppIncTax = CursorUtil.getColumnIndexOrThrow(_cursor, "dpp_inc_tax");
          final int _cursorIndexOfProfitPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_percent");
          final int _cursorIndexOfDefaultSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sell_price");
          final int _cursorIndexOfSellPriceIncTax = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_price_inc_tax");
          final int _cursorIndexOfVariationValueId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_value_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProductVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_variation_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ncreated_atame");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
          final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfEnableStock = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_stock");
          final int _cursorIndexOfNuevoStock = CursorUtil.getColumnIndexOrThrow(_cursor, "nuevo_stock");
          final int _cursorIndexOfNotas = CursorUtil.getColumnIndexOrThrow(_cursor, "notas");
          // Several rows may share a name, which is why this read collects a list while the id
          // lookup keeps only the first row.
          final List<Variation> _result = new ArrayList<Variation>(_cursor.getCount());
          // Iterates every match, mapping the 22 columns of each row into a new Variation in the
          // same way as getAllVariaciones.
          while(_cursor.moveToNext()) {
            final Variation _item;
            _item = new Variation();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpNameView;
            _tmpNameView = _cursor.getString(_cursorIndexOfNameView);
            _item.setNameView(_tmpNameView);
            final String _tmpSubSku;
            _tmpSubSku = _cursor.getString(_cursorIndexOfSubSku);
            _item.setSubSku(_tmpSubSku);
            final String _tmpDefaultPurchasePrice;
            _tmpDefaultPurchasePrice = _cursor.getString(_cursorIndexOfDefaultPurchasePrice);
            _item.setDefaultPurchasePrice(_tmpDefaultPurchasePrice);
            final String _tmpDppIncTax;
            _tmpDppIncTax = _cursor.getString(_cursorIndexOfDppIncTax);
            _item.setDppIncTax(_tmpDppIncTax);
            final String _tmpProfitPercent;
            _tmpProfitPercent = _cursor.getString(_cursorIndexOfProfitPercent);
            _item.setProfitPercent(_tmpProfitPercent);
            final String _tmpDefaultSellPrice;
            _tmpDefaultSellPrice = _cursor.getString(_cursorIndexOfDefaultSellPrice);
            _item.setDefaultSellPrice(_tmpDefaultSellPrice);
            final String _tmpSellPriceIncTax;
            _tmpSellPriceIncTax = _cursor.getString(_cursorIndexOfSellPriceIncTax);
            _item.setSellPriceIncTax(_tmpSellPriceIncTax);
            final Integer _tmpVariationValueId;
            if (_cursor.isNull(_cursorIndexOfVariationValueId)) {
              _tmpVariationValueId = null;
            } else {
              _tmpVariationValueId = _cursor.getInt(_cursorIndexOfVariationValueId);
            }
            _item.setVariationValueId(_tmpVariationValueId);
            final Long _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            }
            _item.setProductId(_tmpProductId);
            final Long _tmpProductVariationId;
            if (_cursor.isNull(_cursorIndexOfProductVariationId)) {
              _tmpProductVariationId = null;
            } else {
              _tmpProductVariationId = _cursor.getLong(_cursorIndexOfProductVariationId);
            }
            _item.setProductVariationId(_tmpProductVariationId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            final Long _tmpStock;
            if (_cursor.isNull(_cursorIndexOfStock)) {
              _tmpStock = null;
            } else {
              _tmpStock = _cursor.getLong(_cursorIndexOfStock);
            }
            _item.setStock(_tmpStock);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            _item.setBarcodeType(_tmpBarcodeType);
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
            final Integer _tmpEnableStock;
            if (_cursor.isNull(_cursorIndexOfEnableStock)) {
              _tmpEnableStock = null;
            } else {
              _tmpEnableStock = _cursor.getInt(_cursorIndexOfEnableStock);
            }
            _item.setEnableStock(_tmpEnableStock);
            final Long _tmpNuevoStock;
            if (_cursor.isNull(_cursorIndexOfNuevoStock)) {
              _tmpNuevoStock = null;
            } else {
              _tmpNuevoStock = _cursor.getLong(_cursorIndexOfNuevoStock);
            }
            _item.setNuevoStock(_tmpNuevoStock);
            final String _tmpNotas;
            _tmpNotas = _cursor.getString(_cursorIndexOfNotas);
            _item.setNotas(_tmpNotas);
            // Rows are appended in cursor order. The query has no ORDER BY, so no particular order
            // is promised.
            _result.add(_item);
          }
          // The list may be empty but is never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back once the callable is finalized, after which no re-run can use
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds a paged, name-sorted search over variations whose products are neither default nor
  // inactive, filtered by a category code and a search word.
  @Override
  public DataSource.Factory<Integer, Variation> getAllVariationFilterPaged(final Integer code,
      final String word) {
    // A row matches when p.category_id equals code, or when code is -1, and in either case the
    // upper-cased name_view starts with the upper-cased word or sub_sku equals word exactly.
    // Products with is_default or is_inactive other than 0 are excluded. For example, code 5 with
    // word "ab" keeps a variation named "Abc" only in category 5, while code -1 with the same word
    // keeps it in any category.
    final String _sql = "SELECT v.* FROM variations v inner join products p on v.product_id = p.id where ((p.category_id = ? and (upper(v.name_view) like (upper(?) || '%')  or v.sub_sku = ?)) or (-1 = ? and (upper(v.name_view) like upper(?) || '%' or v.sub_sku = ?))) and p.is_default = 0 and p.is_inactive = 0 ORDER BY upper(v.name_view) ASC";
    // Six placeholders are used: code fills positions 1 and 4, and word fills positions 2, 3, 5
    // and 6, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null code makes both p.category_id = NULL and -1 = NULL unknown, so no row passes the
    // filter.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, code);
    }
    _argIndex = 2;
    // A null word makes both the LIKE test and the sub_sku test unknown, so the search returns no
    // rows.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      // word is passed in unescaped, so a % or _ inside it acts as a LIKE wildcard in the prefix
      // match. The exact sub_sku comparison treats those characters literally.
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 3;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Placeholder 4 repeats code for the -1 = ? test, which selects the all-categories branch.
    _argIndex = 4;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, code);
    }
    // Placeholders 5 and 6 repeat word for the all-categories branch, mirroring positions 2 and 3.
    _argIndex = 5;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 6;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // The factory returns a new data source each time the pager asks for one. All of them share
    // the single statement bound above.
    return new DataSource.Factory<Integer, Variation>() {
      @Override
      public LimitOffsetDataSource<Variation> create() {
        // LimitOffsetDataSource pages the statement by LIMIT and OFFSET and invalidates itself
        // when variations or products changes, because the join and the filters read both tables.
        return new LimitOffsetDataSource<Variation>(__db, _statement, false, new String[] {"variations","products"}) {
          @Override
          protected List<Variation> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfNameView = CursorUtil.getColumnIndexOrThrow(cursor, "name_view");
            final int _cursorIndexOfSubSku = CursorUtil.getColumnIndexOrThrow(cursor, "sub_sku");
            final int _cursorIndexOfDefaultPurchasePrice = CursorUtil.getColumnIndexOrThrow(cursor, "default_purchase_price");
            final int _cursorIndexOfDppIncTax = CursorUtil.getColumnIndexOrThrow(cursor, "dpp_inc_tax");
            final int _cursorIndexOfProfitPercent = CursorUtil.getColumnIndexOrThrow(cursor, "profit_percent");
            final int _cursorIndexOfDefaultSellPrice = CursorUtil.getColumnIndexOrThrow(cursor, "default_sell_price");
            final int _cursorIndexOfSellPriceIncTax = CursorUtil.getColumnIndexOrThrow(cursor, "sell_price_inc_tax");
            final int _cursorIndexOfVariationValueId = CursorUtil.getColumnIndexOrThrow(cursor, "variation_value_id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
            final int _cursorIndexOfProductVariationId = CursorUtil.getColumnIndexOrThrow(cursor, "product_variation_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "ncreated_atame");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
            final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(cursor, "stock");
            final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(cursor, "barcode_type");
            final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(cursor, "subtotal");
            final int _cursorIndexOfEnableStock = CursorUtil.getColumnIndexOrThrow(cursor, "enable_stock");
            final int _cursorIndexOfNuevoStock = CursorUtil.getColumnIndexOrThrow(cursor, "nuevo_stock");
            final int _cursorIndexOfNotas = CursorUtil.getColumnIndexOrThrow(cursor, "notas");
            // Sized to this page's row count, so a page past the end yields an empty list.
            final List<Variation> _result = new ArrayList<Variation>(cursor.getCount());
            // The cursor covers only the current page, so this loop never sees rows from other
            // pages.
            while(cursor.moveToNext()) {
              final Variation _item;
              _item = new Variation();
              final Long _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpNameView;
              _tmpNameView = cursor.getString(_cursorIndexOfNameView);
              _item.setNameView(_tmpNameView);
              final String _tmpSubSku;
              _tmpSubSku = cursor.getString(_cursorIndexOfSubSku);
              _item.setSubSku(_tmpSubSku);
              final String _tmpDefaultPurchasePrice;
              _tmpDefaultPurchasePrice = cursor.getString(_cursorIndexOfDefaultPurchasePrice);
              _item.setDefaultPurchasePrice(_tmpDefaultPurchasePrice);
              final String _tmpDppIncTax;
              _tmpDppIncTax = cursor.getString(_cursorIndexOfDppIncTax);
              _item.setDppIncTax(_tmpDppIncTax);
              final String _tmpProfitPercent;
              _tmpProfitPercent = cursor.getString(_cursorIndexOfProfitPercent);
              _item.setProfitPercent(_tmpProfitPercent);
              final String _tmpDefaultSellPrice;
              _tmpDefaultSellPrice = cursor.getString(_cursorIndexOfDefaultSellPrice);
              _item.setDefaultSellPrice(_tmpDefaultSellPrice);
              final String _tmpSellPriceIncTax;
              _tmpSellPriceIncTax = cursor.getString(_cursorIndexOfSellPriceIncTax);
              _item.setSellPriceIncTax(_tmpSellPriceIncTax);
              final Integer _tmpVariationValueId;
              if (cursor.isNull(_cursorIndexOfVariationValueId)) {
                _tmpVariationValueId = null;
              } else {
                _tmpVariationValueId = cursor.getInt(_cursorIndexOfVariationValueId);
              }
              _item.setVariationValueId(_tmpVariationValueId);
              final Long _tmpProductId;
              if (cursor.isNull(_cursorIndexOfProductId)) {
                _tmpProductId = null;
              } else {
                _tmpProductId = cursor.getLong(_cursorIndexOfProductId);
              }
              _item.setProductId(_tmpProductId);
              final Long _tmpProductVariationId;
              if (cursor.isNull(_cursorIndexOfProductVariationId)) {
                _tmpProductVariationId = null;
              } else {
                _tmpProductVariationId = cursor.getLong(_cursorIndexOfProductVariationId);
              }
              _item.setProductVariationId(_tmpProductVariationId);
              final String _tmpCreatedAt;
              _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmpUpdatedAt;
              _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmpDeletedAt;
              _tmpDeletedAt = cursor.getString(_cursorIndexOfDeletedAt);
              _item.setDeletedAt(_tmpDeletedAt);
              final Long _tmpStock;
              if (cursor.isNull(_cursorIndexOfStock)) {
                _tmpStock = null;
              } else {
                _tmpStock = cursor.getLong(_cursorIndexOfStock);
              }
              _item.setStock(_tmpStock);
              final String _tmpBarcodeType;
              _tmpBarcodeType = cursor.getString(_cursorIndexOfBarcodeType);
              _item.setBarcodeType(_tmpBarcodeType);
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
              final Integer _tmpEnableStock;
              if (cursor.isNull(_cursorIndexOfEnableStock)) {
                _tmpEnableStock = null;
              } else {
                _tmpEnableStock = cursor.getInt(_cursorIndexOfEnableStock);
              }
              _item.setEnableStock(_tmpEnableStock);
              final Long _tmpNuevoStock;
              if (cursor.isNull(_cursorIndexOfNuevoStock)) {
                _tmpNuevoStock = null;
              } else {
                _tmpNuevoStock = cursor.getLong(_cursorIndexOfNuevoStock);
              }
              _item.setNuevoStock(_tmpNuevoStock);
              final String _tmpNotas;
              _tmpNotas = cursor.getString(_cursorIndexOfNotas);
              _item.setNotas(_tmpNotas);
              // Rows are added in cursor order, which follows the SQL's upper(name_view) ordering,
              // so consecutive pages continue in name order.
              _result.add(_item);
            }
            // Returns this page's Variations to the data source, which hands them to the pager.
            return _result;
          }
        };
      }
    };
  }
}
