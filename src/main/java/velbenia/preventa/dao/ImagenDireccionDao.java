/*
 * Declares the Room queries on the imagen_cliente table. It has a replace-on-conflict insert and
 * two LiveData reads that refresh on change. It also has a blocking read of rows in state 1, hard
 * deletes by id, by address or by state, and a soft delete that marks a row with state 2.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.utils.ImagenDireccion;

@Dao
public interface ImagenDireccionDao {

    // An existing row with the same id is replaced
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertImagenDireccion(ImagenDireccion imagenDireccion);

    @Query("delete from imagen_cliente")
    void deleteAllImagenDirecciones();

    /**
     * Despite the name, this removes only rows whose estado_ab is 0, so rows at 1 or 2 survive.
     */
    @Query("delete from imagen_cliente where estado_ab = 0")
    void deleteAllImagenDireccionesSync();

    @Query("select * from imagen_cliente")
    LiveData<List<ImagenDireccion>> getAllImagenDirecciones();

    @Query("select * from imagen_cliente where id = :id")
    LiveData<List<ImagenDireccion>> getImagenDireccionesById(String id);

    @Query("delete from imagen_cliente where id_direccion = :idDireccion")
    void deleteImagenDireccion(Integer idDireccion);

    @Query("delete from imagen_cliente where id = :id")
    void deleteImagenDireccionbyId(Integer id);

    /**
     * Keeps the row but sets estado_ab to 2, so it drops out of getFullImagenDirecciones, which
     * reads only state 1.
     */
    @Query("update imagen_cliente set estado_ab = 2 where id = :id")
    void deleteSoftImagenDireccionbyId(Integer id);

    @Query("select * from imagen_cliente where estado_ab = 1")
    List<ImagenDireccion> getFullImagenDirecciones();

}
