/*
 * Declares Room access to the variations table: LiveData reads, a replacing insert, a delete of
 * every row, an in-place stock decrement, and a paged, ordered listing.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.product.Variation;

@Dao
public interface VariacionDao {

    @Query("select * from variations variacion")
    LiveData<List<Variation>> getAllVariaciones();

    @Query("select * from variations where id = :id")
    LiveData<Variation> getVariacionById(final String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVariacion(Variation product);

    @Query("select * from variations where name = :nombre")
    LiveData<List<Variation>> findVariacionByNombre(String nombre);

    @Query("delete from variations")
    void deleteAllVariaciones();

    /**
     * Subtracts the sold quantity from the stock of the variation.
     */
    @Query("update variations set variation_stock = (variation_stock - :cantidad) where id = :variationId")
    void actualizarStock(final Integer variationId, final Long cantidad);

    /**
     * Returns every row when nombre is exactly '' and only is_favorite = 1 rows otherwise, which
     * includes a null nombre because NULL = '' is not true. Rows sort by priority, then by falling
     * stock: priority 1 with stock 5, then priority 1 with stock 3, then priority 2 with stock
     * 100.
     */
    @Query("select * from variations where is_favorite = 1 or :nombre =''  ORDER BY priority ASC, variation_stock DESC")
    DataSource.Factory<Integer, Variation> getAllVariationFilterPaged(Integer listas, String nombre);
}
