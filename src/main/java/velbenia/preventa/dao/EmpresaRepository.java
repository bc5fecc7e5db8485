/*
 * Gives callers access to Business storage by fetching EmpresaDao from the PreVelbeniaDatabase
 * instance and passing every call straight through. The reads return LiveData that refreshes after
 * changes to empresa. The insert and delete-all methods run synchronously on the calling thread.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.account.Business;

public class EmpresaRepository {

    private EmpresaDao empresaDao;

    public EmpresaRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        empresaDao = database.empresaDao();
    }

    public LiveData<List<Business>> getAllEmpresas() {
        return empresaDao.getAllEmpresas();
    }

    public LiveData<Business> getEmpresaById(String idEmpresa) {
        return empresaDao.getEmpresaById(idEmpresa);
    }

    /**
     * Blocks the caller while the row is written; a conflicting row is replaced.
     */
    public void insertEmpresa(Business empresa) {
        empresaDao.insertEmpresa(empresa);
    }

    public LiveData<Business> findEmpresaByNombre(String nombreEmpresa) {
        return empresaDao.findEmpresaByNombre(nombreEmpresa);
    }

    /**
     * Removes every empresa row in one statement and blocks until it finishes.
     */
    public void deleteAllEmpresas() {
        empresaDao.deleteAllEmpresas();
    }
}
