/*
 * Persists Product objects in the SQLite table products and reads them back, all through the
 * RoomDatabase passed to the constructor. Writes use two statements built once in the constructor,
 * a positional INSERT OR REPLACE adapter and a shared delete, and each write runs inside its own
 * transaction. Reads return either LiveData that re-runs its query whenever the products table is
 * reported changed, or a paging factory over a filtered, name-sorted query. Every read path turns
 * cursor rows into fresh Product objects with the same column-by-column mapping. The variations
 * column holds text from VariationConverter.variationListToString and is rebuilt with
 * VariationConverter.variationList, so those two methods must agree for lists to round-trip.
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

import velbenia.preventa.converter.VariationConverter;
import velbenia.preventa.model.dominio.response.product.Product;

/**
 * Silences unchecked and deprecation warnings for the whole class; the deprecation part covers at
 * least the finalize overrides in the reading methods, since Object.finalize is deprecated.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductoDao_Impl implements ProductoDao {
  // The one database that every statement, transaction and change notification in this class goes
  // through; the statement holders and query callbacks below all capture it, so they stay tied to
  // the instance given at construction.
  private final RoomDatabase __db;

  // Reusable insert statement for Product rows: its SQL comes from createQuery and its values from
  // bind, and insertProducto is its only caller here.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Holder for the single delete statement, handed out by acquire and returned by release around
  // each deleteAllProductos call, so the statement can be reused instead of rebuilt on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  // Only builds the two write-statement holders; no SQL runs here, and nothing is read until a
  // query method is called, so constructing this object does not touch the table.
  public ProductoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Lists 31 columns and 31 placeholders; bind fills placeholder n with the value for the
        // n-th column listed, so adding, removing or reordering a column means changing this list
        // and every bind index after it together. OR REPLACE makes an insert whose key collides
        // with an existing row delete that row and write the new one, so saving the same product
        // twice updates it instead of failing.
        return "INSERT OR REPLACE INTO `products` (`id`,`name`,`type`,`enable_stock`,`single_stock`,`alert_quantity`,`sku`,`barcode_type`,`image`,`category_id`,`unit_id`,`is_inactive`,`variations`,`default_sell_price`,`color`,`nombreImagen`,`variation_id`,`product_description`,`is_default`,`cantidad`,`notaProducto`,`seleccionado`,`colorCategoria`,`transactionSellLinesId`,`fechaCreacion`,`fechaGrupo`,`montoFechaGrupo`,`nombreLimpio`,`image_url_default`,`image_url`,`thumbnail_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final Product value) {
        // id is the only Long property; the Integer properties further down also go through
        // bindLong, widening without loss.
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
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getEnableStock() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEnableStock());
        }
        if (value.getSingleStock() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSingleStock());
        }
        if (value.getAlertQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAlertQuantity());
        }
        if (value.getSku() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSku());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBarcodeType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCategoryId());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUnitId());
        }
        if (value.getIsInactive() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIsInactive());
        }
        // variations is a list, so it is first flattened to one string by the converter; when the
        // converter returns null the column gets NULL, and the reading side must parse back
        // whatever string is stored here.
        final String _tmp = VariationConverter.variationListToString(value.getVariations());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getDefaultSellPrice() == null) {
          stmt.bindNull(14);
        } else {
          // default_sell_price is stored as text, not as a number, so it is written exactly as the
          // string the Product holds, with no numeric rounding or formatting.
          stmt.bindString(14, value.getDefaultSellPrice());
        }
        if (value.getColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getColor());
        }
        if (value.getNombreImagen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNombreImagen());
        }
        if (value.getVariationId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getVariationId());
        }
        if (value.getProductDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProductDescription());
        }
        if (value.getIsDefault() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getIsDefault());
        }
        if (value.getCantidad() == null) {
          stmt.bindNull(20);
        } else {
          // The Float is widened to double for storage; widening keeps the float's exact binary
          // value, so 2.5f is stored as 2.5 while 0.1f is stored as about 0.10000000149011612, and
          // reading it back with getFloat gives 0.1f again.
          stmt.bindDouble(20, value.getCantidad());
        }
        if (value.getNotaProducto() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNotaProducto());
        }
        // isSeleccionado returns a primitive boolean, so unlike every other property it can never
        // be null and the column always gets 1 for true or 0 for false.
        final int _tmp_1 = value.isSeleccionado() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        if (value.getColorCategoria() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getColorCategoria());
        }
        if (value.getTransactionSellLinesId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTransactionSellLinesId());
        }
        if (value.getFechaCreacion() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFechaCreacion());
        }
        if (value.getFechaGrupo() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFechaGrupo());
        }
        if (value.getMontoFechaGrupo() == null) {
          stmt.bindNull(27);
        } else {
          // montoFechaGrupo is text as well, like the price, so any amount in it is stored exactly
          // as given.
          stmt.bindString(27, value.getMontoFechaGrupo());
        }
        if (value.getNombreLimpio() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNombreLimpio());
        }
        if (value.getImageUrlDefault() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getImageUrlDefault());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getImageUrl());
        }
        if (value.getThumbnailImage() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getThumbnailImage());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProductos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so executing it removes every row of products.
        final String _query = "delete from products";
        return _query;
      }
    };
  }

  // Wraps the insert in a transaction so the row is committed only if the insert finishes; on an
  // exception setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public void insertProducto(final Product producto) {
    // Checked before beginTransaction so that a call made from inside a suspending transaction
    // fails at once, before any statement runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the product through bind above and runs the INSERT OR REPLACE; the row id the insert
      // produces is not returned to the caller.
      __insertionAdapterOfProduct.insert(producto);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw: it commits when setTransactionSuccessful was reached
      // and rolls back otherwise, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductos() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the holder before the transaction starts and handed back in the
    // finally block, so it returns to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductos.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this call returns is ignored, so callers cannot tell an
      // empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the next caller can get this statement only once
      // this delete has been committed or rolled back.
      __preparedStmtOfDeleteAllProductos.release(_stmt);
    }
  }

  // Returns a LiveData list of all rows; nothing is queried yet. While the LiveData is observed,
  // call runs the query, and it runs again each time the invalidation tracker reports a change to
  // products, such as after insertProducto or deleteAllProductos.
  @Override
  public LiveData<List<Product>> getAllProductos() {
    final String _sql = "select * from products";
    // The query has no arguments, so it is acquired with zero bind slots; this one object serves
    // every re-run of call and is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array decides which changes trigger a re-query; a query that read more tables
    // would need them listed too. false means the re-run does not open a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // false asks for the cursor as-is rather than a copied one, and null passes no
        // cancellation signal, so the query runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not by position, so the order in
          // which select * returns columns does not matter; a column missing from the table
          // throws, and that run yields no list.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEnableStock = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_stock");
          final int _cursorIndexOfSingleStock = CursorUtil.getColumnIndexOrThrow(_cursor, "single_stock");
          final int _cursorIndexOfAlertQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_quantity");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfIsInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_inactive");
          final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
          final int _cursorIndexOfDefaultSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sell_price");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfNombreImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreImagen");
          final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
          final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
          final int _cursorIndexOfNotaProducto = CursorUtil.getColumnIndexOrThrow(_cursor, "notaProducto");
          final int _cursorIndexOfSeleccionado = CursorUtil.getColumnIndexOrThrow(_cursor, "seleccionado");
          final int _cursorIndexOfColorCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCategoria");
          final int _cursorIndexOfTransactionSellLinesId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionSellLinesId");
          final int _cursorIndexOfFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaCreacion");
          final int _cursorIndexOfFechaGrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaGrupo");
          final int _cursorIndexOfMontoFechaGrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "montoFechaGrupo");
          final int _cursorIndexOfNombreLimpio = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreLimpio");
          final int _cursorIndexOfImageUrlDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_default");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
          // Sized to the cursor's row count so the list does not grow while filling; an empty
          // table gives an empty list, never null.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Product _item;
            _item = new Product();
            final Long _tmpId;
            // Numeric columns are checked with isNull because getLong and getInt give 0 for NULL;
            // without the check a row with a NULL id would come back with id 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            // Text columns need no null check, since getString returns null for a NULL column
            // value.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final Integer _tmpEnableStock;
            if (_cursor.isNull(_cursorIndexOfEnableStock)) {
              _tmpEnableStock = null;
            } else {
              _tmpEnableStock = _cursor.getInt(_cursorIndexOfEnableStock);
            }
            _item.setEnableStock(_tmpEnableStock);
            final Integer _tmpSingleStock;
            if (_cursor.isNull(_cursorIndexOfSingleStock)) {
              _tmpSingleStock = null;
            } else {
              _tmpSingleStock = _cursor.getInt(_cursorIndexOfSingleStock);
            }
            _item.setSingleStock(_tmpSingleStock);
            final Integer _tmpAlertQuantity;
            if (_cursor.isNull(_cursorIndexOfAlertQuantity)) {
              _tmpAlertQuantity = null;
            } else {
              _tmpAlertQuantity = _cursor.getInt(_cursorIndexOfAlertQuantity);
            }
            _item.setAlertQuantity(_tmpAlertQuantity);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            _item.setSku(_tmpSku);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            _item.setBarcodeType(_tmpBarcodeType);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final Integer _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            }
            _item.setUnitId(_tmpUnitId);
            final Integer _tmpIsInactive;
            if (_cursor.isNull(_cursorIndexOfIsInactive)) {
              _tmpIsInactive = null;
            } else {
              _tmpIsInactive = _cursor.getInt(_cursorIndexOfIsInactive);
            }
            _item.setIsInactive(_tmpIsInactive);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVariations);
            // The stored text goes back through the converter; a NULL column passes null to
            // variationList, and what list comes out for that is up to the converter.
            _item.setVariations(VariationConverter.variationList(_tmp));
            final String _tmpDefaultSellPrice;
            _tmpDefaultSellPrice = _cursor.getString(_cursorIndexOfDefaultSellPrice);
            _item.setDefaultSellPrice(_tmpDefaultSellPrice);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final String _tmpNombreImagen;
            _tmpNombreImagen = _cursor.getString(_cursorIndexOfNombreImagen);
            _item.setNombreImagen(_tmpNombreImagen);
            final Integer _tmpVariationId;
            if (_cursor.isNull(_cursorIndexOfVariationId)) {
              _tmpVariationId = null;
            } else {
              _tmpVariationId = _cursor.getInt(_cursorIndexOfVariationId);
            }
            _item.setVariationId(_tmpVariationId);
            final String _tmpProductDescription;
            _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            _item.setProductDescription(_tmpProductDescription);
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            _item.setIsDefault(_tmpIsDefault);
            final Float _tmpCantidad;
            if (_cursor.isNull(_cursorIndexOfCantidad)) {
              _tmpCantidad = null;
            } else {
              // Read as float, narrowing the stored double: a value written from 2.5f comes back
              // as 2.5f, and any value a float cannot hold is rounded to the nearest float.
              _tmpCantidad = _cursor.getFloat(_cursorIndexOfCantidad);
            }
            _item.setCantidad(_tmpCantidad);
            final String _tmpNotaProducto;
            _tmpNotaProducto = _cursor.getString(_cursorIndexOfNotaProducto);
            _item.setNotaProducto(_tmpNotaProducto);
            final boolean _tmpSeleccionado;
            final int _tmp_1;
            // seleccionado is read without an isNull check: NULL and 0 both give false and any
            // other number gives true, so a stored 2 also reads as selected.
            _tmp_1 = _cursor.getInt(_cursorIndexOfSeleccionado);
            _tmpSeleccionado = _tmp_1 != 0;
            _item.setSeleccionado(_tmpSeleccionado);
            final String _tmpColorCategoria;
            _tmpColorCategoria = _cursor.getString(_cursorIndexOfColorCategoria);
            _item.setColorCategoria(_tmpColorCategoria);
            final Integer _tmpTransactionSellLinesId;
            if (_cursor.isNull(_cursorIndexOfTransactionSellLinesId)) {
              _tmpTransactionSellLinesId = null;
            } else {
              _tmpTransactionSellLinesId = _cursor.getInt(_cursorIndexOfTransactionSellLinesId);
            }
            _item.setTransactionSellLinesId(_tmpTransactionSellLinesId);
            final String _tmpFechaCreacion;
            _tmpFechaCreacion = _cursor.getString(_cursorIndexOfFechaCreacion);
            _item.setFechaCreacion(_tmpFechaCreacion);
            final String _tmpFechaGrupo;
            _tmpFechaGrupo = _cursor.getString(_cursorIndexOfFechaGrupo);
            _item.setFechaGrupo(_tmpFechaGrupo);
            final String _tmpMontoFechaGrupo;
            _tmpMontoFechaGrupo = _cursor.getString(_cursorIndexOfMontoFechaGrupo);
            _item.setMontoFechaGrupo(_tmpMontoFechaGrupo);
            final String _tmpNombreLimpio;
            _tmpNombreLimpio = _cursor.getString(_cursorIndexOfNombreLimpio);
            _item.setNombreLimpio(_tmpNombreLimpio);
            final String _tmpImageUrlDefault;
            _tmpImageUrlDefault = _cursor.getString(_cursorIndexOfImageUrlDefault);
            _item.setImageUrlDefault(_tmpImageUrlDefault);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpThumbnailImage;
            _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
            _item.setThumbnailImage(_tmpThumbnailImage);
            // Products are added in cursor order, which is whatever order SQLite yields, since
            // this query has no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a converter
          // call throws.
          _cursor.close();
        }
      }

      // The same query object serves every re-run, so it cannot be released after one call; it
      // goes back to the RoomSQLiteQuery pool only when the garbage collector finalizes this
      // callback, whose timing is not guaranteed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one product by id, bound as text from the String argument, and emits null when no row
  // matches. The LiveData re-runs the lookup after any change to products, not only after changes
  // to this row.
  @Override
  public LiveData<Product> getProductoById(final String productoId) {
    final String _sql = "select * from products where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL; since id = NULL is never true in SQL, that lookup matches no
    // row and the LiveData emits null.
    if (productoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productoId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        // Same cursor handling as in getAllProductos: no copy, no cancellation signal, closed in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEnableStock = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_stock");
          final int _cursorIndexOfSingleStock = CursorUtil.getColumnIndexOrThrow(_cursor, "single_stock");
          final int _cursorIndexOfAlertQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_quantity");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfIsInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_inactive");
          final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
          final int _cursorIndexOfDefaultSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sell_price");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfNombreImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreImagen");
          final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
          final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
          final int _cursorIndexOfNotaProducto = CursorUtil.getColumnIndexOrThrow(_cursor, "notaProducto");
          final int _cursorIndexOfSeleccionado = CursorUtil.getColumnIndexOrThrow(_cursor, "seleccionado");
          final int _cursorIndexOfColorCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCategoria");
          final int _cursorIndexOfTransactionSellLinesId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionSellLinesId");
          final int _cursorIndexOfFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaCreacion");
          final int _cursorIndexOfFechaGrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaGrupo");
          final int _cursorIndexOfMontoFechaGrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "montoFechaGrupo");
          final int _cursorIndexOfNombreLimpio = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreLimpio");
          final int _cursorIndexOfImageUrlDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_default");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
          final Product _result;
          // Only the first row is mapped; if several rows match, the rest are ignored, and which
          // one comes first is not fixed because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new Product();
            // The field mapping here follows getAllProductos step for step, so a column added
            // there must be added here too.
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
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final Integer _tmpEnableStock;
            if (_cursor.isNull(_cursorIndexOfEnableStock)) {
              _tmpEnableStock = null;
            } else {
              _tmpEnableStock = _cursor.getInt(_cursorIndexOfEnableStock);
            }
            _result.setEnableStock(_tmpEnableStock);
            final Integer _tmpSingleStock;
            if (_cursor.isNull(_cursorIndexOfSingleStock)) {
              _tmpSingleStock = null;
            } else {
              _tmpSingleStock = _cursor.getInt(_cursorIndexOfSingleStock);
            }
            _result.setSingleStock(_tmpSingleStock);
            final Integer _tmpAlertQuantity;
            if (_cursor.isNull(_cursorIndexOfAlertQuantity)) {
              _tmpAlertQuantity = null;
            } else {
              _tmpAlertQuantity = _cursor.getInt(_cursorIndexOfAlertQuantity);
            }
            _result.setAlertQuantity(_tmpAlertQuantity);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            _result.setSku(_tmpSku);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            _result.setBarcodeType(_tmpBarcodeType);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            _result.setCategoryId(_tmpCategoryId);
            final Integer _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            }
            _result.setUnitId(_tmpUnitId);
            final Integer _tmpIsInactive;
            if (_cursor.isNull(_cursorIndexOfIsInactive)) {
              _tmpIsInactive = null;
            } else {
              _tmpIsInactive = _cursor.getInt(_cursorIndexOfIsInactive);
            }
            _result.setIsInactive(_tmpIsInactive);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVariations);
            _result.setVariations(VariationConverter.variationList(_tmp));
            final String _tmpDefaultSellPrice;
            _tmpDefaultSellPrice = _cursor.getString(_cursorIndexOfDefaultSellPrice);
            _result.setDefaultSellPrice(_tmpDefaultSellPrice);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _result.setColor(_tmpColor);
            final String _tmpNombreImagen;
            _tmpNombreImagen = _cursor.getString(_cursorIndexOfNombreImagen);
            _result.setNombreImagen(_tmpNombreImagen);
            final Integer _tmpVariationId;
            if (_cursor.isNull(_cursorIndexOfVariationId)) {
              _tmpVariationId = null;
            } else {
              _tmpVariationId = _cursor.getInt(_cursorIndexOfVariationId);
            }
            _result.setVariationId(_tmpVariationId);
            final String _tmpProductDescription;
            _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            _result.setProductDescription(_tmpProductDescription);
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            _result.setIsDefault(_tmpIsDefault);
            final Float _tmpCantidad;
            if (_cursor.isNull(_cursorIndexOfCantidad)) {
              _tmpCantidad = null;
            } else {
              _tmpCantidad = _cursor.getFloat(_cursorIndexOfCantidad);
            }
            _result.setCantidad(_tmpCantidad);
            final String _tmpNotaProducto;
            _tmpNotaProducto = _cursor.getString(_cursorIndexOfNotaProducto);
            _result.setNotaProducto(_tmpNotaProducto);
            final boolean _tmpSeleccionado;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSeleccionado);
            // Same rule as in the list read: NULL or 0 gives false, any other number true.
            _tmpSeleccionado = _tmp_1 != 0;
            _result.setSeleccionado(_tmpSeleccionado);
            final String _tmpColorCategoria;
            _tmpColorCategoria = _cursor.getString(_cursorIndexOfColorCategoria);
            _result.setColorCategoria(_tmpColorCategoria);
            final Integer _tmpTransactionSellLinesId;
            if (_cursor.isNull(_cursorIndexOfTransactionSellLinesId)) {
              _tmpTransactionSellLinesId = null;
            } else {
              _tmpTransactionSellLinesId = _cursor.getInt(_cursorIndexOfTransactionSellLinesId);
            }
            _result.setTransactionSellLinesId(_tmpTransactionSellLinesId);
            final String _tmpFechaCreacion;
            _tmpFechaCreacion = _cursor.getString(_cursorIndexOfFechaCreacion);
            _result.setFechaCreacion(_tmpFechaCreacion);
            final String _tmpFechaGrupo;
            _tmpFechaGrupo = _cursor.getString(_cursorIndexOfFechaGrupo);
            _result.setFechaGrupo(_tmpFechaGrupo);
            final String _tmpMontoFechaGrupo;
            _tmpMontoFechaGrupo = _cursor.getString(_cursorIndexOfMontoFechaGrupo);
            _result.setMontoFechaGrupo(_tmpMontoFechaGrupo);
            final String _tmpNombreLimpio;
            _tmpNombreLimpio = _cursor.getString(_cursorIndexOfNombreLimpio);
            _result.setNombreLimpio(_tmpNombreLimpio);
            final String _tmpImageUrlDefault;
            _tmpImageUrlDefault = _cursor.getString(_cursorIndexOfImageUrlDefault);
            _result.setImageUrlDefault(_tmpImageUrlDefault);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.setImageUrl(_tmpImageUrl);
            final String _tmpThumbnailImage;
            _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
            _result.setThumbnailImage(_tmpThumbnailImage);
          } else {
            // No matching row gives null rather than an empty Product, so observers must handle a
            // null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to the pool only at finalization, because every re-run of call reuses
      // the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds products whose name equals the argument exactly; = does no prefix or pattern matching,
  // unlike the paged search below. Rows come back in no fixed order, and the list is queried again
  // after any change to products.
  @Override
  public LiveData<List<Product>> findProductoByNombre(final String editProductoNombre) {
    final String _sql = "select * from products where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL never matches, so the LiveData then emits an empty
    // list.
    if (editProductoNombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editProductoNombre);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEnableStock = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_stock");
          final int _cursorIndexOfSingleStock = CursorUtil.getColumnIndexOrThrow(_cursor, "single_stock");
          final int _cursorIndexOfAlertQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_quantity");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfIsInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_inactive");
          final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
          final int _cursorIndexOfDefaultSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sell_price");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfNombreImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreImagen");
          final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
          final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
          final int _cursorIndexOfNotaProducto = CursorUtil.getColumnIndexOrThrow(_cursor, "notaProducto");
          final int _cursorIndexOfSeleccionado = CursorUtil.getColumnIndexOrThrow(_cursor, "seleccionado");
          final int _cursorIndexOfColorCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCategoria");
          final int _cursorIndexOfTransactionSellLinesId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionSellLinesId");
          final int _cursorIndexOfFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaCreacion");
          final int _cursorIndexOfFechaGrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaGrupo");
          final int _cursorIndexOfMontoFechaGrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "montoFechaGrupo");
          final int _cursorIndexOfNombreLimpio = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreLimpio");
          final int _cursorIndexOfImageUrlDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_default");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
          // Empty when no name matches; never null.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Product _item;
            // Each row gets its own Product, built the same way as in getAllProductos, property by
            // property.
            _item = new Product();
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
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final Integer _tmpEnableStock;
            if (_cursor.isNull(_cursorIndexOfEnableStock)) {
              _tmpEnableStock = null;
            } else {
              _tmpEnableStock = _cursor.getInt(_cursorIndexOfEnableStock);
            }
            _item.setEnableStock(_tmpEnableStock);
            final Integer _tmpSingleStock;
            if (_cursor.isNull(_cursorIndexOfSingleStock)) {
              _tmpSingleStock = null;
            } else {
              _tmpSingleStock = _cursor.getInt(_cursorIndexOfSingleStock);
            }
            _item.setSingleStock(_tmpSingleStock);
            final Integer _tmpAlertQuantity;
            if (_cursor.isNull(_cursorIndexOfAlertQuantity)) {
              _tmpAlertQuantity = null;
            } else {
              _tmpAlertQuantity = _cursor.getInt(_cursorIndexOfAlertQuantity);
            }
            _item.setAlertQuantity(_tmpAlertQuantity);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            _item.setSku(_tmpSku);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            _item.setBarcodeType(_tmpBarcodeType);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final Integer _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            }
            _item.setUnitId(_tmpUnitId);
            final Integer _tmpIsInactive;
            if (_cursor.isNull(_cursorIndexOfIsInactive)) {
              _tmpIsInactive = null;
            } else {
              _tmpIsInactive = _cursor.getInt(_cursorIndexOfIsInactive);
            }
            _item.setIsInactive(_tmpIsInactive);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVariations);
            // Same converter step as the other read paths, so stored variations round-trip only as
            // far as the converter pair allows.
            _item.setVariations(VariationConverter.variationList(_tmp));
            final String _tmpDefaultSellPrice;
            _tmpDefaultSellPrice = _cursor.getString(_cursorIndexOfDefaultSellPrice);
            _item.setDefaultSellPrice(_tmpDefaultSellPrice);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final String _tmpNombreImagen;
            _tmpNombreImagen = _cursor.getString(_cursorIndexOfNombreImagen);
            _item.setNombreImagen(_tmpNombreImagen);
            final Integer _tmpVariationId;
            if (_cursor.isNull(_cursorIndexOfVariationId)) {
              _tmpVariationId = null;
            } else {
              _tmpVariationId = _cursor.getInt(_cursorIndexOfVariationId);
            }
            _item.setVariationId(_tmpVariationId);
            final String _tmpProductDescription;
            _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            _item.setProductDescription(_tmpProductDescription);
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            _item.setIsDefault(_tmpIsDefault);
            final Float _tmpCantidad;
            if (_cursor.isNull(_cursorIndexOfCantidad)) {
              _tmpCantidad = null;
            } else {
              _tmpCantidad = _cursor.getFloat(_cursorIndexOfCantidad);
            }
            _item.setCantidad(_tmpCantidad);
            final String _tmpNotaProducto;
            _tmpNotaProducto = _cursor.getString(_cursorIndexOfNotaProducto);
            _item.setNotaProducto(_tmpNotaProducto);
            final boolean _tmpSeleccionado;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSeleccionado);
            _tmpSeleccionado = _tmp_1 != 0;
            _item.setSeleccionado(_tmpSeleccionado);
            final String _tmpColorCategoria;
            _tmpColorCategoria = _cursor.getString(_cursorIndexOfColorCategoria);
            _item.setColorCategoria(_tmpColorCategoria);
            final Integer _tmpTransactionSellLinesId;
            if (_cursor.isNull(_cursorIndexOfTransactionSellLinesId)) {
              _tmpTransactionSellLinesId = null;
            } else {
              _tmpTransactionSellLinesId = _cursor.getInt(_cursorIndexOfTransactionSellLinesId);
            }
            _item.setTransactionSellLinesId(_tmpTransactionSellLinesId);
            final String _tmpFechaCreacion;
            _tmpFechaCreacion = _cursor.getString(_cursorIndexOfFechaCreacion);
            _item.setFechaCreacion(_tmpFechaCreacion);
            final String _tmpFechaGrupo;
            _tmpFechaGrupo = _cursor.getString(_cursorIndexOfFechaGrupo);
            _item.setFechaGrupo(_tmpFechaGrupo);
            final String _tmpMontoFechaGrupo;
            _tmpMontoFechaGrupo = _cursor.getString(_cursorIndexOfMontoFechaGrupo);
            _item.setMontoFechaGrupo(_tmpMontoFechaGrupo);
            final String _tmpNombreLimpio;
            _tmpNombreLimpio = _cursor.getString(_cursorIndexOfNombreLimpio);
            _item.setNombreLimpio(_tmpNombreLimpio);
            final String _tmpImageUrlDefault;
            _tmpImageUrlDefault = _cursor.getString(_cursorIndexOfImageUrlDefault);
            _item.setImageUrlDefault(_tmpImageUrlDefault);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpThumbnailImage;
            _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
            _item.setThumbnailImage(_tmpThumbnailImage);
            _result.add(_item);
          }
          // A new list object is returned on every run, so observers receive a fresh list after
          // each change to products.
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

  // A paged search by name prefix, limited to rows with is_default = 1 and is_inactive = 0 and
  // sorted by upper-cased name.
  @Override
  public DataSource.Factory<Integer, Product> getAllProductFilterPaged(final Integer categoriId,
      final String nombre) {
    // For category 3 and "ab", the first branch keeps rows in category 3 whose upper-cased name
    // starts with AB; passing -1 makes the second branch true for every category, so only the name
    // prefix counts. A null category or name makes every comparison NULL, so nothing matches,
    // while an empty name becomes the pattern % and matches any non-null name. A % or _ inside
    // nombre acts as a LIKE wildcard, and SQLite's upper folds only ASCII letters.
    final String _sql = "SELECT * FROM products where ((category_id = ? and upper(name) like upper(?) || '%') or (-1 = ? and upper(name) like upper(?) || '%')) and is_default = 1 and is_inactive = 0 ORDER BY upper(name) ASC";
    // Four placeholders, because the category and the name each appear twice; with positional
    // binding each value must be bound once per occurrence, in the order the ? marks appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (categoriId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categoriId);
    }
    // Index 2 is the first name pattern, 3 the second category comparison and 4 the second name
    // pattern, matching the left-to-right order of ? in the SQL.
    _argIndex = 2;
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    _argIndex = 3;
    if (categoriId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categoriId);
    }
    _argIndex = 4;
    if (nombre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nombre);
    }
    // Each call to create returns a new data source over the same bound statement. When a data
    // source sees products change, it invalidates itself and the paging library calls create again
    // for a fresh one, so the statement here outlives any single data source.
    return new DataSource.Factory<Integer, Product>() {
      @Override
      public LimitOffsetDataSource<Product> create() {
        // The data source counts the query's rows and loads pages by wrapping the query with LIMIT
        // and OFFSET, so with a page size of 20 the third page reads rows 40 to 59 of the
        // upper(name) order. false means these reads are not wrapped in a transaction, and the
        // table array makes any change to products invalidate the source.
        return new LimitOffsetDataSource<Product>(__db, _statement, false, new String[]{"products"}) {
          @Override
          protected List<Product> convertRows(final Cursor _cursor) {
            // Column lookups are repeated for each page, since each page arrives in its own
            // cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEnableStock = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_stock");
            final int _cursorIndexOfSingleStock = CursorUtil.getColumnIndexOrThrow(_cursor, "single_stock");
            final int _cursorIndexOfAlertQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_quantity");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
            final int _cursorIndexOfIsInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_inactive");
            final int _cursorIndexOfVariations = CursorUtil.getColumnIndexOrThrow(_cursor, "variations");
            final int _cursorIndexOfDefaultSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sell_price");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfNombreImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreImagen");
            final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
            final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
            final int _cursorIndexOfNotaProducto = CursorUtil.getColumnIndexOrThrow(_cursor, "notaProducto");
            final int _cursorIndexOfSeleccionado = CursorUtil.getColumnIndexOrThrow(_cursor, "seleccionado");
            final int _cursorIndexOfColorCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCategoria");
            final int _cursorIndexOfTransactionSellLinesId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionSellLinesId");
            final int _cursorIndexOfFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaCreacion");
            final int _cursorIndexOfFechaGrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaGrupo");
            final int _cursorIndexOfMontoFechaGrupo = CursorUtil.getColumnIndexOrThrow(_cursor, "montoFechaGrupo");
            final int _cursorIndexOfNombreLimpio = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreLimpio");
            final int _cursorIndexOfImageUrlDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_default");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image");
            // Sized to the page's row count; a page past the last row gives an empty list.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Product _item;
              // Same property-by-property mapping as getAllProductos, including the null checks on
              // numeric columns.
              _item = new Product();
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
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final Integer _tmpEnableStock;
              if (_cursor.isNull(_cursorIndexOfEnableStock)) {
                _tmpEnableStock = null;
              } else {
                _tmpEnableStock = _cursor.getInt(_cursorIndexOfEnableStock);
              }
              _item.setEnableStock(_tmpEnableStock);
              final Integer _tmpSingleStock;
              if (_cursor.isNull(_cursorIndexOfSingleStock)) {
                _tmpSingleStock = null;
              } else {
                _tmpSingleStock = _cursor.getInt(_cursorIndexOfSingleStock);
              }
              _item.setSingleStock(_tmpSingleStock);
              final Integer _tmpAlertQuantity;
              if (_cursor.isNull(_cursorIndexOfAlertQuantity)) {
                _tmpAlertQuantity = null;
              } else {
                _tmpAlertQuantity = _cursor.getInt(_cursorIndexOfAlertQuantity);
              }
              _item.setAlertQuantity(_tmpAlertQuantity);
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
              _item.setSku(_tmpSku);
              final String _tmpBarcodeType;
              _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
              _item.setBarcodeType(_tmpBarcodeType);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              _item.setImage(_tmpImage);
              final Integer _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              _item.setCategoryId(_tmpCategoryId);
              final Integer _tmpUnitId;
              if (_cursor.isNull(_cursorIndexOfUnitId)) {
                _tmpUnitId = null;
              } else {
                _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
              }
              _item.setUnitId(_tmpUnitId);
              final Integer _tmpIsInactive;
              if (_cursor.isNull(_cursorIndexOfIsInactive)) {
                _tmpIsInactive = null;
              } else {
                _tmpIsInactive = _cursor.getInt(_cursorIndexOfIsInactive);
              }
              _item.setIsInactive(_tmpIsInactive);
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfVariations);
              _item.setVariations(VariationConverter.variationList(_tmp));
              final String _tmpDefaultSellPrice;
              _tmpDefaultSellPrice = _cursor.getString(_cursorIndexOfDefaultSellPrice);
              _item.setDefaultSellPrice(_tmpDefaultSellPrice);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              _item.setColor(_tmpColor);
              final String _tmpNombreImagen;
              _tmpNombreImagen = _cursor.getString(_cursorIndexOfNombreImagen);
              _item.setNombreImagen(_tmpNombreImagen);
              final Integer _tmpVariationId;
              if (_cursor.isNull(_cursorIndexOfVariationId)) {
                _tmpVariationId = null;
              } else {
                _tmpVariationId = _cursor.getInt(_cursorIndexOfVariationId);
              }
              _item.setVariationId(_tmpVariationId);
              final String _tmpProductDescription;
              _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
              _item.setProductDescription(_tmpProductDescription);
              final Integer _tmpIsDefault;
              if (_cursor.isNull(_cursorIndexOfIsDefault)) {
                _tmpIsDefault = null;
              } else {
                _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
              }
              _item.setIsDefault(_tmpIsDefault);
              final Float _tmpCantidad;
              if (_cursor.isNull(_cursorIndexOfCantidad)) {
                _tmpCantidad = null;
              } else {
                _tmpCantidad = _cursor.getFloat(_cursorIndexOfCantidad);
              }
              _item.setCantidad(_tmpCantidad);
              final String _tmpNotaProducto;
              _tmpNotaProducto = _cursor.getString(_cursorIndexOfNotaProducto);
              _item.setNotaProducto(_tmpNotaProducto);
              final boolean _tmpSeleccionado;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSeleccionado);
              // Same seleccionado rule: NULL or 0 is false, anything else true.
              _tmpSeleccionado = _tmp_1 != 0;
              _item.setSeleccionado(_tmpSeleccionado);
              final String _tmpColorCategoria;
              _tmpColorCategoria = _cursor.getString(_cursorIndexOfColorCategoria);
              _item.setColorCategoria(_tmpColorCategoria);
              final Integer _tmpTransactionSellLinesId;
              if (_cursor.isNull(_cursorIndexOfTransactionSellLinesId)) {
                _tmpTransactionSellLinesId = null;
              } else {
                _tmpTransactionSellLinesId = _cursor.getInt(_cursorIndexOfTransactionSellLinesId);
              }
              _item.setTransactionSellLinesId(_tmpTransactionSellLinesId);
              final String _tmpFechaCreacion;
              _tmpFechaCreacion = _cursor.getString(_cursorIndexOfFechaCreacion);
              _item.setFechaCreacion(_tmpFechaCreacion);
              final String _tmpFechaGrupo;
              _tmpFechaGrupo = _cursor.getString(_cursorIndexOfFechaGrupo);
              _item.setFechaGrupo(_tmpFechaGrupo);
              final String _tmpMontoFechaGrupo;
              _tmpMontoFechaGrupo = _cursor.getString(_cursorIndexOfMontoFechaGrupo);
              _item.setMontoFechaGrupo(_tmpMontoFechaGrupo);
              final String _tmpNombreLimpio;
              _tmpNombreLimpio = _cursor.getString(_cursorIndexOfNombreLimpio);
              _item.setNombreLimpio(_tmpNombreLimpio);
              final String _tmpImageUrlDefault;
              _tmpImageUrlDefault = _cursor.getString(_cursorIndexOfImageUrlDefault);
              _item.setImageUrlDefault(_tmpImageUrlDefault);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _item.setImageUrl(_tmpImageUrl);
              final String _tmpThumbnailImage;
              _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
              _item.setThumbnailImage(_tmpThumbnailImage);
              // Products are added in cursor order, which keeps the query's upper(name) sort
              // within the page.
              _result.add(_item);
            }
            // The page list goes back to the data source, which places it at the requested offset
            // in the paged list.
            return _result;
          }
        };
      }
    };
  }
}
