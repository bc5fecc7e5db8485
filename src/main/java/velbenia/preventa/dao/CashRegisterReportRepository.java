/*
 * Gives callers CashRegister data, not CashRegisterReport data, by forwarding each call unchanged
 * to the CashRegisterDao from the PreVelbeniaDatabase instance for the application context.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.caja.CashRegister;

public class CashRegisterReportRepository {
    private CashRegisterDao cashRegisterDao;

    public CashRegisterReportRepository(Application application) {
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
     * Runs on the caller's thread, because no executor or background hand-off is added here.
     */
    public void insertCashRegister(CashRegister cashRegister){
        cashRegisterDao.insertCashRegister(cashRegister);
    }

    public void deleteAllCashRegisters(){
        cashRegisterDao.deleteAllCashRegisters();
    }


}
