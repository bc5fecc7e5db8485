/*
 * Exposes the stored Parametic list as LiveData, taking ParameticDao once from the process-wide
 * PreVelbeniaDatabase when the repository is constructed.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.account.Parametic;

/**
 * Delegates to ParameticDao from the shared PreVelbeniaDatabase instance.
 */
public class ParameticRepository {

    private ParameticDao parameticDao;

    public ParameticRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        parameticDao = database.parameticDao();
    }

    /**
     * Hands back the DAO's LiveData as is; what it emits, and when, is up to ParameticDao.
     */
    public LiveData<List<Parametic>> getAllParametics() {
        return parameticDao.getAllParametics();
    }
}
