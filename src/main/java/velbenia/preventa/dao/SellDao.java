/*
 * Declares Room queries on the sell table. The sync methods filter on estado_abm: getAllSellsSync
 * returns rows above 0, while deleteAllSellsSync removes only rows equal to 0, so rows still
 * pending sync survive that delete. The update methods repoint every sale from an old client or
 * address id to a new one.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.sells.Sell;

@Dao
public interface SellDao {

    @Query("SELECT * FROM sell ")
    LiveData<List<Sell>> getAllSells();

    @Query("SELECT * FROM sell WHERE estado_abm > 0")
    List<Sell> getAllSellsSync();

    @Query("SELECT * FROM sell WHERE id = :id ")
    LiveData<List<Sell>> getSellsById(Integer id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSell(Sell sell);

    @Query("DELETE FROM sell")
    void deleteAllSells();

    @Query("DELETE FROM sell WHERE estado_abm = 0")
    void deleteAllSellsSync();

    /**
     * Rewrites every matching sale; for example, (5, 9) moves all sales of client 5 to client 9,
     * and no rows change if none match.
     */
    @Query("UPDATE sell SET cliente_id =:clienteNuevo WHERE cliente_id = :clienteAnterior")
    void updateAllTransaccionesCliente(Integer clienteAnterior, Integer clienteNuevo);

    @Query("UPDATE sell SET direccion_id =:direccionNueva WHERE direccion_id = :direccionAnterior")
    void updateAllTransaccionesDireccion(Integer direccionAnterior, Integer direccionNueva);

    /**
     * SUM over an empty table is NULL in SQL, so the observed value is null rather than 0.0 when
     * no sales exist.
     */
    @Query("SELECT SUM(monto) AS montoTotal FROM sell")
    LiveData<Double> getTotalMontoSells();

}
