/*
 * Room turns these declarations into SQL on the products table. Writes run on the calling thread.
 * Each LiveData read queries again whenever products changes while it is observed.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.product.Product;

@Dao
public interface ProductoDao {

    /**
     * An inserted product that clashes with a stored row on a key or unique constraint replaces
     * that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProducto(Product producto);

    @Query("delete from products")
    void deleteAllProductos();

    @Query("select * from products")
    LiveData<List<Product>> getAllProductos();

    /**
     * The LiveData emits null when no row has that id.
     */
    @Query("select * from products where id = :productoId")
    LiveData<Product> getProductoById(String productoId);

    /**
     * This is an exact match on name, unlike the paged search, which compares upper-cased name
     * prefixes.
     */
    @Query("select * from products where name = :editProductoNombre")
    LiveData<List<Product>> findProductoByNombre(String editProductoNombre);

    /**
     * A categoriId of -1 matches every category.
     */
    @Query("SELECT * FROM products where ((category_id = :categoriId and upper(name) like upper(:nombre) || '%') or (-1 = :categoriId and upper(name) like upper(:nombre) || '%')) and is_default = 1 and is_inactive = 0 ORDER BY upper(name) ASC")
    DataSource.Factory<Integer, Product> getAllProductFilterPaged(Integer categoriId, String nombre);
}
