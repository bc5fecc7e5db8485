/*
 * Holds the state of the contact screens and links two kinds of source. Local repository queries
 * are relayed through MediatorLiveData fields. REST calls go through ContactTask and
 * ContactCategoryTask, whose callbacks write each result into its own MutableLiveData and every
 * error into the shared failRetrofit. A screen calls a load or get method to start the work, then
 * observes the paired getter for the outcome. loadlistclients also rebuilds the local contact
 * table from the server list, and actualizarDatos runs a WorkManager job whose end state is
 * reported through updateData.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import velbenia.preventa.dao.ClienteRepository;
import velbenia.preventa.dao.ContactCategoryRepository;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.response.customer.ContactCategory;
import velbenia.preventa.restapi.MyWorker;
import velbenia.preventa.restapi.rest.apitask.ContactCategoryTask;
import velbenia.preventa.restapi.rest.apitask.ContactTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class ContactsViewModel extends AndroidViewModel {
    private ClienteRepository clienteRepository;
    private ContactCategoryRepository contactCategoryRepository;

    /**
     * Shared error channel for every REST call in this class. returnError never touches the result
     * fields, so a screen that watches one result must also observe this to learn of a failure.
     */
    private MutableLiveData<Throwable> failRetrofit = new MutableLiveData<>();
    private MutableLiveData<Boolean> updateData = new MutableLiveData<>();
    private MediatorLiveData<List<Contact>> listaCliente = new MediatorLiveData<>();
    private MediatorLiveData<List<Contact>> listaClienteSync = new MediatorLiveData<>();
    private MediatorLiveData<List<Contact>> findListaCliente = new MediatorLiveData<>();
    /**
     * Kept only so that a later call can remove it from listaCliente before attaching the next
     * query. findListaClienteSource plays the same role for findListaCliente.
     */
    private LiveData<List<Contact>> listaClienteSource;
    private LiveData<List<Contact>> findListaClienteSource;
    private MediatorLiveData<List<ContactCategory>> listaContactoCategoria = new MediatorLiveData<>();
    private MediatorLiveData<Integer> nextIdCliente = new MediatorLiveData<>();
    /**
     * Raw server responses, one field per endpoint. Each receives the callback's Data, or null
     * when the callback delivers none, so observers must handle null.
     */
    private MutableLiveData<Data> listclients = new MutableLiveData<>();
    private MutableLiveData<Data> registerclies = new MutableLiveData<>();
    private MutableLiveData<Data> updateClientRes = new MutableLiveData<>();
    private MutableLiveData<Data> deleteClientRes = new MutableLiveData<>();
    private MutableLiveData<Data> listaCategoriaClienteRes = new MutableLiveData<>();
    private MutableLiveData<Data> clienteOnline = new MutableLiveData<>();
    private MediatorLiveData<Contact> clienteDb = new MediatorLiveData<>();

    public ContactsViewModel(@NonNull Application application) {
        super(application);
        clienteRepository = new ClienteRepository(application);
        contactCategoryRepository = new ContactCategoryRepository(application);
    }

    public LiveData<Throwable> failRetrofitOb() {
        return failRetrofit;
    }

    public LiveData<List<Contact>> getListaClientes() {
        return listaCliente;
    }

    public void getAllClientes() {
        // Each call replaces the source attached by the previous call here or in
        // getAllClientesFilter, so only the latest one feeds listaCliente.
        if (listaClienteSource != null) listaCliente.removeSource(listaClienteSource);
        listaClienteSource = clienteRepository.getAllClientes();
        listaCliente.addSource(listaClienteSource, new Observer<List<Contact>>() {
            @Override
            public void onChanged(@Nullable List<Contact> clientes) {
                // postValue hands the list to the main thread, so this works whichever thread the
                // repository's LiveData dispatches on. If several posts arrive before the main
                // thread runs, only the last one is delivered.
                listaCliente.postValue(clientes);
            }
        });
    }

    public LiveData<List<Contact>> getListaClientesSync() {
        return listaClienteSync;
    }

    public void getAllClientesSync() {
        // MediatorLiveData rejects a source that is already attached with a different observer.
        // Repeated calls therefore rely on the repository returning a new LiveData each time.
        listaClienteSync.addSource(clienteRepository.getAllClientesSync(), new Observer<List<Contact>>() {
            @Override
            public void onChanged(@Nullable List<Contact> clientes) {
                listaClienteSync.postValue(clientes);
            }
        });
    }

    /**
     * Not routed through a mediator. The caller observes the repository's LiveData directly, and
     * nothing is kept here.
     */
    public LiveData<Contact> findClienteByNombre(String filterName) {
        return clienteRepository.findClienteByNombre(filterName);
    }

    public MediatorLiveData<List<Contact>> getFindListaCliente() {
        return findListaCliente;
    }

    /**
     * Uses the same detach-then-attach pattern as getAllClientes but feeds findListaCliente, so a
     * search never changes the main list. For example, searching "an" and then "ana" detaches the
     * "an" query before attaching "ana", so late emissions from the first query are not posted.
     */
    public void encontrarCliente(String filterName) {
        if (findListaClienteSource != null) findListaCliente.removeSource(findListaClienteSource);
        findListaClienteSource = clienteRepository.findListClientesByNombre(filterName);
        findListaCliente.addSource(findListaClienteSource, new Observer<List<Contact>>() {
            @Override
            public void onChanged(@Nullable List<Contact> clientes) {
                findListaCliente.postValue(clientes);
            }
        });
    }

    /**
     * This feeds the same listaCliente as getAllClientes. Each call replaces the source attached
     * by the previous call to either method.
     */
    public void getAllClientesFilter(String filterName) {
        if (listaClienteSource != null) listaCliente.removeSource(listaClienteSource);
        listaClienteSource = clienteRepository.findListClientesByNombre(filterName);
        listaCliente.addSource(listaClienteSource, new Observer<List<Contact>>() {
            @Override
            public void onChanged(@Nullable List<Contact> clientes) {
                listaCliente.postValue(clientes);
            }
        });
    }

    public LiveData<List<Contact>> getClientesById(String id) {
        return clienteRepository.getClientesById(id);
    }

    /**
     * Runs the repository insert off the caller's thread, so it can be called from the main
     * thread. The method returns before the row is written.
     */
    public void insertCliente(Contact cliente) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                clienteRepository.insertCliente(cliente);
            }
        });
    }

    /**
     * Runs on the caller's thread. loadlistclients only calls it from inside a background
     * runnable.
     */
    public void deleteAllClientes() {
        clienteRepository.deleteAllClients();
    }

    public LiveData<Data> listClientRes() {
        return listclients;
    }

    /**
     * Fetches the customer list from the server and mirrors it into the local table.
     * AsyncTask.execute uses the default serial executor, so the delete that is queued first runs
     * before the insert runnables. Each of those runnables calls insertCliente, which queues the
     * real insert behind them, so the delete cannot wipe an inserted row.
     */
    public void loadlistclients(String token, Context context) {
        ContactTask.listaClientes(context, new Callback<Data>() {
            @Override
            public void returnResult(Data listData) {
                if (listData != null) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            deleteAllClientes();
                        }
                    });
                    // Each contact gets its own task, and the final loop variable gives every
                    // runnable its own element.
                    for (final Contact c : listData.getCustomers()) {
                        Log.i("guardar_db_cliente", c.getName());
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                insertCliente(c);
                            }
                        });
                    }
                    // This is set as soon as the tasks are queued, before any row is written, so
                    // the local list may briefly still show old rows. setValue needs the main
                    // thread, so every Callback in this class has to be delivered there.
                    listclients.setValue(listData);
                } else
                    listclients.setValue(null);
            }

            @Override
            public void returnError(Throwable com_error) {
                failRetrofit.setValue(com_error);
            }
        }, token, null, null);
    }

    public LiveData<Data> registerCliRes() {
        return registerclies;
    }

    /**
     * Creates the contact on the server only. The outcome, null included, goes to registerclies,
     * and the local table is not touched here.
     */
    public void loadregisterclient(Contact cliente, String token, Context context) {
        ContactTask.crearContacto(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                if (data != null) registerclies.setValue(data);
                else registerclies.setValue(null);
            }

            @Override
            public void returnError(Throwable com_error) {
                failRetrofit.setValue(com_error);
            }
        }, token, cliente);
    }


    public LiveData<Data> updateClientRes() {
        return updateClientRes;
    }


    /**
     * idCliente selects the server record and cliente carries the new values. The local table is
     * left as it is.
     */
    public void loadUpdateClient(Contact cliente, String token, Integer idCliente, Context context) {
        ContactTask.actualizarContacto(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                if (data != null) updateClientRes.setValue(data);
                else updateClientRes.setValue(null);
            }

            @Override
            public void returnError(Throwable com_error) {
                failRetrofit.setValue(com_error);
            }
        }, token, idCliente, cliente);
    }

    public LiveData<Data> deleteClientRes() {
        return deleteClientRes;
    }

    /**
     * Deletes the contact on the server by idCliente. Local rows are unchanged until the next
     * loadlistclients.
     */
    public void loadDeleteClient(String token, Integer idCliente, Context context) {
        ContactTask.eliminarContacto(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                if (data != null) deleteClientRes.setValue(data);
                else deleteClientRes.setValue(null);
            }

            @Override
            public void returnError(Throwable com_error) {
                failRetrofit.setValue(com_error);
            }
        }, token, idCliente);
    }


    public MutableLiveData<Data> getListaCategoriaClienteRes() {
        return listaCategoriaClienteRes;
    }

    /**
     * Server list of contact categories. The locally stored categories are read separately through
     * loadListaContactoCategoriaBd.
     */
    public void loadListaCategoriaClienteRes(String token, Context context) {
        ContactCategoryTask.listaCategoriasCliente(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                if (data != null) listaCategoriaClienteRes.setValue(data);
                else listaCategoriaClienteRes.setValue(null);
            }

            @Override
            public void returnError(Throwable com_error) {
                failRetrofit.setValue(com_error);
            }
        }, token);
    }

    public MutableLiveData<Data> getClienteOnline() {
        return clienteOnline;
    }

    /**
     * Fetches one contact from the server by id. loadClientDb reads the same kind of record from
     * the local table instead.
     */
    public void loadClienteOnline(String token, Integer idCliente, Context context) {
        ContactTask.obtenerContacto(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                if (data != null) clienteOnline.setValue(data);
                else clienteOnline.setValue(null);
            }

            @Override
            public void returnError(Throwable com_error) {
                failRetrofit.setValue(com_error);
            }
        }, token, idCliente);
    }

    public MutableLiveData<Boolean> getUpdateData() {
        return updateData;
    }

    public void actualizarDatos(Context context, Fragment fragment) {
        LogUtils.i("ContactsViewModel", "Actualizar datos");
        // Empty input, so the worker receives no parameters from this call.
        androidx.work.Data myData = new androidx.work.Data.Builder()
                .build();
        // Cancelling all work tagged "mysync" first means a repeated call replaces a pending sync
        // instead of queueing another. The cancelled request then reaches CANCELLED, which the
        // checks below ignore.
        WorkManager.getInstance(context).cancelAllWorkByTag("mysync");
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(MyWorker.class)
                .setInputData(myData)
                .addTag("mysync")
                .build();
        WorkManager.getInstance(context).enqueue(myWorkRequest);
        WorkManager.getInstance(context)
                .getWorkInfoByIdLiveData(myWorkRequest.getId())
                .observe(fragment, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(@Nullable WorkInfo workInfo) {
                        // Only the two failure-free end states are reported: true on SUCCEEDED and
                        // false on FAILED. ENQUEUED, RUNNING, BLOCKED and CANCELLED leave
                        // updateData unchanged.
                        if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            LogUtils.i("CONTACTS", "work sync images finished!!");
                            updateData.postValue(true);
                        }
                        if (workInfo != null && workInfo.getState() == WorkInfo.State.FAILED) {
                            LogUtils.i("CONTACTS", "Work sync images failed!!");
                            updateData.postValue(false);
                        }
                    }

                });
        // Logged right after enqueueing, not when the work ends.
        LogUtils.i("ContactViewModel", "FIN Actualizar datos"); 
    }

    public MediatorLiveData<List<ContactCategory>> getListaContactoCategoriaDb() {
        return listaContactoCategoria;
    }


    /**
     * Relays the locally stored categories. Each emission from the repository is posted to
     * listaContactoCategoria.
     */
    public void loadListaContactoCategoriaBd() {
        listaContactoCategoria.addSource(contactCategoryRepository.getAllContactCategorys(), new Observer<List<ContactCategory>>() {
            @Override
            public void onChanged(@Nullable List<ContactCategory> lista) {
                listaContactoCategoria.postValue(lista);
            }
        });
    }

    public MediatorLiveData<Integer> getNextIdCliente() {
        return nextIdCliente;
    }

    public void loadNextIdCliente() {
        nextIdCliente.addSource(clienteRepository.nextIdCliente(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer lista) {
                // The value is the Integer emitted by the repository's nextIdCliente query, passed
                // through unchanged, including null.
                nextIdCliente.postValue(lista);
            }
        });
    }

    public MediatorLiveData<Contact> getClienteDb() {
        return clienteDb;
    }

    /**
     * Reads one contact from the local table by id and logs every emission. A missing contact is
     * logged and posted as null.
     */
    public void loadClientDb(Integer id) {
        clienteDb.addSource(clienteRepository.getClientesByMyId(id), new Observer<Contact>() {
            @Override
            public void onChanged(@Nullable Contact contact) {
                LogUtils.i("CLIE", " CONTACT " + contact);
                clienteDb.postValue(contact);
            }
        });
    }

}
