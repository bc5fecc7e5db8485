/*
 * Forwards to a SellDao taken from the database singleton built with the application context. The
 * reads and the total return LiveData, while insert and delete-all run on the calling thread.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.sells.Sell;

public class SellRepository {
    private SellDao sellDao;

    public SellRepository(Application application){
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        sellDao = database.sellDao();
    }


    public LiveData<List<Sell>> getAllSells(){
        return sellDao.getAllSells();
    }

    public LiveData<List<Sell>> getSellsById(Integer id) {
        return sellDao.getSellsById(id);
    }

    /**
     * A sale with an existing key replaces the stored row.
     */
    public void insertSell(Sell sell) {sellDao.insertSell(sell);}

    public void deleteAllSells() {sellDao.deleteAllSells();}

    /**
     * The observed value is null when no sales exist, because SUM over zero rows is NULL.
     */
    public LiveData<Double> obtenerMontoTotalVentas() {return sellDao.getTotalMontoSells();}
}
