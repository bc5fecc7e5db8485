/*
 * Declares the Room queries for Business rows in the empresa table. The LiveData reads re-emit
 * after any change to that table, the insert replaces a conflicting row, and the delete removes
 * every row.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.account.Business;

@Dao
public interface EmpresaDao {

    @Query("select * from empresa")
    LiveData<List<Business>> getAllEmpresas();

    /**
     * Emits null when no row has this id; if several rows match, only the first one returned is
     * used.
     */
    @Query("select * from empresa where id = :idEmpresa")
    LiveData<Business> getEmpresaById(String idEmpresa);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEmpresa(Business empresa);

    /**
     * The trade_name match is exact, so the argument must equal the stored text to match.
     */
    @Query("select * from empresa where trade_name = :empresaName")
    LiveData<Business> findEmpresaByNombre(String empresaName);

    @Query("delete from empresa")
    void deleteAllEmpresas();
}
