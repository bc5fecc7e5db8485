/*
 * Combines a local store of business locations, reached through SucursalRepository, with REST
 * calls that list, create, update and delete them. The constructor links the repository's list to
 * listaSucursal, so screens observing getListaSucursales follow the database. loadListlocations
 * publishes the API response and then replaces the stored rows: it queues one delete-all task and
 * one insert task per location, which update the database and, through it, listaSucursal. Each
 * load method returns the task's Disposable so the caller can dispose of the request, and errors
 * go to the shared failApi stream.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

import velbenia.preventa.dao.SucursalRepository;
import velbenia.preventa.model.dominio.request.LocationRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.sucursal.Location;
import velbenia.preventa.restapi.rest.apitask.BusinessLocationTask;
import velbenia.preventa.restapi.rest.utils.Callback;

public class BusinessLocationViewModel extends AndroidViewModel {

    private MutableLiveData<Throwable> failApi = new MutableLiveData<>();

    private SucursalRepository sucursalRepository;
    /**
     * A MediatorLiveData is used so the repository's LiveData can be added as a source; rows are
     * relayed only while listaSucursal has an active observer.
     */
    private MediatorLiveData<List<Location>> listaSucursal = new MediatorLiveData<>();
    private MutableLiveData<Data> listLocations = new MutableLiveData<>();
    private MutableLiveData<Data> registerLocation = new MutableLiveData<>();
    private MutableLiveData<Data> updateLocation = new MutableLiveData<>();
    private MutableLiveData<Data> deleteLocation = new MutableLiveData<>();

    public BusinessLocationViewModel(Application application){
        super(application);
        sucursalRepository = new SucursalRepository(application);
        // getAllSucursales is public and is also called here, so each further call adds the
        // repository list as a source again.
        getAllSucursales();
    }

    public LiveData<Throwable> getFailApi() {
        return failApi;
    }

    public LiveData<List<Location>> getListaSucursales() {
        return listaSucursal;
    }

    public void getAllSucursales() {

        listaSucursal.addSource(sucursalRepository.getAllSucursales(), new Observer<List<Location>>() {
            @Override
            public void onChanged(List<Location> sucursals) {
                // postValue hands the list to the main thread; when several posts arrive close
                // together, only the last value may be delivered.
                listaSucursal.postValue(sucursals);
            }
        });
    }

    public LiveData<List<Location>> findSucursalesByNonmbre(String name) {
        return sucursalRepository.findSucursalesByNonmbre(name);
    }

    public LiveData<Location> getSucursalById(String id) {
        return sucursalRepository.getSucursalById(id);
    }

    public void insertSucursal(Location location){
        sucursalRepository.insertSucursal(location);
    }

    public void deleteAllSucursales() {
        sucursalRepository.deleteAllSucursales();
    }

    public LiveData<Data> listLocationsRes(){
        return listLocations;
    }

    public Disposable loadListlocations(String userToken, final String idBusiness, final Context context) {
        return BusinessLocationTask.listaSucursales(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                // A null response publishes nothing and leaves the stored locations unchanged.
                if (data!=null){
                    listLocations.setValue(data);

                    // AsyncTask.execute runs on the default serial executor, so this delete
                    // finishes before the inserts queued after it, and stale rows do not survive.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            deleteAllSucursales();
                        }
                    });

                    // data.getLocations() must be non-null here. Each location gets its own task,
                    // so a response with three locations queues one delete followed by three
                    // inserts.
                    for(final Location loc : data.getLocations()){
                        Log.i("guard_db_sucursal",loc.getName());
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                insertSucursal(loc);
                            }
                        });
                    }

                }
            }

            @Override
            public void returnError(Throwable t) {
                // postValue lets errors arrive from any thread.
                failApi.postValue(t);
            }
        },idBusiness);
    }

    public LiveData<Data> registerLocationRes(){
        return registerLocation;
    }

    public Disposable loadRegisterLocation(String userToken, LocationRequest locationRequest, String idBusiness,Context context) {
        return BusinessLocationTask.crearSucursal(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                // This uses setValue, unlike update and delete which use postValue, so this
                // callback must arrive on the main thread.
                registerLocation.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                failApi.postValue(t);
            }
        },idBusiness,locationRequest);
    }

    public LiveData<Data> updateLocationRes(){
        return updateLocation;
    }

    public Disposable loadUpdateLocation(String userToken, LocationRequest locationRequest, String idBusiness, Integer idLocation,Context context) {
        // idLocation is turned into text by string concatenation, so an id of 7 is sent as "7" and
        // a null Integer as "null".
        return BusinessLocationTask.actualizarSucursal(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                updateLocation.postValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                failApi.postValue(t);
            }
        },idBusiness,""+idLocation,locationRequest);
    }

    public LiveData<Data> deleteLocationRes(){
        return deleteLocation;
    }

    public Disposable loadDeleteLocation(String userToken, String idBusiness, Integer idLocation,Context context) {
        return BusinessLocationTask.eliminarSucursal(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                // The result is posted even when null, so deleteLocationRes observers must handle
                // a null Data.
                deleteLocation.postValue(data);
            }

            @Override
            public void returnError(Throwable t) {
                failApi.postValue(t);
            }
        },idBusiness,""+idLocation);
    }
}
