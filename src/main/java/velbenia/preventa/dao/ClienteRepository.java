package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.customer.Contact;

/**
 * Delegates to ClienteDao from the shared PreVelbeniaDatabase instance. Reads return LiveData
 * queried while observed, while insert and delete block the calling thread.
 */
public class ClienteRepository {

    private ClienteDao clienteDao;

    public ClienteRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        clienteDao = database.clienteDao();
    }

    public LiveData<List<Contact>> getAllClientes() {
        return clienteDao.getAllClientes();
    }

    public LiveData<List<Contact>> getAllClientesSync() {
        return clienteDao.getAllClientesSync();
    }

    public LiveData<Contact> findClienteByNombre(String nombre) {
        return clienteDao.findClienteByNombre(nombre);
    }

    public LiveData<List<Contact>> findListClientesByNombre(String nombre) {
        return clienteDao.findClientesByNombre(nombre);
    }

    public LiveData<List<Contact>> getClientesById(String id) {
        return clienteDao.getClientesById(id);
    }

    public LiveData<Integer> nextIdCliente() {
        return clienteDao.findLastIdCliente();
    }

    public LiveData<Contact> getClientesByMyId(Integer id) {
        return clienteDao.findClienteByMyid(id);
    }

    public void insertCliente(Contact cliente) {
        clienteDao.insertCliente(cliente);
    }

    /**
     * Removes the synced contacts only; the ones still waiting to be sent stay.
     */
    public void deleteAllClients() {
        clienteDao.deleteAllClientes();
    }
}
