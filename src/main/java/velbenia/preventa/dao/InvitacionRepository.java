package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.invitation.Invitation;

/**
 * Delegates to InvitacionDao from the shared PreVelbeniaDatabase instance. Reads return LiveData
 * queried while observed, while insert and delete block the calling thread.
 */
public class InvitacionRepository {

    private InvitacionDao invitacionDao;

    public InvitacionRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        invitacionDao = database.invitacionDao();
    }

    public LiveData<List<Invitation>> getAllInvitaciones() {
        return invitacionDao.getAllInvitaciones();
    }

    public LiveData<Invitation> getInvitacionById(String id) {
        return invitacionDao.getInvitacionById(id);
    }

    public void insertInvitacion(Invitation invitation) {
        invitacionDao.insertInvitacion(invitation);
    }

    public void deleteAllInvitaciones() {
        invitacionDao.deleteAllInvitaciones();
    }
}
