/*
 * Holds the state for a contact-address screen. Three filtered local queries (today, visited and
 * all) feed one shared list, and only the query that matches the selected tab publishes into it,
 * while every query always updates its own count. Remote list, create, update and delete calls go
 * through ContactAddressTask. Their responses land in one LiveData per operation, and any failure
 * lands in a single shared error LiveData. Successful updates and deletes also enqueue a one-time
 * background work request, and the remaining members relay values such as a selected address and
 * status strings between observers.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import velbenia.preventa.dao.CashRegisterRepository;
import velbenia.preventa.dao.DireccionContactoRepository;
import velbenia.preventa.dao.ParameticRepository;
import velbenia.preventa.dao.SellRepository;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.Parametic;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.MyWorker;
import velbenia.preventa.restapi.rest.apitask.ContactAddressTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

/**
 * Extends AndroidViewModel so that the Application is available to build the repositories and to
 * read preferences.
 */
public class ContactAddressesViewModel extends AndroidViewModel {

    /**
     * Read only inside the three filter observers, so a new location takes effect on the next
     * emission of a query, not at once.
     */
    private Location location;
    /**
     * Its single source is dataDireccionContactoDb, which is swapped on each
     * loadDireccionContactoDb call.
     */
    private MediatorLiveData<ContactAddress> direccionContactoDb;
    /**
     * Shared output for the today, visited and all tabs; up to three query sources are attached to
     * it at once.
     */
    private final MediatorLiveData<List<ContactAddress>> listaDireccionContacto;
    private final MediatorLiveData<List<ContactAddress>> listaDireccionContactoVisitados;
    private final MediatorLiveData<List<ContactAddress>> listaDireccionContactoHoy;
    private MediatorLiveData<List<ContactAddress>> listaDireccionContactoSync;
    /**
     * Receives the address list from obtenerDireccionDeContactoApi rather than the whole Data
     * response.
     */
    private MutableLiveData<List<ContactAddress>> listContactAddressApi;
    private MediatorLiveData<Integer> nextIdAddress;
    private MutableLiveData<Data> listAddresses;
    private MutableLiveData<Data> registercliaddress;
    private MutableLiveData<Data> updateClientAddress;
    private MutableLiveData<Data> deleteContactAddressRes;
    private MutableLiveData<ContactAddress> selectContactAddress;
    private final MutableLiveData<String> selectEstadoCaja;

    private MutableLiveData<Boolean> selectEstadoCambios;
    private MediatorLiveData<List<Parametic>> listaParametics;

    private MediatorLiveData<Integer> cantidadTodos;
    private MediatorLiveData<Integer> cantidadTodosHoy;
    private MediatorLiveData<Integer> cantidadTodosVisitados;
    /**
     * One error sink for every remote call in this class, so an observer cannot tell from it which
     * operation failed.
     */
    private MutableLiveData<Throwable> failRetrofit = new MutableLiveData<>();
    private DireccionContactoRepository dRepository;
    private ParameticRepository parameticRepository;
    private MediatorLiveData<String> miscodigos;
    /**
     * The query source currently attached for the all tab; it is kept so that the next filter call
     * can detach it.
     */
    private LiveData<List<ContactAddress>> dataFilterContact;
    private LiveData<List<ContactAddress>> dataFilterContactVisitados;
    /**
     * Query source for the today tab, kept for the same detach step.
     */
    private LiveData<List<ContactAddress>> dataFilterContactHoy;
    private LiveData<ContactAddress> dataDireccionContactoDb;

    private MediatorLiveData<Double> montoTotalVentas;

    private SellRepository sellRepository;
    private CashRegisterRepository cashRegisterRepository;

    /**
     * 0 selects today, 1 visited and 2 all; the initial -1 matches no tab, so no filter observer
     * posts a list until a tab is set.
     */
    private Integer tabSelected=-1;

