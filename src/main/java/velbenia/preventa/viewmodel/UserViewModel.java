/*
 * Exposes the locally stored user list and three remote user operations (list, update, delete) as
 * LiveData. The constructor builds the repository and attaches its full user list to a
 * MediatorLiveData right away, while lookups, inserts and deletes pass straight through to the
 * repository. Each remote load method calls UserTask with a callback and returns the Disposable to
 * the caller. Successes land in that operation's own holder, and failures from all three calls
 * share failApi.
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

import velbenia.preventa.dao.UsuarioRepository;
import velbenia.preventa.model.dominio.request.UsuarioRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.restapi.rest.apitask.UserTask;
import velbenia.preventa.restapi.rest.utils.Callback;

public class UserViewModel extends AndroidViewModel {

    /**
     * Returned from getFailApi with its mutable type, so outside code can also set a value on it.
     */
    private MutableLiveData<Throwable> failApi;

    private UsuarioRepository usuarioRepository;
    private MediatorLiveData<List<User>> listaUsuario;

    private MutableLiveData<Data> listUsers;
    private MutableLiveData<Data> updateUser;
    private MutableLiveData<Data> deleteUser;

    public UserViewModel(Application application) {
        super(application);

        failApi = new MutableLiveData<>();
        // Holders exist before getAllUsuarios runs below, since it adds a source to listaUsuario.
        listaUsuario = new MediatorLiveData<>();

        listUsers = new MutableLiveData<>();
        updateUser = new MutableLiveData<>();
        deleteUser = new MutableLiveData<>();

        usuarioRepository = new UsuarioRepository(application);
        getAllUsuarios();
    }

    /**
     *Obtener error de tipo Throwable cuando uno de los servicios falla
     * */
    public MutableLiveData<Throwable> getFailApi() {
        return failApi;
    }

    /**
     * Obtener todos los usuarios registrados en la data app
     * @return lista de usuarios
     */
    public LiveData<List<User>> getListaUsuarios() {
        return listaUsuario;
    }

    public void getAllUsuarios() {
        // Each repository change is reposted with postValue, which delivers on the main thread and
        // may merge rapid updates into the latest.
        listaUsuario.addSource(usuarioRepository.getAllUsuarios(), new Observer<List<User>>() {
            @Override
            public void onChanged(@Nullable final List<User> usuarios) {
                listaUsuario.postValue(usuarios);
            }
        });
    }

    public LiveData<List<User>> findUsuarioByNombre(String nombre){
        return usuarioRepository.findUsuarioByNombre(nombre);
    }

    public LiveData<User> getUsuarioById(String email) {
        return usuarioRepository.getUsuarioById(email);
    }

    public void insertUsuario(User usuario){
        usuarioRepository.insertUsuario(usuario);
    }

    /**
     * Removes local users only; no remote call is made.
     */
    public void deleteAllUsuarios() {
        usuarioRepository.deleteAllUsuarios();
    }

    /*********************************
     *  Services
     ********************************/

    public LiveData<Data> listUsersRes() {
        return listUsers;
    }

    /**
     * UserTask.listaUsuarios takes the callback before business_id, so arguments go in that order;
     * success fills listUsers.
     */
    public Disposable loadListUsers(String json, String business_id, Context context) {
        return UserTask.listaUsuarios(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                listUsers.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                failApi.setValue(t);
            }
        }, business_id);
    }

    public LiveData<Data> updateUserRes() {
        return updateUser;
    }

    /**
     * The order passed to UserTask.actualizarUsuario is callback, business_id, user_id, then
     * usuarioRequest; swapping the two id strings still compiles, so order must be kept by hand.
     */
    public Disposable loadUpdateUser(String json, UsuarioRequest usuarioRequest, String business_id, String user_id, Context context) {
        return UserTask.actualizarUsuario(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                updateUser.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                failApi.setValue(t);
            }
        }, business_id, user_id, usuarioRequest);
    }

    public LiveData<Data> deleteUserRes() {
        return deleteUser;
    }

    /**
     * Same argument order as the update call, without a request body; success fills deleteUser and
     * a failure goes to failApi.
     */
    public Disposable loadDeleteUser(String json, String business_id, String user_id, Context context) {
        return UserTask.eliminarUsuario(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                deleteUser.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                failApi.setValue(t);
            }
        }, business_id, user_id);
    }
}
