/*
 * Declares Room access to the variation_venta table. It offers the whole table both as one
 * LiveData list and as a paged DataSource.Factory, plus an id lookup, a replacing insert and a
 * delete of every row.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.product.VariationVenta;

@Dao
public interface VariationVentaDao {

    @Query("select * from variation_venta")
    LiveData<List<VariationVenta>> getAllVariationsVenta();

    @Query("select * from variation_venta")
    DataSource.Factory<Integer, VariationVenta> getAllVariationsVentaPage();

    @Query("select * from variation_venta where id = :id")
    LiveData<VariationVenta> getVariationsVentaById(final String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVariationVenta(VariationVenta product);

    @Query("delete from variation_venta")
    void deleteAllVariationsVenta();
}