    private MediatorLiveData<Integer> cantidadSyncCustomer;
    private  MediatorLiveData<Integer> cantidadSyncAddress;
    private  MediatorLiveData<Integer> cantidadSyncCheckin;
    private  MediatorLiveData<Integer> cantidadSyncSell;

    /**
     * Only stored and returned; changing it does not rerun any filter.
     */
    private String queryfilter="";

    /**
     * Creates every LiveData holder before anything can observe, then builds the repositories from
     * the application and wires the sales total.
     */
    public ContactAddressesViewModel(Application application) {
        super(application);
        this.failRetrofit = new MutableLiveData<>();
        this.direccionContactoDb= new MediatorLiveData<>();
        this.listaDireccionContacto= new MediatorLiveData<>();
        this.listaDireccionContactoVisitados= new MediatorLiveData<>();
        this.listaDireccionContactoHoy= new MediatorLiveData<>();
        this.listaDireccionContactoSync= new MediatorLiveData<>();
        this.listContactAddressApi= new MutableLiveData<>();
        this.nextIdAddress= new MediatorLiveData<>();
        this.listAddresses= new MutableLiveData<>();
        this.registercliaddress= new MutableLiveData<>();
        this.updateClientAddress= new MutableLiveData<>();
        this.deleteContactAddressRes= new MutableLiveData<>();
        this.selectContactAddress= new MutableLiveData<>();
        this.selectEstadoCaja= new MutableLiveData<>();
        this.selectEstadoCambios= new MutableLiveData<>();
        this.listaParametics= new MediatorLiveData<>();
        this.cantidadTodos= new MediatorLiveData<>();
        this.cantidadTodosHoy= new MediatorLiveData<>();
        this.cantidadTodosVisitados= new MediatorLiveData<>();
        this.miscodigos= new MediatorLiveData<>();
        this.montoTotalVentas= new MediatorLiveData<>();

        this.cantidadSyncCustomer= new MediatorLiveData<>();
        this.cantidadSyncAddress= new MediatorLiveData<>();
        this.cantidadSyncCheckin= new MediatorLiveData<>();
        this.cantidadSyncSell= new MediatorLiveData<>();

        dRepository = new DireccionContactoRepository(application);
        parameticRepository= new ParameticRepository(application);
        sellRepository= new SellRepository(application);
        cashRegisterRepository= new CashRegisterRepository(application);
        PagedList.Config myPagingConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(50)
                .setPrefetchDistance(150)
                .build();
        // Must run after cashRegisterRepository and montoTotalVentas exist, because it attaches
        // the repository's total as a source straight away.
        loadMontoTotal();

    }

    /**
     * Does not re-sort the list already published; the new location is used the next time a filter
     * observer runs.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Does not republish anything. The shared list switches to the new tab only when that tab's
     * query emits again, for example after getAllDireccionesFilter is called again.
     */
    public void setTabSelected(Integer tabSelected) {
        this.tabSelected = tabSelected;
    }

    public Integer getTabSelected() {
        return tabSelected;
    }

    public LiveData<Throwable> failRetrofitOb(){
        return failRetrofit;
    }



    /**
     * Returns the mediator itself. Its attached query sources are observed only while something
     * observes this mediator.
     */
    public MediatorLiveData<List<ContactAddress>> getListaDireccionesContacto() {
        Log.i("COADDR","  getListaDireccionesContacto------");
        return listaDireccionContacto;
    }


    public LiveData<List<ContactAddress>> getDireccionContactoSync() {
        return listaDireccionContactoSync;
    }

    /**
     * Unlike the filter methods, this removes no earlier source before adding, and each emission
     * is forwarded with postValue.
     */
    public void loadAllDireccionesContactoSync() {
        listaDireccionContactoSync
                .addSource(dRepository.getAllDireccionesContactoSync(), new Observer<List<ContactAddress>>() {
                    @Override
                    public void onChanged(List<ContactAddress> dcontacto) {
                        listaDireccionContactoSync.postValue(dcontacto);
                    }
                });
    }

