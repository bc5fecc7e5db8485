/*
 * Gives callers one entry point to the contact-address table. The constructor fetches the DAO from
 * PreVelbeniaDatabase, and each method forwards its arguments unchanged to one DAO query. Reads
 * come back as LiveData, a paging factory or counts, so observers receive fresh results after
 * inserts and deletes. Inserts and deletes block the calling thread.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.List;

import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;

public class DireccionContactoRepository {
    private DireccionContactoDao direccionContactoDao;

    public DireccionContactoRepository(Application application) {
        PreVelbeniaDatabase preVelbeniaDatabase = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        direccionContactoDao = preVelbeniaDatabase.direccionContactoDao();
    }

    public LiveData<List<ContactAddress>> getAllDireccionesContacto() {
        return direccionContactoDao.getAllDireccionesContacto();
    }
    public DataSource.Factory<Integer,ContactAddress> getAllDireccionesContactoPaged(){
        return direccionContactoDao.getAllDireccionesContactoPaged();
    }
    /**
     * Backed by getNewAllDireccionesContacto, whose query and descending order are the same as
     * getAllDireccionesContacto.
     */
    public LiveData<List<ContactAddress>> getAllDireccionesContactoSync(){
        return direccionContactoDao.getNewAllDireccionesContacto();
    }
    public LiveData<List<ContactAddress>> getDireccioncontactoById(String contactoAppId){
        return direccionContactoDao.getDireccioncontactoById(contactoAppId);
    }
    public void insertDireccionContacto(ContactAddress contactAddress) {
        direccionContactoDao.insertDireccionContacto(contactAddress);
    }
    public LiveData<List<ContactAddress>> findDireccionContactoByFilter(String filter){
        return direccionContactoDao.findDireccionContactoByFilter(filter);
    }
    /**
     * Hoy pairs with the registration-date search and Visitados with the last-purchase search.
     * Both pass currentDate through as a substring pattern.
     */
    public LiveData<List<ContactAddress>> findDireccionContactoByFilterHoy(String filter, String currentDate){
        return direccionContactoDao.findDireccionContactoByFilterByToday(filter, currentDate);
    }

    public LiveData<List<ContactAddress>> findDireccionContactoByFilterVisitados(String filter, String currentDate){
        return direccionContactoDao.findDireccionContactoByFilterByVisited(filter, currentDate);
    }
    /**
     * Removes every row, which the LiveData readers then observe as empty lists.
     */
    public void deleteAllDireccionesContacto() {
        direccionContactoDao.deleteAllDireccionesContacto();
    }

    /**
     * Emits the current maximum idDireccionContactoApp as stored, or null when no addresses exist.
     */
    public LiveData<Integer> nextIdDireccion() {
        return direccionContactoDao.findLastNewIdDireccion();
    }

    /**
     * Emits null when no row has that idDireccionContactoApp.
     */
    public LiveData<ContactAddress> getContactAddressById(Integer idContactoAppAddress){
        return direccionContactoDao.findDireccionContactoById(idContactoAppAddress);
    }
    /**
     * The counts pair with the find methods: the filter alone, visited with the last-purchase
     * date, and Hoy with the registration date.
     */
    public LiveData<Integer> getSizeContactAddressByFilter(String filter){
        return direccionContactoDao.getSizeAllContactAddressByFilter(filter);
    }

    public LiveData<Integer> getSizeContactAddressVisitedByFilter(String filter, String fechaUltimaCompra){
        return direccionContactoDao.getSizeAllContactAddressByFilterVisited(filter, fechaUltimaCompra);
    }
    public LiveData<Integer> getSizeContactAddressHoyByFilter(String filter, String fechaRegistro){
        return direccionContactoDao.getSizeAllContactAddressByFilterToday(filter, fechaRegistro);
    }



}
