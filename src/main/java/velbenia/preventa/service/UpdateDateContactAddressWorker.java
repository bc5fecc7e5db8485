/*
 * Recomputes the visit date of each contact address returned by the cron query and saves only
 * those whose date has changed. Each change is first written to the action log. At the end,
 * today's date is stored in the "fecha_actual" preference. The constructor reports progress 0
 * before any work starts.
 */
package velbenia.preventa.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class UpdateDateContactAddressWorker extends Worker {

    private final String TAG = UpdateDateContactAddressWorker.class.getName();
    private static final String PROGRESS = "PROGRESS";
    private static final long DELAY = 500L;

    public UpdateDateContactAddressWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // Set initial progress to 0
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtils.i(TAG, "UpdateDateContactAddressWorker delay ini");
        try {
            // A short fixed delay runs before the query; an interruption is ignored.
            Thread.sleep(DELAY);
        } catch (InterruptedException e) {
        }
        List<ContactAddress> listaDirContactos = PreVelbeniaDatabase.getInstance(getApplicationContext()).direccionContactoDao().getAllDireccionesContactoFullCron();
        for ( ContactAddress direccionContacto : listaDirContactos) {
            String fechaNueva = direccionContacto.obtenerFechaVisita();
            // A null stored date is normalised to an empty string so that the comparison below can
            // treat it as a change from any new date.
            if ( direccionContacto.getFechaVisita() == null ){
                direccionContacto.setFechaVisita("");
            }
            if ( !fechaNueva.equals(direccionContacto.getFechaVisita()) ) {
                direccionContacto.setFechaVisita(fechaNueva);
                // The log entry records the app version, the worker's class name, the time, and
                // the address as it will be saved.
                RegistroAcciones accion = new RegistroAcciones();
                String horaHoy = ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(new Date());
                accion.setFecha(horaHoy);
                accion.setTag(MyPreference.getValor(getApplicationContext(), "versionapp")+" insertDireccionContacto "+TAG);
                accion.setAccion(direccionContacto.toString());
                // The log row is inserted before the address, so a logged change may exist even if
                // the address insert then fails.
                PreVelbeniaDatabase.getInstance(getApplicationContext()).registroAccionesDao().insertRegistroAcciones(accion);
                PreVelbeniaDatabase.getInstance(getApplicationContext()).direccionContactoDao().insertDireccionContacto(direccionContacto);
            }
        }
        // The preference is updated on every run, even when no address changed; it holds only the
        // date, not the time.
        MyPreference.setValor(getApplicationContext(), "fecha_actual", ConfigEmizor.obtenerSimpleDateFormatPos().format(Calendar.getInstance().getTime()));
        LogUtils.i(TAG, "UpdateDateContactAddressWorker finish");
        return Result.success();
    }
}
