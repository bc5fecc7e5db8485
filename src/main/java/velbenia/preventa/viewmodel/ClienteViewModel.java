/*
 * Exposes locally stored contacts to the UI. The constructor registers the repository's full list
 * as a source of a mediator that observers read through getListaClientes. Lookups by name or id
 * and inserts are passed straight to the repository.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import velbenia.preventa.dao.ClienteRepository;
import velbenia.preventa.model.dominio.response.customer.Contact;

public class ClienteViewModel extends AndroidViewModel {
    private ClienteRepository clienteRepository;
    private MediatorLiveData<List<Contact>> listaCliente = new MediatorLiveData<>();

    public ClienteViewModel(Application application){
        super(application);
        clienteRepository = new ClienteRepository(application);
        getAllClientes();
    }

    public LiveData<List<Contact>> getListaClientes() {return listaCliente;}

    /**
     * Called from the constructor; it subscribes the mediator to the repository's full contact
     * list.
     */
    public void getAllClientes(){
        listaCliente.addSource(clienteRepository.getAllClientes(), new Observer<List<Contact>>() {
            @Override
            public void onChanged(List<Contact> clientes) {
                // postValue defers delivery to the main thread, and only the latest value is kept
                // when several arrive before it runs.
                listaCliente.postValue(clientes);
            }
        });
    }

    public LiveData<Contact> getCliente(String nombre){
        return clienteRepository.findClienteByNombre(nombre);
    }

    public LiveData<List<Contact>> getAllClientesById(String id){return clienteRepository.getClientesById(id);}

    /**
     * Despite its name, this inserts the given contact through the repository.
     */
    public void insertMesa(Contact clientes){
        clienteRepository.insertCliente(clientes);
    }
}
