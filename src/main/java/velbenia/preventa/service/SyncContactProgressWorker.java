/*
 * Pushes locally created or edited contacts, then their addresses, to the server as a WorkManager
 * job. It runs only when the estado_worker2 preference is not ACTIVO. It sets estado_worker to
 * ACTIVO while running and to INACTIVO at the end. Contacts go first, so a new contact's server id
 * is copied into its local addresses, sales and check-ins before the address pass reads them. For
 * each record, estadoAbm 2 sends an update, any other value sends a create, and 0 is written back
 * once the server confirms a create (1) or an update (2). A stop during the contact pass returns
 * failure; a stop during the address pass still ends in success.
 */
package velbenia.preventa.service;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.crashlytics.android.Crashlytics;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.restapi.rest.apivendis.ApiContactAddressesService;
import velbenia.preventa.restapi.rest.apivendis.ApiContactsService;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class SyncContactProgressWorker extends Worker {

    private final String TAG = SyncContactProgressWorker.class.getName();
    private static final String PROGRESS = "PROGRESS";

    private static final long DELAY = 500L;

    public SyncContactProgressWorker(@NonNull Context context,
                                     @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // A starting progress of 0 is published from the constructor; doWork never publishes any
        // later value.
        int progressIMG = 0;

        Data progress = new Data.Builder()
                .putInt(PROGRESS, progressIMG)
                .build();
        setProgressAsync(progress);
    }

    @NonNull
    @Override
    public Result doWork() {

        LogUtils.i(TAG,"SyncContactProgressWorker delay ini");
        try {
            // Half-second pause before syncing; an interrupt during it is ignored.
            Thread.sleep(DELAY);
        } catch (InterruptedException ex) {

        }
        LogUtils.i(TAG,"SyncContactProgressWorker delay fin");
        LogUtils.i(TAG,"SyncContactProgressWorker start");
        
        String ESTADOWORKER = "estado_worker2";      
        // An unset key counts as INACTIVO, so the sync runs.
        String EJECUCION = MyPreference.getValor(getApplicationContext(),ESTADOWORKER);
        LogUtils.i(TAG,"SyncContactProgressWorker mi estado = "+EJECUCION);
        if(EJECUCION == null){
            EJECUCION = "INACTIVO";
        }
        if(!EJECUCION.equals("ACTIVO")) {

            // Sets estado_worker, the same key the check-in worker sets, and resets it to INACTIVO
            // after the address pass.
            MyPreference.setValor(getApplicationContext(), "estado_worker", "ACTIVO");

            List<Contact> listacliente = PreVelbeniaDatabase.getInstance(getApplicationContext()).clienteDao().getAllClientesSyncFull();
            LogUtils.i(TAG,"SyncContactProgressWorker listacliente "+listacliente);
            if (listacliente != null) {
                for (Contact cliente : listacliente) {
                    if (isStopped()) {
                        break;
                    }
                    ApiContactsService apiService = ApiClient.getClient(getApplicationContext()).create(ApiContactsService.class);


                    try {
                        // The request body comes from getMyContactRequest, and its estadoAbm, not
                        // the stored contact's, decides between create and update.
                        Contact clienteRequest = cliente.getMyContactRequest();

                        // The create call is built first and replaced by an update on the
                        // contact's current id when estadoAbm is 2; any other value keeps the
                        // create.
                        Call<ResponseVelbenia> call = apiService.createContactCall(clienteRequest, MyPreference.getValor(getApplicationContext(), "id_business"));
                        if (clienteRequest.getEstadoAbm() == 2) {
                            call = apiService.updateContactCall(clienteRequest, MyPreference.getValor(getApplicationContext(), "id_business"), cliente.getId());
                        }
                        Response<ResponseVelbenia> response = call.execute();
                        SystemClock.sleep(200);
                        if (response.code() == 200) {
                            ResponseVelbenia responseVelbenia = response.body();

                            if (responseVelbenia.getStatus() && responseVelbenia.getData() != null) {
                                if (responseVelbenia.getData().getContactId() != null) {

                                    // For a create, the local id temp gives way to the server id
                                    // temp2. For example, local 7 returned as 1250 becomes contact
                                    // 1250 with estadoAbm 0.
                                    if (clienteRequest.getEstadoAbm() == 1) {
                                        int temp = cliente.getId();
                                        int temp2 = responseVelbenia.getData().getContactId();

                                        cliente.setId(temp2);
                                        cliente.setEstadoAbm(0);

                                        RegistroAcciones registroAcciones = new RegistroAcciones();
                                        registroAcciones.setFecha(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(new Date()));
                                        registroAcciones.setTag(MyPreference.getValor(getApplicationContext(),"versionapp") + " insertCliente" + " " +TAG);
                                        registroAcciones.setAccion(cliente.toString());
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).registroAccionesDao().insertRegistroAcciones(registroAcciones);

                                        // The audit entry is stored before the contact row is
                                        // written back under its new id.
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).clienteDao().insertCliente(cliente);
                                        SystemClock.sleep(200);
                                        // pasa el id del servidor a direcciones, transacciones y checkins del cliente
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).direccionContactoDao().updateAllDireccionesContacto(temp, temp2);
                                        SystemClock.sleep(200);
                                        // Sales and check-ins tied to the old contact id are moved
                                        // to the server id the same way as the addresses, so they
                                        // point at the contact the server knows.
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).sellDao().updateAllTransaccionesCliente(temp, temp2);
                                        SystemClock.sleep(100);
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).historyScheduleDateDao().updateAllCheckinsCliente(temp, temp2);
                                        SystemClock.sleep(100);
                                    } else if(clienteRequest.getEstadoAbm() == 2){
                                        cliente.setEstadoAbm(0);

                                        RegistroAcciones registroAcciones = new RegistroAcciones();
                                        registroAcciones.setFecha(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(new Date()));
                                        registroAcciones.setTag(MyPreference.getValor(getApplicationContext(),"versionapp") + " insertCliente" + " " +TAG);
                                        registroAcciones.setAccion(cliente.toString());
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).registroAccionesDao().insertRegistroAcciones(registroAcciones);

                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).clienteDao().insertCliente(cliente);
                                        SystemClock.sleep(200);
                                    }
                                }
                            }


                        }

                        if(call.isCanceled()){
                            call.cancel();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reporting failures are swallowed, so one bad contact cannot stop the
                        // loop; the failed contact keeps its estadoAbm.
                        try {
                            Crashlytics.logException(e);
                            Crashlytics.log(1, "SyncIMG", "error");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    if (isStopped()) {
                        break;
                    }
                }
            }

            // A stop during the contact pass returns here, before any address is sent with a
            // contact id that may not yet have been rewritten.
            if(isStopped()){
                return Result.failure();
            }

            // Read only after the contact pass, so the addresses already carry the contact ids
            // rewritten above.
            List<ContactAddress> listadirecciones = PreVelbeniaDatabase.getInstance(getApplicationContext()).direccionContactoDao().getNewAllDireccionesContactoFull();
            LogUtils.i(TAG,"SyncContactProgressWorker listaDirecciones "+listadirecciones);
            if (listadirecciones != null) {
                for (ContactAddress direccion : listadirecciones) {
                    if (isStopped()) {
                        break;
                    }
                    ApiContactAddressesService apiService2 = ApiClient.getClient(getApplicationContext()).create(ApiContactAddressesService.class);
                    try {
                        // Addresses whose contact id is zero or below are skipped. A null or
                        // non-numeric id throws NumberFormatException, which is reported as an
                        // error for that address alone.
                        if (Integer.parseInt(direccion.getContactId()) <= 0) {
                            continue;
                        }
                        direccion.addIdToUrlfoto();
                        String copiaUnico = null;
                        String copiaUrlPhoto= null;
                        // For an update, the unique id is held back and left out of the body, and
                        // so is the photo url when there is no local photo path. Both are restored
                        // only after a confirmed update, so the row saved locally keeps them.
                        if(direccion.getEstadoAbm() == 2){
                            copiaUnico = direccion.getContactAddressUniqueId();
                            direccion.setContactAddressUniqueId(null);
                            if(direccion.getUrlPhotoPath() == null){
                                copiaUrlPhoto = direccion.getUrlPhoto();
                                direccion.setUrlPhoto(null);
                            }
                        }
                        // A create is posted under the contact id; estadoAbm 2 switches to an
                        // update on the address's own id.
                        Call<ResponseVelbenia> call = apiService2.createContactAddressesCall(direccion, MyPreference.getValor(getApplicationContext(), "id_business"), Integer.parseInt(direccion.getContactId()));
                        
                        if (direccion.getEstadoAbm() == 2) {
                            call = apiService2.updateContactAddressCall(direccion, MyPreference.getValor(getApplicationContext(), "id_business"), direccion.getContactAddressId());
                        }
                        Response<ResponseVelbenia> response = call.execute();
                        SystemClock.sleep(200);
                        if (response.code() == 200) {
                            ResponseVelbenia responseVelbenia = response.body();

                            if (responseVelbenia.getStatus() && responseVelbenia.getData() != null) {
                                
                                if (responseVelbenia.getData().getContactAddressId() != null) {

                                    // For a create, the sales and check-ins that point at the old
                                    // address id are moved to the server id. For example, local 12
                                    // returned as 880 moves every matching row from 12 to 880.
                                    if (direccion.getEstadoAbm() == 1) {
                                        int temp2 = responseVelbenia.getData().getContactAddressId();
                                        int temp = direccion.getContactAddressId();
                                        // The row is deleted under its old id before the id is
                                        // changed, so the later insert stores the record only
                                        // under its new key.
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).direccionContactoDao().deleteDireccioneContacto(direccion.getContactAddressId());
                                        SystemClock.sleep(100);
                                        
                                        direccion.setContactAddressId(responseVelbenia.getData().getContactAddressId());
                                        direccion.setEstadoAbm(0);

                                        RegistroAcciones registroAcciones = new RegistroAcciones();
                                        registroAcciones.setFecha(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(new Date()));
                                        registroAcciones.setTag(MyPreference.getValor(getApplicationContext(),"versionapp") + " insertDireccionContacto" + " " +TAG);
                                        registroAcciones.setAccion(direccion.toString());
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).registroAccionesDao().insertRegistroAcciones(registroAcciones);

                                        SystemClock.sleep(100);
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).direccionContactoDao().insertDireccionContacto(direccion);
                                        SystemClock.sleep(200);
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).sellDao().updateAllTransaccionesDireccion(temp, temp2);
                                        SystemClock.sleep(100);
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).historyScheduleDateDao().updateAllCheckinsDireccion(temp, temp2);
                                        SystemClock.sleep(100);
                                    }else if (direccion.getEstadoAbm() == 2){
                                        direccion.setEstadoAbm(0);
                                        if(copiaUnico != null){
                                            direccion.setContactAddressUniqueId(copiaUnico);
                                        }
                                        if(copiaUrlPhoto != null){
                                            direccion.setUrlPhoto(copiaUrlPhoto);
                                        }

                                        RegistroAcciones registroAcciones = new RegistroAcciones();
                                        registroAcciones.setFecha(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(new Date()));
                                        registroAcciones.setTag(MyPreference.getValor(getApplicationContext(),"versionapp") + " insertDireccionContacto" + " " +TAG);
                                        registroAcciones.setAccion(direccion.toString());
                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).registroAccionesDao().insertRegistroAcciones(registroAcciones);

                                        PreVelbeniaDatabase.getInstance(getApplicationContext()).direccionContactoDao().insertDireccionContacto(direccion);
                                        SystemClock.sleep(100);

                                    }
                                    // Half-second pause after each address the server confirms.
                                    try {
                                        Thread.sleep(500);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    
                                }

                            }


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            Crashlytics.logException(e);
                            Crashlytics.log(1, "SyncIMG", "error");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    if (isStopped()) {
                        break;
                    }
                }
            }


            // Reached after the address pass ends, including when it was stopped there; the
            // failure return above skips this reset.
            MyPreference.setValor(getApplicationContext(), "estado_worker", "INACTIVO");

        }
        LogUtils.i(TAG,"SyncContactProgressWorker finish");
        // Also returned when the run is skipped because estado_worker2 is ACTIVO.
        return Result.success(); // (Returns a ListenableWorker.Result.success() result.
    }

}
