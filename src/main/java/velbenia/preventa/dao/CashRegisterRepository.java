/*
 * Serves CashRegister reads and writes to the rest of the app through the DAO fetched once at
 * construction, and adds a total-amount query returned as LiveData<Double>.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.caja.CashRegister;

/**
 * Forwards each call unchanged to the CashRegisterDao taken from the PreVelbeniaDatabase instance.
 */
public class CashRegisterRepository {
    private CashRegisterDao cashRegisterDao;

    public CashRegisterRepository(Application application) {
        PreVelbeniaDatabase db = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        cashRegisterDao = db.cashRegisterDao();

    }

    public LiveData<List<CashRegister>> getAllCashRegisters(){
        return cashRegisterDao.getAllCashRegisters();
    }

    public LiveData<List<CashRegister>> getCashRegistersById(Integer id){
        return cashRegisterDao.getCashRegistersById(id);
    }
    /**
     * Insert and delete run directly on the caller's thread; no executor is added in this class.
     */
    public void insertCashRegister(CashRegister cashRegister){
        cashRegisterDao.insertCashRegister(cashRegister);
    }

    public void deleteAllCashRegisters(){
        cashRegisterDao.deleteAllCashRegisters();
    }

    /**
     * Exposes the DAO's getTotalMontoCashRegisters result unchanged; callers read the Double by
     * observing the LiveData rather than getting it as a direct return value.
     */
    public LiveData<Double> obtenerMontoTotalVentas(){
        return cashRegisterDao.getTotalMontoCashRegisters();
    }

}
