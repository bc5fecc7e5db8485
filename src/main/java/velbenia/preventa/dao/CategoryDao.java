/*
 * Declares the Room queries for the categoria table: an insert that skips conflicting rows, a
 * delete of every row, lookups by nombre and by idCategory, and a paged listing.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.categoria.Category;

@Dao
public interface CategoryDao {

    /**
     * IGNORE keeps the existing row when an insert clashes on a key and drops the new row without
     * raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertCategory(Category category);

    @Query("DELETE from categoria")
    void deleteAllCategories();

    @Query("select * from categoria")
    LiveData<List<Category>> getAllCategories();

    /**
     * With several matching rows Room fills this single object from the first one; with no match
     * the value is null.
     */
    @Query("select * from categoria where nombre = :categoryName")
    LiveData<Category> findCategoryByNombre(String categoryName);

    @Query("select * from categoria where idCategory = :categoryId")
    LiveData<List<Category>> getCategoriesById(String categoryId);

    /**
     * Pages through the table from the highest idCategory down, using Integer page keys.
     */
    @Query("select * from categoria order by idCategory DESC")
    DataSource.Factory<Integer, Category> getAllCategoriesPage();

}
