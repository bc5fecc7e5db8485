package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.caja.CashRegisterReport;

@Dao
public interface CashRegisterReportDao {

    /**
     * REPLACE overwrites a report that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCashRegisterReport(CashRegisterReport cashRegisterReport);

    @Query("select * from cash_register_report where idCashRegister = :id")
    LiveData<CashRegisterReport> getCashRegisterReportsById(Integer id);

    /**
     * Adds monto to totalCash in every report row. In SQL, a null column or a null monto makes
     * that sum null.
     */
    @Query("UPDATE cash_register_report SET totalCash = totalCash + :monto")
    void actualizarMontoCash(Double monto);

    @Query("delete from cash_register_report")
    void deleteAllCashRegisterReports();

    @Query("select * from cash_register_report")
    LiveData<List<CashRegisterReport>> getAllCashRegisterReports();

}
