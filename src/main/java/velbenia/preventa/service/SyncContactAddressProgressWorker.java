/*
 * Uploads pending address images. For each stored image record it asks the API for an upload URL
 * for the record's storage key, using the PutObject action, and then PUTs the bytes of the local
 * file directly to that URL. A 200 from the upload soft-deletes the image record; any other
 * outcome leaves it stored. Each record that gets past the URL request raises a running count
 * published under PROGRESS, so observers can follow how many images were handled. The loop checks
 * isStopped before each item, in upload error handling and after each item, and the worker returns
 * success even when stopped.
 */
package velbenia.preventa.service;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.crashlytics.android.Crashlytics;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.request.BusinessRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.utils.ImagenDireccion;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.restapi.rest.apivendis.ApiImageService;
import velbenia.preventa.utils.LogUtils;

public class SyncContactAddressProgressWorker extends Worker {

    /**
     * One-second pause before the image list is read; an interrupt during it is ignored.
     */
    private static final long DELAY = 1000L;

    private static final String PROGRESS = "PROGRESS";
    private static final String PROGRESSIMG = "PROGRESSIMG";

    public SyncContactAddressProgressWorker(@NonNull Context context,
                                            @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // Publishes a starting progress of 0 under PROGRESS as soon as the worker is built, so
        // observers see a value before doWork runs.
        int progressIMG = 0;

        Data progress = new Data.Builder()
                .putInt(PROGRESS, progressIMG)
                .build();
        setProgressAsync(progress);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtils.i("SyncContactAddressProgressWorker","SyncContactAddressProgressWorker delay ini");
        try {
            Thread.sleep(DELAY);
        } catch (InterruptedException ex) {

        }
        LogUtils.i("SyncContactAddressProgressWorker","SyncContactAddressProgressWorker delay finish");


        // Counts records that got past the URL request, so it can stay below the list size. For
        // example, 5 records where one has a null key and one URL request throws end with at most
        // 3.
        int index_progress = 0;

        // The whole list is loaded up front; records added while the loop runs are not seen until
        // the next run.
        List<ImagenDireccion> listaimagenDirecciones = PreVelbeniaDatabase.getInstance(getApplicationContext()).imagenDireccionDao().getFullImagenDirecciones();
        if (listaimagenDirecciones != null) {
            int tamanio = listaimagenDirecciones.size();
            LogUtils.i("SyncContactAddress",listaimagenDirecciones.toString());
            LogUtils.i("SyncContactAddress","Tamanio "+tamanio);
            for (ImagenDireccion imagenDireccion : listaimagenDirecciones) {

                if (isStopped()) {
                    LogUtils.i("SyncContactAddress","1 isStopped() "+isStopped());
                    break;
                }
                // A fresh image service proxy is created for each record.
                ApiImageService apiService = ApiClient.getClient(getApplicationContext()).create(ApiImageService.class);
                LogUtils.i("SyncContactAddress"," creation coneccliente ");
                SystemClock.sleep(200);
                String urlSubida = null;
                try {
                    LogUtils.i("SyncContactAddress"," try ");
                    BusinessRequest busi = new BusinessRequest();
                    String key = imagenDireccion.getKeyS3();
                    // A record without a key is skipped and does not advance progress.
                    if (key == null){
                        LogUtils.i("SyncContactAddress"," key null ");
                        continue;
                    }
                    busi.setKey(key);
                    busi.setAction("PutObject");
                    // The business id stored in preferences goes with the key and the PutObject
                    // action in the request.
                    Call<ResponseVelbenia> callimg = apiService.getBusinessUrlS3(busi, MyPreference.getValor(getApplicationContext(), "id_business"));
                    Response<ResponseVelbenia> responseImg = callimg.execute();
                    SystemClock.sleep(300);
                    if (responseImg.code() == 200) {
                        ResponseVelbenia responseVelbenia = responseImg.body();

                        // Only a 200 with status true and a non-null url gives an upload target;
                        // any other answer leaves urlSubida null.
                        if (responseVelbenia.getStatus() && responseVelbenia.getData() != null) {
                            if (responseVelbenia.getData().getUrl() != null) {
                                urlSubida = responseVelbenia.getData().getUrl();
                            }
                        }

                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Crashlytics.log(1, "SyncIMG", "error");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // A failed URL request skips the record without updating progress.
                    continue;
                }
                SystemClock.sleep(200);
                // With no URL, the record still counts as processed and progress is published, but
                // nothing is uploaded.
                if(urlSubida == null){
                    index_progress++;
                    Data progress = new Data.Builder().putInt(PROGRESS, index_progress).build();
                    setProgressAsync(progress);
                    continue;
                }
                HttpURLConnection conn = null;
                OutputStream out = null;
                try {
                    // An unreadable local file raises FileNotFoundException, so the catch below
                    // reports it and the record stays stored.
                    if (!new File(imagenDireccion.getRutaLocal()).canRead()) {
                        throw new FileNotFoundException(imagenDireccion.getRutaLocal());
                    }
                    URL url = new URL(urlSubida);

                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("PUT");
                    conn.setRequestProperty("Content-Type", "application/octet-stream");

                    out = conn.getOutputStream();


                    // The whole file is read into memory first and then copied to the request body
                    // in 4096-byte chunks.
                    byte[] bytes = convertUsingTraditionalWay(new File(imagenDireccion.getRutaLocal()));
                    InputStream in = new ByteArrayInputStream(bytes);

                    byte[] buffer = new byte[4096];
                    int bytes_read;
                    while ((bytes_read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, bytes_read);
                    }
                    out.flush();

                    //Get Response
                    int responseCode = conn.getResponseCode();
                    // Only an exact 200 soft-deletes the record by its id; any other code is only
                    // logged and the record is kept.
                    if (responseCode == 200) {
                        LogUtils.i("UPLOADIMG","OK SUCCESS");
                        PreVelbeniaDatabase.getInstance(getApplicationContext()).imagenDireccionDao().deleteSoftImagenDireccionbyId(imagenDireccion.getId());
                        SystemClock.sleep(400);
                    } else {
                        LogUtils.i("UPLOADIMG","FAIL code = "+responseCode);
                    }
                    in.close();
                    out.close();
                    conn.disconnect();


                } catch (Exception e) {
                    e.printStackTrace();
                    // If the worker had been stopped when the failure happened, the loop ends here
                    // without reporting to Crashlytics or publishing progress.
                    if(isStopped()){
                        LogUtils.i("SyncContactAddress","2 isStopped() "+isStopped());
                        break;
                    }
                    try {
                        Crashlytics.logException(e);
                        Crashlytics.log(1, "SyncIMG", "error");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } finally {
                    // Runs on the success path and the error path alike, so the stream and the
                    // connection are released even when the PUT failed partway.
                    try {
                        if (out != null) out.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (conn != null) conn.disconnect();
                }


                // Progress advances whether or not the upload succeeded, so it counts attempts,
                // not completed uploads.
                index_progress++;
                SystemClock.sleep(400);
                Data progress = new Data.Builder().putInt(PROGRESS, index_progress).build();
                setProgressAsync(progress);
                if(isStopped()){
                    LogUtils.i("SyncContactAddress","3 isStopped() "+isStopped());
                    break;
                }
            }
        }

        // Success is returned even after a stop or after failed uploads; records that were not
        // uploaded stay in the table.
        return Result.success(); // (Returns a ListenableWorker.Result.success() result.
    }


    /**
     * Sizes the array from file.length() cast to int and fills it with a single read; on a read
     * error the exception is only printed and the array is returned as it stands.
     */
    public static byte[] convertUsingTraditionalWay(File file) {

        byte[] bytes = new byte[(int) file.length()];
        try (InputStream is = new FileInputStream(file)) {
            is.read(bytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bytes;

    }
}
