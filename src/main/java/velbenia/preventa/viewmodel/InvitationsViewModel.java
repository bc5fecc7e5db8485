/*
 * Holds the state of the invitation screens. The local invitation list is relayed from
 * InvitacionRepository through listaInvitacion. REST calls go through InvitationTask, whose
 * callbacks put each response into its own MutableLiveData and each error into the shared failApi.
 * Every REST method returns the task's Disposable. The caller keeps it and can dispose it to stop
 * further callbacks, for example when its screen closes.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

import velbenia.preventa.dao.InvitacionRepository;
import velbenia.preventa.model.dominio.request.InvitacionRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.invitation.Invitation;
import velbenia.preventa.restapi.rest.apitask.InvitationTask;
import velbenia.preventa.restapi.rest.utils.Callback;

public class InvitationsViewModel extends AndroidViewModel {

    private InvitacionRepository invitacionRepository;
    /**
     * Single error channel for all four REST calls. Result fields are never set on error.
     */
    private MutableLiveData<Throwable> failApi = new MutableLiveData<>();
    private MediatorLiveData<List<Invitation>> listaInvitacion = new MediatorLiveData<>();
    private MutableLiveData<Data> listInvitations = new MutableLiveData<>();
    private MutableLiveData<Data> registerInvitation = new MutableLiveData<>();
    private MutableLiveData<Data> updateInvitation = new MutableLiveData<>();
    private MutableLiveData<Data> deleteInvitation = new MutableLiveData<>();

    public InvitationsViewModel(@NonNull Application application) {
        super(application);
        invitacionRepository = new InvitacionRepository(application);
        // Attached here so that observers of getListaSucursales receive local data without calling
        // any load method first.
        getAllInvitaciones();
    }

    public LiveData<List<Invitation>> getListaSucursales() {
        return listaInvitacion;
    }

    public void getAllInvitaciones() {
        listaInvitacion.addSource(invitacionRepository.getAllInvitaciones(), new Observer<List<Invitation>>() {
            @Override
            public void onChanged(@Nullable List<Invitation> sucursales) {
                // postValue lets the repository emit on any thread. Only the latest list is
                // delivered if several arrive before the main thread runs.
                listaInvitacion.postValue(sucursales);
            }
        });

    }

    public LiveData<Invitation> getInvitacionById(String id) {
        return invitacionRepository.getInvitacionById(id);
    }

    /**
     * Delegates straight to the repository on the caller's thread, so any threading is up to
     * InvitacionRepository.
     */
    public void insertInvitacion(Invitation invitation) {
        invitacionRepository.insertInvitacion(invitation);
    }

    public void deleteAllSucursales() {
        invitacionRepository.deleteAllInvitaciones();
    }

    public LiveData<Throwable> failApiRes() {
        return failApi;
    }

    public LiveData<Data> listInvitationsRes() {
        return listInvitations;
    }

    /**
     * The response is stored exactly as delivered, null included, with no check. setValue requires
     * the callback to arrive on the main thread.
     */
    public Disposable loadListInvitations(String token, String myToken, Context context) {
        return InvitationTask.listaInvitacion(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                listInvitations.setValue(data);
            }

            @Override
            public void returnError(Throwable com_error) {
                failApi.setValue(com_error);
            }
        }, myToken);
    }


    public LiveData<Data> registerInvitationRes() {
        return registerInvitation;
    }

    /**
     * Sends invitationRequest with myToken. The response goes to registerInvitation and any error
     * to failApi.
     */
    public Disposable loadRegisterInvitation(String token, InvitacionRequest invitationRequest, String myToken, Context context) {
        return InvitationTask.crearInvitacion(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                registerInvitation.setValue(data);
            }

            @Override
            public void returnError(Throwable com_error) {
                failApi.setValue(com_error);
            }
        }, myToken, invitationRequest);
    }

    public LiveData<Data> updateInvitationRes() {
        return updateInvitation;
    }

    /**
     * idInvitation + "" turns the id into the string the task expects. A null id becomes the text
     * "null" rather than throwing here.
     */
    public Disposable loadUpdateInvitation(String token, InvitacionRequest invitationRequest, String myToken, Integer idInvitation, Context context) {
        return InvitationTask.actualizarInvitacion(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                updateInvitation.setValue(data);
            }

            @Override
            public void returnError(Throwable com_error) {
                failApi.setValue(com_error);
            }
        }, myToken, idInvitation + "", invitationRequest);
    }


    public LiveData<Data> deleteInvitationRes() {
        return deleteInvitation;
    }


    /**
     * Same string conversion of idInvitation as the update. The server response is stored in
     * deleteInvitation.
     */
    public Disposable loadDeleteInvitation(String token, String myToken, Integer idInvitation, Context context) {
        return InvitationTask.eliminarInvitacion(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                deleteInvitation.setValue(data);
            }

            @Override
            public void returnError(Throwable com_error) {
                failApi.setValue(com_error);
            }
        }, myToken, idInvitation + "");
    }

}
