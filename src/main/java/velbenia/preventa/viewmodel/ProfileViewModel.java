/*
 * Exposes locally stored users, businesses and invitations, and the results of profile-related
 * remote calls, as LiveData for screens to observe. The constructor creates every holder, builds
 * the three repositories and immediately attaches each repository's full list to a
 * MediatorLiveData, so the lists begin updating as soon as the ViewModel exists. Lookups and
 * inserts go straight through to the repositories, and their LiveData results are returned to the
 * caller without being cached here. Each remote load method starts a ProfileTask request and
 * returns its Disposable to the caller. It routes a success into that operation's own
 * MutableLiveData and any failure into the single faiApi holder shared by all five calls.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

import velbenia.preventa.dao.EmpresaRepository;
import velbenia.preventa.dao.InvitacionRepository;
import velbenia.preventa.dao.UsuarioRepository;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.model.dominio.response.invitation.Invitation;
import velbenia.preventa.restapi.rest.apitask.ProfileTask;
import velbenia.preventa.restapi.rest.utils.Callback;

public class ProfileViewModel extends AndroidViewModel {

    /**
     * Single error sink shared by every load method here; each failure overwrites the previous
     * one, so an observer sees only the most recent Throwable, whichever call raised it.
     */
    private MutableLiveData<Throwable> faiApi;

    private UsuarioRepository usuarioRepository;
    /**
     * Mediators give screens one stable LiveData per list while the repository source is attached
     * later, in the getAll methods.
     */
    private MediatorLiveData<List<User>> listaUsuario;
    private EmpresaRepository empresaRepository;
    private MediatorLiveData<List<Business>> listaEmpresas;
    private InvitacionRepository invitacionRepository;
    private MediatorLiveData<List<Invitation>> listaInvitaciones;

    /**
     * One holder per remote operation, so observing one result is not triggered by another call's
     * success.
     */
    private MutableLiveData<Data> currentUser;
    private MutableLiveData<Data> listBusinesses;
    private MutableLiveData<Data> listInvitations;
    private MutableLiveData<Data> acceptInvitation;
    private MutableLiveData<Data> rejectInvitation;

    public ProfileViewModel(Application application) {
        super(application);

        // Holders are created before the repositories because the getAll calls just below add
        // sources to these mediators and would fail on null.
        this.faiApi = new MutableLiveData<>();
        this.listaUsuario = new MediatorLiveData<>();
        this.listaEmpresas = new MediatorLiveData<>();
        this.listaInvitaciones = new MediatorLiveData<>();

        this.currentUser = new MutableLiveData<>();
        this.listBusinesses = new MutableLiveData<>();
        this.listInvitations = new MutableLiveData<>();
        this.acceptInvitation = new MutableLiveData<>();
        this.rejectInvitation = new MutableLiveData<>();

        // Each repository is built and wired into its mediator in the same step, so no screen has
        // to call the getAll methods itself.
        this.usuarioRepository = new UsuarioRepository(application);
        this.getAllUsuarios();

        this.empresaRepository = new EmpresaRepository(application);
        this.getAllEmpresas();

        this.invitacionRepository = new InvitacionRepository(application);
        this.getAllInvitaciones();
    }

    /**
     * Obtener todos los usuarios registrados en la data app
     *
     * @return lista de usuarios
     */
    public LiveData<List<User>> getListaUsuarios() {
        return listaUsuario;
    }

    public void getAllUsuarios() {
        // The mediator observes the repository source only while listaUsuario has an active
        // observer; postValue queues each list for the main thread, so rapid changes may reach
        // observers as only the latest one.
        listaUsuario.addSource(usuarioRepository.getAllUsuarios(), new Observer<List<User>>() {
            @Override
            public void onChanged(@Nullable final List<User> usuarios) {
                listaUsuario.postValue(usuarios);
            }
        });
    }

    /**
     * Returned directly rather than through a mediator, so the caller observes the repository
     * result itself and nothing is kept in this ViewModel.
     */
    public LiveData<List<User>> findUsuarioByNombre(String nombre) {
        return usuarioRepository.findUsuarioByNombre(nombre);
    }

    /**
     * The email argument is the key handed to the repository lookup.
     */
    public LiveData<User> getUsuarioById(String email) {
        return usuarioRepository.getUsuarioById(email);
    }

    public void insertUsuario(User usuario) {
        usuarioRepository.insertUsuario(usuario);
    }

    /**
     * Obtener todas las empresas registradas en la data app
     *
     * @return lista de empresas
     */
    public LiveData<List<Business>> getListaEmpresas() {
        return listaEmpresas;
    }

    public void getAllEmpresas() {
        // Same mirroring as getAllUsuarios, for the business list feeding getListaEmpresas.
        listaEmpresas.addSource(empresaRepository.getAllEmpresas(), new Observer<List<Business>>() {
            @Override
            public void onChanged(@Nullable final List<Business> businessList) {
                listaEmpresas.postValue(businessList);
            }
        });
    }

    public LiveData<Business> findEmpresaByNombre(String nombre) {
        return empresaRepository.findEmpresaByNombre(nombre);
    }

    public LiveData<Business> getEmpresaById(String email) {
        return empresaRepository.getEmpresaById(email);
    }

    public void insertEmpresa(Business business) {
        empresaRepository.insertEmpresa(business);
    }

    public void deleteAllEmpresas() {
        empresaRepository.deleteAllEmpresas();
    }

    /**
     * Obtener todas las invitaciones registradas en la data app
     *
     * @return lista de invitaciones
     */
    public LiveData<List<Invitation>> getListaInvitaciones() {
        return listaInvitaciones;
    }

    public void getAllInvitaciones() {
        // Same mirroring as getAllUsuarios, for the invitation list feeding getListaInvitaciones.
        listaInvitaciones.addSource(invitacionRepository.getAllInvitaciones(), new Observer<List<Invitation>>() {
            @Override
            public void onChanged(@Nullable final List<Invitation> invitations) {
                listaInvitaciones.postValue(invitations);
            }
        });
    }

    public LiveData<Invitation> getInvitacionById(String email) {
        return invitacionRepository.getInvitacionById(email);
    }

    public void insertInvitacion(Invitation invitation) {
        invitacionRepository.insertInvitacion(invitation);
    }

    public void deleteAllInvitaciones() {
        invitacionRepository.deleteAllInvitaciones();
    }

    /*********************************
     *  Services
     ********************************/

    /*********************************
     *  Services : profile
     ********************************/
    public LiveData<Data> currentUserRes() {
        return currentUser;
    }

    /**
     * Only the context and callback reach ProfileTask.obtenerProfile; the returned Disposable is
     * what the caller keeps to cancel the request. setValue is allowed only on the main thread, so
     * the callback must be delivered there.
     */
    public Disposable loadCurrentUser(String json, Context context) {
        return ProfileTask.obtenerProfile(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                currentUser.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                // A failure goes to faiApi and leaves currentUser untouched, so it keeps its last
                // successful Data.
                faiApi.setValue(t);
            }
        });
    }

    /*********************************
     *  Services : business
     ********************************/

    public LiveData<Data> listBusinessesRes() {
        return listBusinesses;
    }

    /**
     * Same request pattern as loadCurrentUser; success fills listBusinesses and failure goes to
     * the shared faiApi.
     */
    public Disposable loadListBusinesses(String json, Context context) {
        return ProfileTask.listaBusiness(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                listBusinesses.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                faiApi.setValue(t);
            }
        });
    }

    /*********************************
     *  Services : invitation
     ********************************/

    public LiveData<Data> listInvitationsRes() {
        return listInvitations;
    }

    /**
     * Same pattern again; success fills listInvitations, which is separate from the locally stored
     * listaInvitaciones.
     */
    public Disposable loadListInvitations(String json, Context context) {
        return ProfileTask.listaInvitaciones(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                listInvitations.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                faiApi.setValue(t);
            }
        });
    }

    public LiveData<Data> acceptInvitationRes() {
        return acceptInvitation;
    }

    /**
     * subsidiary_id is forwarded to ProfileTask.aceptarInvitacion ahead of the callback; the
     * outcome lands in acceptInvitation.
     */
    public Disposable loadAcceptInvitation(String json, Integer subsidiary_id, Context context) {
        return ProfileTask.aceptarInvitacion(context, subsidiary_id, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                acceptInvitation.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                faiApi.setValue(t);
            }
        });
    }

    public LiveData<Data> rejectInvitationRes() {
        return rejectInvitation;
    }

    /**
     * Mirrors loadAcceptInvitation through rechazarInvitacion; the separate rejectInvitation
     * holder keeps an acceptance observer from ever seeing a rejection result.
     */
    public Disposable loadRejectInvitation(String json, Integer subsidiary_id, Context context) {
        return ProfileTask.rechazarInvitacion(context, subsidiary_id, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                rejectInvitation.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                faiApi.setValue(t);
            }
        });
    }
}
