/*
 * Gives callers one entry point to category storage, building its DAO from the single database
 * instance on construction and passing each call straight through.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.List;

import velbenia.preventa.model.dominio.response.categoria.Category;

/**
 * Delegates to CategoryDao from the shared PreVelbeniaDatabase instance. Reads return LiveData or
 * a paging factory, while insert and delete block the calling thread.
 */
public class CategoryRepository {

    private CategoryDao categoryDao;

    public CategoryRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        categoryDao = database.categoryDao();
    }

    public LiveData<List<Category>> getAllCategorys() {
        return categoryDao.getAllCategories();
    }

    public DataSource.Factory<Integer, Category> getAllCategoriesPage() {
        return categoryDao.getAllCategoriesPage();
    }

    /**
     * Emits null when no category has that name, and the first match when several do.
     */
    public LiveData<Category> findCategoryByNombre(String nombre) {
        return categoryDao.findCategoryByNombre(nombre);
    }

    public LiveData<List<Category>> getCategorysById(String id) {
        return categoryDao.getCategoriesById(id);
    }

    /**
     * Goes through INSERT OR IGNORE, so a category whose key is already stored is not updated.
     */
    public void insertCategory(Category category) {
        categoryDao.insertCategory(category);
    }

    public void deleteAllCategorys() {
        categoryDao.deleteAllCategories();
    }
}
