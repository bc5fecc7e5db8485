/*
 * Uploads locally stored check-ins to the server, one record at a time, as a WorkManager
 * background job. After a short start delay it sets the estado_worker preference to ACTIVO and
 * reads every stored check-in from the local database. Each record with usable contact and address
 * ids is posted through the Retrofit service. When the server returns a new history id, the record
 * is written back locally with that id and estadoAbm 0, and an audit entry is stored. A stop
 * request ends the loop early and makes the result failure.
 */
package velbenia.preventa.service;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.crashlytics.android.Crashlytics;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.restapi.rest.apivendis.ApiContactAddressesService;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class SyncCheckinWorker extends Worker {

    private final String TAG = SyncCheckinWorker.class.getName();
    private static final String PROGRESS = "PROGRESS";
    /**
     * Half-second pause before the sync begins; an interrupt during the pause is ignored and the
     * work carries on.
     */
    private static final long DELAY = 500L;

    public SyncCheckinWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        LogUtils.i(TAG,"SyncCheckinWorker delay ini");
        try {
            Thread.sleep(DELAY);
        } catch (InterruptedException ex) {

        }
        LogUtils.i(TAG,"SyncCheckinWorker delay fin");
        LogUtils.i(TAG,"SyncCheckinWorker start");
        String ESTADOWORKER = "estado_worker";

        // Marks the worker as running under estado_worker; nothing in this method sets the key
        // back.
        MyPreference.setValor(getApplicationContext(), ESTADOWORKER, "ACTIVO");
        List<HistoryScheduledDate> listaCheckin = PreVelbeniaDatabase.getInstance(getApplicationContext()).historyScheduleDateDao().getAllHistoryScheduledDateSync();
        LogUtils.i(TAG,"SyncCheckinWorker listaCheckin "+listaCheckin);
        if(listaCheckin != null) {
            for (HistoryScheduledDate checkin : listaCheckin) {
                // Only an id that is present and zero or below skips the record: contactId -3 is
                // skipped, while a null contactId passes this check and is sent.
                if((checkin.getContactId() != null && checkin.getContactId() <= 0) || (checkin.getContactAddressId() != null && checkin.getContactAddressId() <= 0)){
                    continue;
                }
                if (isStopped()) {
                    break;
                }
                // A fresh service proxy is built for each record from the shared client factory.
                ApiContactAddressesService apiService = ApiClient.getClient(getApplicationContext()).create(ApiContactAddressesService.class);


                try {
                    // Null notes are sent as an empty string.
                    if(checkin.getNotes() == null){
                        checkin.setNotes("");
                    }
                    Call<ResponseVelbenia> call = apiService.registerVisitAddressCall(checkin,MyPreference.getValor(getApplicationContext(),"id_business"));

                    // Blocking call on the worker thread; a network or parsing failure jumps to
                    // the catch below and skips only this record.
                    Response<ResponseVelbenia> response = call.execute();
                    SystemClock.sleep(200);
                    if (response.code() == 200) {
                        ResponseVelbenia responseVelbenia = response.body();

                        // Only a 200 with status true and a returned history id changes the local
                        // row; any other answer leaves the stored check-in as it was.
                        if (responseVelbenia.getStatus() && responseVelbenia.getData() != null) {
                            if (responseVelbenia.getData().getHistoryScheduleDateId() != null) {
                                // The server id replaces the local id, and estado 0 marks the
                                // record as synced before it is written back through insert.
                                checkin.setId(responseVelbenia.getData().getHistoryScheduleDateId());
                                checkin.setEstadoAbm(0);
                                PreVelbeniaDatabase.getInstance(getApplicationContext()).historyScheduleDateDao().insertHistoryScheduledDate(checkin);

                                // The audit entry stores the current time, the app version with a
                                // tag, and the full text of the record.
                                RegistroAcciones registroAcciones = new RegistroAcciones();
                                registroAcciones.setFecha(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(new Date()));
                                registroAcciones.setTag(MyPreference.getValor(getApplicationContext(),"versionapp")+ " insertHistoryScheduledDate"+ " " +TAG);
                                registroAcciones.setAccion(checkin.toString());
                                PreVelbeniaDatabase.getInstance(getApplicationContext()).registroAccionesDao().insertRegistroAcciones(registroAcciones);

                                SystemClock.sleep(200);
                            }
                        }



                    }

                    if(call.isCanceled()){
                        call.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reporting is wrapped in its own try, so a failure inside Crashlytics cannot
                    // escape and stop the loop.
                    try {
                        Crashlytics.logException(e);
                        Crashlytics.log(1, "SyncCheck", "error checkin");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (isStopped()) {
                    break;
                }
            }

        }

        // A stop request turns the whole run into failure, even when some records were already
        // sent.
        if(isStopped()){
            return Result.failure();
        }

        LogUtils.i(TAG,"SyncCheckinWorker finish");

        return Result.success(); // (Returns a ListenableWorker.Result.success() result.
    }

}
