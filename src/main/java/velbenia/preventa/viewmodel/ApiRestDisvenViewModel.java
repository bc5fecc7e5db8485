/*
 * Exposes the results of REST calls for login, registration, client listing and a business file
 * URL as LiveData for observing screens. Each load method calls a task class with a Callback and
 * puts the response into its matching MutableLiveData. Errors from login, register and the client
 * list go to the shared failRetrofit stream. Login and register also store the token and default
 * business id in preferences, enqueue a one-time MyWorker job, and publish the response only when
 * that job succeeds; if it fails, they clear the token and publish null. Screens should observe
 * the getters before calling a load method.
 */
package velbenia.preventa.viewmodel;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import velbenia.preventa.model.dominio.request.BusinessRequest;
import velbenia.preventa.model.dominio.request.LoginRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.MyWorker;
import velbenia.preventa.restapi.rest.apitask.BusinessTask;
import velbenia.preventa.restapi.rest.apitask.ContactTask;
import velbenia.preventa.restapi.rest.apitask.LoginTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class ApiRestDisvenViewModel extends ViewModel {

    /**
     * Shared error stream for login, register and the client list, so the Throwable alone does not
     * tell which call failed.
     */
    private MutableLiveData<Throwable> failRetrofit = new MutableLiveData<>();
    private MutableLiveData<Data> loginres = new MutableLiveData<>();
    private MutableLiveData<Data> logoutres = new MutableLiveData<>();
    private MutableLiveData<Data> registeres = new MutableLiveData<>();
    private MutableLiveData<Data> registerclies = new MutableLiveData<>();
    private MutableLiveData<Data> listclients = new MutableLiveData<>();
    private MutableLiveData<Data> bucketres = new MutableLiveData<>();

    public LiveData<Throwable> failRetrofitOb(){
        return failRetrofit;
    }

    public LiveData<Data> loginRes(){
        return loginres;
    }

    /**
     * Runs the login request. A non-null response leads to background work that later sets
     * loginres, while a null response sets it to null at once. The callbacks use setValue, which
     * LiveData only allows on the main thread.
     */
    public void loadlogin(final LoginRequest loginRequest, final Context context, final AppCompatActivity activityCompat){


        LoginTask.login(context,loginRequest, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                if (data!=null) {
                    // The token is saved before the worker runs, which is why the FAILED branch
                    // below has to clear it again.
                    MyPreference.setAccessToken(context, data.getToken());
                    if (data.getDefaultBusinessId()!=null) {
                        // The same id is written under two keys; loadbucket later reads the
                        // "id_business" one.
                        MyPreference.setValor(context, "id_business", data.getDefaultBusinessId());
                        MyPreference.setValor(context,"idBusiness",data.getDefaultBusinessId());
                    }

                    // The worker gets the business id, when present, parsed to an int, e.g. "12"
                    // becomes 12, and the token under "mllave".
                    androidx.work.Data.Builder mybuilder = new androidx.work.Data.Builder()
                            .putString("mllave",data.getToken());
                    if (data.getDefaultBusinessId()!=null) {
                        // A non-numeric business id makes Integer.valueOf throw
                        // NumberFormatException inside this callback.
                        mybuilder.putInt("idbusiness",Integer.valueOf(data.getDefaultBusinessId()));
                    }
                    androidx.work.Data mydata = mybuilder.build();

                    final OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(MyWorker.class)
                            .setInputData(mydata).build();
                    // The job is enqueued first and then watched by its request id; both calls use
                    // the same WorkManager instance for this context.
                    WorkManager.getInstance(context).enqueue(oneTimeWorkRequest);

                    // The observer is tied to activityCompat's lifecycle and is removed when that
                    // activity is destroyed, after which loginres is no longer updated by this
                    // job.
                    WorkManager.getInstance(context).getWorkInfoByIdLiveData(oneTimeWorkRequest.getId())
                            .observe(activityCompat, new Observer<WorkInfo>() {
                                @Override
                                public void onChanged(WorkInfo workInfo) {
                                    LogUtils.i("APIREST","work sync !! ---- "+workInfo);
                                    // onChanged fires on every state change, such as ENQUEUED and
                                    // RUNNING. Only the terminal states SUCCEEDED and FAILED touch
                                    // loginres, and CANCELLED leaves it unset.
                                    if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                        LogUtils.i("APIREST", "work sync images finished!!");

                                        loginres.setValue(data);
                                    }
                                    if (workInfo != null && workInfo.getState() == WorkInfo.State.FAILED) {
                                        LogUtils.i("APIREST", "Work sync images failed!!");

                                        // Clearing the token undoes the login after a failed sync;
                                        // the business id preferences written above are kept.
                                        MyPreference.setAccessToken(context, null);
                                        loginres.setValue(null);
                                    }
                                }
                            });
                }else {
                    // A null response publishes null immediately and enqueues no work.
                    loginres.setValue(null);
                }
            }

            @Override
            public void returnError(Throwable t) {
                // Transport errors reach failRetrofit only, so observers of loginres get no value
                // in that case.
                failRetrofit.setValue(t);
            }
        });
    }


    public LiveData<Data> registerRes(){
        return registeres;
    }

    /**
     * Follows the same token, preference and worker flow as loadlogin, but through
     * LoginTask.registrar, publishing to registeres; this observer does not log intermediate work
     * states.
     */
    public void loadregister(LoginRequest loginRequest, final Context context, final AppCompatActivity activityCompat){
        LoginTask.registrar(context, loginRequest, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {

                if (data!=null) {
                    MyPreference.setAccessToken(context, data.getToken());
                    if (data.getDefaultBusinessId()!=null) {
                        MyPreference.setValor(context, "id_business", data.getDefaultBusinessId());
                        MyPreference.setValor(context,"idBusiness",data.getDefaultBusinessId());
                    }
                    androidx.work.Data.Builder mybuilder = new androidx.work.Data.Builder()
                            .putString("mllave",data.getToken());
                    if (data.getDefaultBusinessId()!=null) {
                        mybuilder.putInt("idbusiness",Integer.valueOf(data.getDefaultBusinessId()));
                    }
                    androidx.work.Data mydata = mybuilder.build();

                    final OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(MyWorker.class)
                            .setInputData(mydata).build();
                    WorkManager.getInstance(context).enqueue(oneTimeWorkRequest);

                    WorkManager.getInstance(context).getWorkInfoByIdLiveData(oneTimeWorkRequest.getId())
                            .observe(activityCompat, new Observer<WorkInfo>() {
                                @Override
                                public void onChanged(WorkInfo workInfo) {
                                    if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                        LogUtils.i("APIREST", "work sync images finished!!");

                                        registeres.setValue(data);
                                    }

                                    if (workInfo != null && workInfo.getState() == WorkInfo.State.FAILED) {
                                        LogUtils.i("APIREST", "Work sync images failed!!");

                                        MyPreference.setAccessToken(context, null);
                                        registeres.setValue(null);
                                    }
                                }
                            });
                }else {
                    registeres.setValue(null);
                }

            }

            @Override
            public void returnError(Throwable t) {
                failRetrofit.setValue(t);
            }
        });
    }


    public LiveData<Data> listClientRes(){
        return listclients;
    }

    /**
     * Lists clients matching filtro, passing two further nulls to the task, and publishes the
     * response into listclients; a null response is published as null.
     */
    public void loadlistclients(String filtro,Context context){
        ContactTask.listaClientes(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                if (data!=null){
                    listclients.setValue(data);
                }else {
                    listclients.setValue(null);
                }
            }

            @Override
            public void returnError(Throwable t) {
                failRetrofit.setValue(t);
            }
        },filtro,null,null);
    }

    public LiveData<Data> bucketRes(){
        return bucketres;
    }

    /**
     * The business id is read from preferences under "id_business", so this relies on an earlier
     * login or register having stored it; the request object is sent along with it.
     */
    public void loadbucket(String filtro, BusinessRequest request, Context context) {
        BusinessTask.urlFileS3Business(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                // The response is published without a null check, and errors are not forwarded to
                // failRetrofit, so bucketres observers see nothing on failure.
                bucketres.setValue(data);
            }

            @Override
            public void returnError(Throwable t) {
            }
        }, MyPreference.getValor(context,"id_business"),request);
    }
}
