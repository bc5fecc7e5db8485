/*
 * Declares the Room queries over the contacts table, mixing LiveData reads, one blocking list read
 * and blocking writes keyed on estado_abm, id, myId and name.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.customer.Contact;

@Dao
public interface ClienteDao {

    /**
     * A contact that clashes with a stored row replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCliente(Contact cliente);

    /**
     * Removes only the synced rows (estado_abm 0); local changes waiting to be sent stay.
     */
    @Query("delete from contacts where estado_abm = 0")
    void deleteAllClientes();

    /**
     * Unlike deleteAllClientes, this also drops contacts still waiting to be sent.
     */
    @Query("delete from contacts")
    void deleteFullAllClientes();

    @Query("delete from contacts where myId = :id")
    void deleteCliente(Integer id);

    @Query("select * from contacts order by id asc")
    LiveData<List<Contact>> getAllClientes();

    @Query("select * from contacts where estado_abm > 0 group by id")
    LiveData<List<Contact>> getAllClientesSync();

    /**
     * Same rows as getAllClientesSync, but runs once on the caller's thread and returns the list
     * directly.
     */
    @Query("select * from contacts where estado_abm > 0 group by id")
    List<Contact> getAllClientesSyncFull();

    @Query("select * from contacts where id = :clienteId")
    LiveData<List<Contact>> getClientesById(String clienteId);

    @Query("select * from contacts where name = :name")
    LiveData<Contact> findClienteByNombre(String name);

    /**
     * Prefix match on the uppercased name: passing ANA matches a contact named Ana Maria, because
     * ANA MARIA is compared with the pattern ANA%.
     */
    @Query("select * from contacts where upper(name) LIKE :name || '%'")
    LiveData<List<Contact>> findClientesByNombre(String name);

    /**
     * Emits null while the table is empty, since min over no rows is NULL.
     */
    @Query("select min(id) from contacts")
    LiveData<Integer> findLastIdCliente();

    @Query("select * from contacts where id = :id")
    LiveData<Contact> findClienteByMyid(Integer id);
}