    /**
     * Returns the repository's LiveData directly, without a mediator, so each call gives an
     * independent query that the caller observes.
     */
    public LiveData<List<ContactAddress>> findDireccionContactoByNombre(String nombre) {
        return this.dRepository.findDireccionContactoByFilter(nombre);
    }

    public LiveData<List<ContactAddress>> getDireccioncontactoById(String addressId) {
        return this.dRepository.getDireccioncontactoById(addressId);
    }


    /**
     * Reruns all three tab queries so that every count refreshes, even though only the selected
     * tab's observer posts to the shared list.
     */
    public void getAllDireccionesFilter(String nombre) {
        LogUtils.i("CONTADDMODEL", "nombre "+nombre);

        getAllDireccionesFilterHoy(nombre);
        getAllDireccionesFilterTodos(nombre);
        getAllDireccionesFilterVisitados(nombre);
    }

    /**
     * Serves tab 2. It filters by name only and, unlike the other two, passes no date.
     */
    public void getAllDireccionesFilterTodos(String nombre) {
        Log.i("COADDR","  getAllDireccionesFilter ------");
        // Detaches the previous query for this tab first. Without this, results for an old filter
        // text would keep arriving alongside the new ones.
        if(dataFilterContact!=null){
            listaDireccionContacto.removeSource(dataFilterContact);
        }
        LogUtils.i("CONTADDMODEL", "getAllDireccionesFilterTodos nombre "+nombre+" ");
        dataFilterContact = this.dRepository.findDireccionContactoByFilter(nombre);
        listaDireccionContacto
                .addSource(dataFilterContact, new Observer<List<ContactAddress>>() {
                    @Override
                    public void onChanged(final List<ContactAddress> dcontacto) {
                        Log.i("COADDR","  changed gellalldirecciones changed filter------ "+dcontacto);
                        // The count is set on every emission whatever tab is selected, so the
                        // counters for tabs that are not shown stay current; setValue makes it
                        // visible at once.
                        cantidadTodos.setValue(dcontacto.size());
                        // tabSelected is unboxed for the comparison, so only the exact tab value
                        // lets this query publish.
                        if(tabSelected==2) {
                            if (location!=null) {
                                // Each row's distance is computed from the current location and
                                // stored on the row object before sorting.
                                for (ContactAddress contactaddress : dcontacto) {
                                    contactaddress.setDistance(contactaddress.generateDistancias(location));
                                }
                                Log.i("COADDR","setLocationAndOrder final setDist and ini order ------");

                                // Sorts the emitted list in place, nearest first; distances 3.2,
                                // 0.5 and 1.1 come out as 0.5, 1.1, 3.2.
                                Collections.sort(dcontacto, new Comparator<ContactAddress>() {
                                    @Override
                                    public int compare(ContactAddress o1, ContactAddress o2) {
                                        // A pair in which either distance is null counts as equal,
                                        // and Collections.sort is stable, so such a pair keeps its
                                        // query order.
                                        if (o1.getDistance() != null && o2.getDistance() != null) {
                                            return o1.getDistance().compareTo(o2.getDistance());
                                        }
                                        return 0;
                                    }
                                });
                            }
                            // With no location the list is posted in plain query order. postValue
                            // delivers later on the main thread, and only the last of several
                            // quick posts arrives.
                            listaDireccionContacto.postValue(dcontacto);
                        }
                    }
                });
    }
    /**
     * Serves tab 0. The date is read from the preference on each call and passed to the query as
     * stored.
     */
    public void getAllDireccionesFilterHoy(String nombre) {
        Log.i("COADDR","  getAllDireccionesFilter ------");
        LogUtils.i("CONTADDMODEL", "nombre "+nombre);
        // Detaches the previous today query so that an old filter's results stop feeding the
        // shared list.
        if(dataFilterContactHoy!=null){
            listaDireccionContacto.removeSource(dataFilterContactHoy);
        }
        LogUtils.i("CONTADDMODEL", "getAllDireccionesFilterHoy nombre "+nombre+" "+MyPreference.getValor(getApplication(),"fecha_actual"));
        dataFilterContactHoy = this.dRepository.findDireccionContactoByFilterHoy(nombre, MyPreference.getValor(getApplication(),"fecha_actual"));
        listaDireccionContacto
                .addSource(dataFilterContactHoy, new Observer<List<ContactAddress>>() {
                    @Override
                    public void onChanged(final List<ContactAddress> dcontacto) {
                        Log.i("COADDR","  changed gellalldireccionesHoy changed filter------ "+dcontacto);
                        // Count for the today tab, kept current even while another tab is shown.
                        cantidadTodosHoy.setValue(dcontacto.size());
                        // Tab 0 is the only value that lets the today query publish the list.
                        if(tabSelected==0) {
                            if (location!=null) {
                                for (ContactAddress contactaddress : dcontacto) {
                                    contactaddress.setDistance(contactaddress.generateDistancias(location));
                                }
                                Log.i("COADDR","setLocationAndOrder final setDist and ini order ------");

                                // Same ordering as the all tab: in place, ascending distance, null
                                // pairs treated as equal.
                                Collections.sort(dcontacto, new Comparator<ContactAddress>() {
                                    @Override
                                    public int compare(ContactAddress o1, ContactAddress o2) {
                                        if (o1.getDistance() != null && o2.getDistance() != null) {
                                            return o1.getDistance().compareTo(o2.getDistance());
                                        }
                                        return 0;
                                    }
                                });
                            }
                            listaDireccionContacto.postValue(dcontacto);
                        }
                    }
                });
    }
    /**
     * Serves tab 1 and uses the same date preference as the today query.
     */
    public void getAllDireccionesFilterVisitados(String nombre) {
        Log.i("COADDR","  getAllDireccionesFilter ------");
        // Detaches the previous visited query before attaching the new one.
        if(dataFilterContactVisitados!=null){
            listaDireccionContacto.removeSource(dataFilterContactVisitados);
        }
        LogUtils.i("CONTADDMODEL", " getAllDireccionesFilterVisitados nombre "+nombre+" "+MyPreference.getValor(getApplication(),"fecha_actual"));
        dataFilterContactVisitados = dRepository.findDireccionContactoByFilterVisitados(nombre,MyPreference.getValor(getApplication(),"fecha_actual"));
        listaDireccionContacto
                .addSource(dataFilterContactVisitados, new Observer<List<ContactAddress>>() {
                    @Override
                    public void onChanged(final List<ContactAddress> dcontacto) {
                        Log.i("COADDR","  changed gellalldireccionesVisitaods changed filter------ "+dcontacto);
                        // Count for the visited tab, updated on every emission.
                        cantidadTodosVisitados.setValue(dcontacto.size());
                        // Only tab 1 lets the visited query publish the list.
                        if(tabSelected==1) {
                            if (location!=null) {
                                for (ContactAddress contactaddress : dcontacto) {
                                    contactaddress.setDistance(contactaddress.generateDistancias(location));
                                }
                                Log.i("COADDR","setLocationAndOrder final setDist and ini order ------");

                                Collections.sort(dcontacto, new Comparator<ContactAddress>() {
                                    @Override
                                    public int compare(ContactAddress o1, ContactAddress o2) {
                                        if (o1.getDistance() != null && o2.getDistance() != null) {
                                            return o1.getDistance().compareTo(o2.getDistance());
                                        }
                                        return 0;
                                    }
                                });
                            }
                            // Posted sorted when a location is known, otherwise in query order.
                            listaDireccionContacto.postValue(dcontacto);
                        }
                    }
                });
    }

