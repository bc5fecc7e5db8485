/*
 * Wraps the contact-category DAO from PreVelbeniaDatabase so callers can read categories as
 * LiveData lists and insert or wipe them through one object. Each method passes straight through
 * to the DAO, with no caching or threading of its own.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.customer.ContactCategory;

public class ContactCategoryRepository {
    private ContactCategoryDao contactCategoryDao;

    public ContactCategoryRepository(Application application){
        // Requests the database with the application context taken from the given Application.
        PreVelbeniaDatabase preVelbeniaDatabase = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        contactCategoryDao = preVelbeniaDatabase.contactCategoryDao();
    }

    public LiveData<List<ContactCategory>> getAllContactCategorys(){
        return contactCategoryDao.getAllContactCategories();
    }

    public LiveData<List<ContactCategory>> getContactCategorysById(String contactCategoryID){
        return contactCategoryDao.getContactCategoriesById(contactCategoryID);
    }

    public void insertContactCategory(ContactCategory contactCategory){

        contactCategoryDao.insertContactCategory(contactCategory);

    }

    public void deleteAllContactCategorys(){
        contactCategoryDao.deleteAllContactCategories();
    }
}
