/*
 * Declares the Room operations on the cash_register table: a replace-on-conflict insert, a delete
 * of every row, and observable reads of all rows, of rows matching an id, and of a totalCash value
 * joined in from cash_register_report.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.caja.CashRegister;

@Dao
public interface CashRegisterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCashRegister(CashRegister cashRegister);

    @Query("delete from cash_register")
    void deleteAllCashRegisters();

    @Query("select * from cash_register")
    LiveData<List<CashRegister>> getAllCashRegisters();

    /**
     * The query applies no aggregate, and the implementation reads only the first joined row's
     * totalCash.
     */
    @Query("select crr.totalCash from cash_register cr inner join cash_register_report crr on cr.id = crr.idCashRegister")
    LiveData<Double> getTotalMontoCashRegisters();

    @Query("select * from cash_register where id = :id")
    LiveData<List<CashRegister>> getCashRegistersById(Integer id);

}