    /**
     * Runs the repository insert on a background executor, so the method returns before the row is
     * written.
     */
    public void insertDireccionContacto(final ContactAddress dContacto) {

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                dRepository.insertDireccionContacto(dContacto);

            }
        });

    }

    /**
     * Runs on the calling thread, unlike insertDireccionContacto.
     */
    public void deleteAllDireccionesContacto() {
        dRepository.deleteAllDireccionesContacto();
    }

    //region List address retrofit
    public LiveData<Data> listAddressesRes() {
        return this.listAddresses;
    }

    /**
     * Requests the addresses of one contact. A null response is published as null, and a failure
     * goes to failRetrofit.
     */
    public void loadListAddresses(String idbusiness, Integer idcontact, final Context context) {
        ContactAddressTask.listaContactAddress(context, new Callback<Data>() {
            @Override
            public void returnResult(Data datares) {
                if (datares != null)
                    listAddresses.setValue(datares);
                else
                    listAddresses.setValue(null);
            }
            @Override
            public void returnError(Throwable t) {
                failRetrofit.setValue(t);
            }
        }, idbusiness, idcontact);
    }

    /**
     * Rebuilds the local address table from the server, issuing one request per contact in the
     * given list.
     */
    public void loadListAddresses(String llave, String idbusiness, List<Contact> listacontactos, final Context context) {

        // The clear runs synchronously before any request is issued, so responses refill an empty
        // table. An empty contact list leaves the table empty and publishes nothing.
        deleteAllDireccionesContacto();

        for(final Contact c:listacontactos){

            ContactAddressTask.listaContactAddress(context, new Callback<Data>() {
                @Override
                public void returnResult(Data datares) {
                    if (datares != null) {
                        // Each returned address is queued for its own background insert, so rows
                        // appear one at a time after the callback has returned.
                        for(final ContactAddress cad: datares.getContactAddresses()) {
                            Log.i("guardar_db_dir_cli",cad.getAddress());

                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    insertDireccionContacto(cad);
                                }
                            });

                        }
                        // listAddresses receives each successful response in turn, with each value
                        // replacing the last rather than merging with it.
                        listAddresses.setValue(datares);

                    } else {
                        listAddresses.setValue(null);
                    }
                }
                @Override
                public void returnError(Throwable t) {
                    // By the time a failure arrives the loop has already issued every request, so
                    // one failed contact does not stop the others.
                    failRetrofit.setValue(t);
                }
            }, idbusiness, c.getId());

        }
    }
    //endregion

    //region Registrar AddressClient retrofit
    public LiveData<Data> registerAdrRes() {
        return this.registercliaddress;
    }

    /**
     * Creates an address remotely and passes llave, businessid and the address to the task in that
     * order. The result, or null, goes to registercliaddress.
     */
    public void loadregisterclientaddress(ContactAddress address, String llave, Integer businessid, final Context context) {
        ContactAddressTask.crearContactAddress(context, new Callback<Data>() {
            @Override
            public void returnResult(Data datares) {
                if (datares != null)
                    registercliaddress.setValue(datares);

                else
                    registercliaddress.setValue(null);
            }

            @Override
            public void returnError(Throwable t) {
                failRetrofit.setValue(t);
            }
        }, llave, businessid, address);
    }
    //endregion

    //region actualizar contact Address
    public LiveData<Data> updateClientAddress() {
        return this.updateClientAddress;
    }
    /**
     * Updates an address remotely. On success it schedules background work and then publishes the
     * response.
     */
    public void loadUpdateClientAddress(String llave,ContactAddress address, String idbusiness, Integer idcontactaddress, final Context context) {
        ContactAddressTask.actualizarContactAddress(context, new Callback<Data>() {
            @Override
            public void returnResult(Data datares) {
                if (datares != null)
                {

                    //Trabajo async
                    androidx.work.Data inputData = new androidx.work.Data.Builder().putInt("idbusiness",Integer.valueOf(idbusiness)).putString("mllave",llave).build();
                    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(MyWorker.class).setInputData(inputData).build();

                    // The request has no unique name, so each successful update enqueues another
                    // work request. It is enqueued before observers see the result.
                    WorkManager.getInstance(context).enqueue(uploadWorkRequest);

                    updateClientAddress.setValue(datares);

                }

                else
                    updateClientAddress.setValue(null);
            }

            @Override
            public void returnError(Throwable t) {
                failRetrofit.setValue(t);
            }
        }, idbusiness, idcontactaddress, address);
    }
    //endregion

    //region Delete Contact Address
    public LiveData<Data> deleteContactAddressRes() {
        return this.deleteContactAddressRes;
    }
    /**
     * Deletes an address remotely, scheduling the same background work on success as the update
     * does.
     */
    public void loadDeleteContactAddress(String llave, String idbusiness, Integer idcontactaddress, final Context context) {
        ContactAddressTask.eliminarContactAddress(context, new Callback<Data>() {
            @Override
            public void returnResult(Data datares) {
                if (datares != null)
                {

                    //Trabajo async
                    androidx.work.Data inputData = new androidx.work.Data.Builder().putInt("idbusiness",Integer.valueOf(idbusiness)).putString("mllave",llave).build();
                    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(MyWorker.class).setInputData(inputData).build();

                    // Enqueued only on a non-null response; an error path enqueues nothing.
                    WorkManager.getInstance(context).enqueue(uploadWorkRequest);

                    deleteContactAddressRes.setValue(datares);
                }

                else
                    deleteContactAddressRes.setValue(null);
            }
            @Override
            public void returnError(Throwable t) {
                failRetrofit.setValue(t);
            }
        }, idbusiness, idcontactaddress);

    }
    //endregion

    //region AddressContacto api res
    //region Direccion Contacto ApiRest

    public MutableLiveData<List<ContactAddress>> getContactAddressApi() {
        return listContactAddressApi;
    }

    /**
     * Fetches one contact's addresses, stores each one locally and publishes the list itself. The
     * returned Disposable lets the caller dispose of the request.
     */
    public Disposable obtenerDireccionDeContactoApi(Context context, String businessid, Integer contactId) {
        return ContactAddressTask
                .listaContactAddress(context, new Callback<Data>() {
                    @Override
                    public void returnResult(Data datares) {
                        if (datares != null) {
                            for(final ContactAddress cad: datares.getContactAddresses()) {
                                Log.i("guardar_db_dir_cli",cad.getAddress());

                                AsyncTask.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        insertDireccionContacto(cad);
                                    }
                                });

                            }
                            // The inserts are only queued at this point, so observers may receive
                            // the list before its rows are stored locally.
                            listContactAddressApi.setValue(datares.getContactAddresses());
                        } else {
                            listContactAddressApi.setValue(null);
                        }

                    }

                    @Override
                    public void returnError(Throwable t) {
                        failRetrofit.setValue(t);
                    }
                }, businessid, contactId);
    }
    //endregion
    //endregion

    //region next id address
    public MediatorLiveData<Integer> getNextIdAddress() {
        return nextIdAddress;
    }

    /**
     * Forwards the repository's next address id with postValue; no earlier source is removed
     * before adding.
     */
    public void loadNextIdAddress() {
        nextIdAddress.addSource(dRepository.nextIdDireccion(),
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer nextId) {
                        nextIdAddress.postValue(nextId);
                    }
                });
    }
    //endregion

    //region DireccioContactoid
    public MediatorLiveData<ContactAddress> getDireccionContactoDb() {
        return direccionContactoDb;
    }

    /**
     * Each call replaces the previous query with the one for this id. Results are forwarded with
     * postValue.
     */
    public void loadDireccionContactoDb(final Integer id) {
        // Detaching first stops updates for the previously requested id from reaching
        // direccionContactoDb.
        if(dataDireccionContactoDb!=null){
            direccionContactoDb.removeSource(dataDireccionContactoDb);
        }
        dataDireccionContactoDb = dRepository.getContactAddressById(id);
        direccionContactoDb.addSource(dataDireccionContactoDb,
                new Observer<ContactAddress>() {
                    @Override
                    public void onChanged(ContactAddress direccionContacto) {
                        LogUtils.i("DIRS", " CONTACTADDRESS "+direccionContacto);
                        direccionContactoDb.postValue(direccionContacto);
                    }
                });

    }
    //endregion

    //region Direccion contacto seleccionado
    public MutableLiveData<ContactAddress> getSelectContactAddress() {
        return selectContactAddress;
    }

    /**
     * postValue lets this be called from any thread; several quick calls deliver only the last
     * address.
     */
    public void selectContactAddress(ContactAddress address) {
        selectContactAddress.postValue(address);
    }
    //endregion

    //region Select estado de caja
    public MutableLiveData<String> getSelectEstadoCaja() {
        return selectEstadoCaja;
    }

    /**
     * Relays a status string to observers of selectEstadoCaja, posting so that any thread may call
     * it.
     */
    public void selectEstadoCaja(String estado) {
        selectEstadoCaja.postValue(estado);
    }

    public MutableLiveData<Boolean> getSelectEstadoCambios() {
        return selectEstadoCambios;
    }

    /**
     * Relays a Boolean flag the same way, from any thread.
     */
    public void selectEstadoCambios(Boolean estado) {
        selectEstadoCambios.postValue(estado);
    }
    //endregion

    //region lista parametics
    public MutableLiveData<List<Parametic>> getListaParametics() {
        return listaParametics;
    }

    public void loadListParametic() {

        // The source is attached to listaParametics itself, so the options arrive whenever the
        // check-in dialog observes them, whether or not the address list is observed.
        listaParametics
                .addSource(parameticRepository.getAllParametics(), new Observer<List<Parametic>>() {
                    @Override
                    public void onChanged(final List<Parametic> dcontacto) {
                        LogUtils.i("PARS", " PARAMETICS "+dcontacto);
                        // Forwards each parameter list with postValue.
                        listaParametics.postValue(dcontacto);
                    }
                });
    }
    //endregion

    public LiveData<Integer> getCantidadTodos() {
        // Size of the latest all-tab query result, set by its observer.
        return cantidadTodos;
    }

    public LiveData<Integer> getCantidadTodosHoy() {
        return cantidadTodosHoy;
    }

    public LiveData<Integer> getCantidadTodosVisitados() {
        return cantidadTodosVisitados;
    }

    public MediatorLiveData<String> getMiscodigos() {
        return miscodigos;
    }

    /**
     * Uses setValue, so it must be called on the main thread, and observers see the codes at once.
     */
    public void enviarCodigos(String codigos) {
        miscodigos.setValue(codigos);
    }

    public MediatorLiveData<Double> getMontoTotalVentas() {
        return montoTotalVentas;
    }

    /**
     * Already called by the constructor. Nothing removes an earlier source before adding, and
     * setValue here runs on the main thread where source observers are called.
     */
    public void loadMontoTotal() {
        montoTotalVentas.addSource(cashRegisterRepository.obtenerMontoTotalVentas(),
                new Observer<Double>() {
                    @Override
                    public void onChanged(Double aDouble) {
                        montoTotalVentas.setValue(aDouble);
                    }
                });

    }


    /**
     * Logs and stores the text; the filter queries are not rerun from here.
     */
    public void setQueryfilter(String queryfilter) {
        LogUtils.i("CONTADD", " setQueryfilter "+queryfilter);
        this.queryfilter = queryfilter;
    }

    public String getQueryfilter() {
        return queryfilter;
    }


    /**
     * Exposed as MediatorLiveData so that callers can attach sources; this class gives the four
     * sync counters no source and no value.
     */
    public MediatorLiveData<Integer> getCantidadSyncCustomer() {
        return cantidadSyncCustomer;
    }
    public MediatorLiveData<Integer> getCantidadSyncAddress() {
        return cantidadSyncAddress;
    }

    public MediatorLiveData<Integer> getCantidadSyncCheckin() {
        return cantidadSyncCheckin;
    }

    public MediatorLiveData<Integer> getCantidadSyncSell() {
        return cantidadSyncSell;
    }
}
