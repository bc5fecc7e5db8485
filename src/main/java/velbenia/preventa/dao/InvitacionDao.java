/*
 * Declares Room access to the invitaciones table: an insert, a full delete and two LiveData reads
 * that refresh when the table changes.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.invitation.Invitation;

@Dao
public interface InvitacionDao {

    /**
     * An insert that conflicts with an existing row is skipped, and that row is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertInvitacion(Invitation invitation);

    @Query("DELETE FROM invitaciones")
    void deleteAllInvitaciones();

    @Query("SELECT * FROM invitaciones")
    LiveData<List<Invitation>> getAllInvitaciones();

    /**
     * Emits null when no row has this id.
     */
    @Query("SELECT * FROM invitaciones where id = :id")
    LiveData<Invitation> getInvitacionById(String id);
}
