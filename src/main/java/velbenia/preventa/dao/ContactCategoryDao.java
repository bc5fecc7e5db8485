/*
 * Declares Room access to contact_categories: a replacing insert, a full delete and two LiveData
 * reads, one of them filtered by id.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.customer.ContactCategory;

@Dao
public interface ContactCategoryDao {

    /**
     * A category that clashes with a stored row overwrites it instead of being skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContactCategory(ContactCategory contactCategory);

    @Query("delete from contact_categories")
    void deleteAllContactCategories();

    @Query("select * from contact_categories")
    LiveData<List<ContactCategory>> getAllContactCategories();

    @Query("select * from contact_categories where id = :contactCategoryId")
    LiveData<List<ContactCategory>> getContactCategoriesById(String contactCategoryId);
}
