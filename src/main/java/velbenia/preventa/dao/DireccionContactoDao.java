/*
 * Declares the Room queries over the direccion_contacto table: listing, paging, filtered search
 * and counts, single-column updates, insert and deletes. Most listings sort by
 * idDireccionContactoApp descending, so the highest id comes first, and that ordering is offered
 * as LiveData, as a plain List and as a paging DataSource.Factory. The search, date-search and
 * count queries share one text filter over the name, address and street-number columns, so a list
 * and its count take the same arguments.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;

@Dao
public interface DireccionContactoDao {

    @Query("SELECT * FROM direccion_contacto ORDER BY idDireccionContactoApp DESC")
    LiveData<List<ContactAddress>> getAllDireccionesContacto();

    /**
     * Returns the rows directly rather than as LiveData, so the query runs on the calling thread
     * and yields a snapshot that does not update later.
     */
    @Query("SELECT * FROM direccion_contacto ORDER BY idDireccionContactoApp DESC")
    List<ContactAddress> getAllDireccionesContactoFullCron();

    /**
     * The factory lets a paged list load this same descending ordering in pages instead of all at
     * once.
     */
    @Query("SELECT * FROM direccion_contacto ORDER BY idDireccionContactoApp DESC")
    DataSource.Factory<Integer,ContactAddress> getAllDireccionesContactoPaged();

    /**
     * Matches on idDireccionApp rather than on the row's own idDireccionContactoApp, so one
     * address id can return several contact rows.
     */
    @Query("SELECT * FROM direccion_contacto where idDireccionApp = :dirApp")
    LiveData<List<ContactAddress>> getDireccioncontactoById(String dirApp);


    /**
     * Writes only the distance column of the row whose idDireccionContactoApp matches. A null
     * distance stores NULL, and an unknown id changes nothing.
     */
    @Query("UPDATE direccion_contacto SET distancia = :distancia WHERE idDireccionContactoApp = :idDireccionContactoApp")
    void updateDistancias(Double distancia, Integer idDireccionContactoApp);

    @Query("SELECT * FROM direccion_contacto ORDER BY idDireccionContactoApp DESC")
    LiveData<List<ContactAddress>> getNewAllDireccionesContacto();

    @Query("SELECT * FROM direccion_contacto ORDER BY idDireccionContactoApp DESC")
    List<ContactAddress> getNewAllDireccionesContactoFull();

    /**
     * Updates the one row with the given idDireccionContactoApp, setting its idContactoExterno to
     * the given value.
     */
    @Query("UPDATE direccion_contacto SET idContactoExterno = :contactoExterno WHERE idDireccionContactoApp = :appDireccionContaco")
    void updateAllDireccionesContacto(Integer contactoExterno, Integer appDireccionContaco);

    /**
     * Emits the largest idDireccionContactoApp, or null while the table is empty, and emits again
     * whenever the table changes.
     */
    @Query("SELECT Max(idDireccionContactoApp) FROM direccion_contacto")
    LiveData<Integer> findLastNewIdDireccion();

    /**
     * With IGNORE, an insert that conflicts with an existing key is skipped silently instead of
     * replacing the row or failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertDireccionContacto(ContactAddress contactAddress);

    /**
     * Each '%' || filter || '%' makes a substring match. For example, filter "san" also matches
     * "Santa Rosa", because SQLite LIKE ignores ASCII case. An empty filter matches every non-null
     * value, and a null filter matches nothing.
     */
    @Query("SELECT * FROM direccion_contacto WHERE nombreDireccionContacto like '%' ||:filter|| '%' OR domicilio_direccionContacto like '%' ||:filter|| '%' OR calleNumero_direccionContacto like '%' ||:filter|| '%' ORDER BY idDireccionContactoApp DESC")
    LiveData<List<ContactAddress>> findDireccionContactoByFilter(String filter);

    /**
     * The date argument is matched as a substring of fechaRegistro_direccionContacto, so a partial
     * date string matches every registration that contains it. The parentheses make the date
     * condition apply to all three text alternatives.
     */
    @Query("SELECT * FROM direccion_contacto WHERE (nombreDireccionContacto like '%' ||:filter|| '%' OR domicilio_direccionContacto like '%' ||:filter|| '%' OR calleNumero_direccionContacto like '%' ||:filter|| '%') AND fechaRegistro_direccionContacto like '%' ||:currentDate|| '%' ORDER BY idDireccionContactoApp DESC")
    LiveData<List<ContactAddress>> findDireccionContactoByFilterByToday(String filter, String currentDate);

    /**
     * Same shape as the registration-date search, but tests the last-purchase column
     * fecha_ultima_compra_direccionContacto.
     */
    @Query("SELECT * FROM direccion_contacto WHERE (nombreDireccionContacto like '%' ||:filter|| '%' OR domicilio_direccionContacto like '%' ||:filter|| '%' OR calleNumero_direccionContacto like '%' ||:filter|| '%') AND fecha_ultima_compra_direccionContacto like '%' ||:currentDate|| '%' ORDER BY idDireccionContactoApp DESC")
    LiveData<List<ContactAddress>> findDireccionContactoByFilterByVisited(String filter, String currentDate);

    @Query("SELECT * FROM direccion_contacto WHERE idDireccionContactoApp = :appDireccionContaco")
    LiveData<ContactAddress> findDireccionContactoById(Integer appDireccionContaco);

    @Query("DELETE FROM direccion_contacto WHERE idDireccionContactoApp = :appDireccionContaco")
    void deleteDireccioneContacto(Integer appDireccionContaco);

    /**
     * Keeps only the rows holding the maximum idDireccionContacto and deletes the rest. Rows whose
     * idDireccionContacto is NULL survive, because NOT IN yields NULL for them. If every id is
     * NULL, MAX is NULL and nothing is deleted.
     */
    @Query("DELETE FROM direccion_contacto WHERE idDireccionContacto NOT IN(SELECT Max(idDireccionContacto) FROM direccion_contacto)")
    void deleteDireccionesContactoFull();


    @Query("DELETE FROM direccion_contacto")
    void deleteAllDireccionesContacto();


    /**
     * COUNT on idDireccionContacto skips rows where that column is NULL, so this count can be
     * lower than the size of the matching list query, which returns such rows.
     */
    @Query("SELECT COUNT(idDireccionContacto) FROM direccion_contacto WHERE (nombreDireccionContacto like '%' ||:filter|| '%' OR domicilio_direccionContacto like '%' ||:filter|| '%' OR calleNumero_direccionContacto like '%' ||:filter|| '%') AND fecha_ultima_compra_direccionContacto like '%' ||:currentDate|| '%'")
    LiveData<Integer> getSizeAllContactAddressByFilterVisited(String filter, String currentDate);

    @Query("SELECT COUNT(idDireccionContacto) FROM direccion_contacto WHERE (nombreDireccionContacto like '%' ||:filter|| '%' OR domicilio_direccionContacto like '%' ||:filter|| '%' OR calleNumero_direccionContacto like '%' ||:filter|| '%') AND fechaRegistro_direccionContacto like '%' ||:currentDate|| '%'")
    LiveData<Integer> getSizeAllContactAddressByFilterToday(String filter, String currentDate);

    @Query("SELECT COUNT(idDireccionContacto) FROM direccion_contacto WHERE nombreDireccionContacto like '%' ||:filter|| '%' OR domicilio_direccionContacto like '%' ||:filter|| '%' OR calleNumero_direccionContacto like '%' ||:filter|| '%'")
    LiveData<Integer> getSizeAllContactAddressByFilter(String filter);

}
