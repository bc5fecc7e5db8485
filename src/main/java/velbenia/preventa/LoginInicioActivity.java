/*
 * Login screen that either forwards to MainActivity or collects credentials and signs the user in.
 * On start it compares the stored "versionapp" preference with the installed version name. A
 * change resets preferences and deletes the local database; otherwise a stored access token skips
 * straight to MainActivity. Login and registration results arrive as LiveData from
 * ApiRestDisvenViewModel: a result with a token is saved and opens MainActivity, while a null
 * result clears the token and deletes the database. A Google request is kept so processErrorChild
 * can resend it as a registration on error code 114.
 */
package velbenia.preventa;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.request.LoginRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.utils.ErrorResponse;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.utils.DialogShowUtil;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.ApiRestDisvenViewModel;

public class LoginInicioActivity extends PadreActivity {

    /**
     * Fully qualified class name, used as the tag for Log, LogUtils and Crashlytics messages.
     */
    private final String TAG = LoginInicioActivity.class.getName();

    private Button btnLoguear, btnRegistrar;

    /**
     * Request code for the Google sign-in intent. onActivityResult hands only results with this
     * code to handleSignInResult.
     */
    private final int RC_SIGN_IN = 123;
    private GoogleSignInClient mGoogleSignInClient;
    private GoogleSignInOptions gso;
    private CallbackManager callbackManager;
    private LoginButton loginButton;

    private EditText etUsuario1, etClave1;

    private ApiRestDisvenViewModel apiRestViewModel;

    /**
     * Last Google login request, set in updateUI before the login is sent. processErrorChild
     * resends it as a registration on error code 114. While it is null, as after a manual login,
     * that code triggers nothing.
     */
    private LoginRequest loginRequestFacebookGoogle;
    private JSONObject jsonObjectFaceGoog;
    private int numeroPeticion;

    /**
     * Counts taps on the logo view; a subtitle tap checks it in clickLogo. It is boxed, so the
     * exact check uses equals(3).
     */
    private Integer contadorLogo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(getApplication());//Logs 'install' and 'app activate' App Events.


        setContentView(R.layout.activity_login_inicio);
        dialogShowUtil = new DialogShowUtil(this);

        callbackManager = CallbackManager.Factory.create();
        numeroPeticion = 0;


        TextView tvSubtitle = (TextView) findViewById(R.id.tvSubtitleLogo);
        TextView ivLogo = (TextView) findViewById(R.id.ivVelbeniaLogo);


        tvSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLogo(view);
            }
        });
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLogo(view);
            }
        });

        // Falls back to a fixed text when the package's own info cannot be read, so a failed
        // lookup still yields a version string to compare.
        LogUtils.resetDebug();
        String versionPromo = "Sin Version Por acceso";
        try {
            LogUtils.d(TAG, "INFO APP");
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionPromo = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "Ha habido un error con el packete :S", e);
        }
        // The previous value is read before the new one is written. On a first run it is null, so
        // no reset happens and the token check below decides.
        String tempVersionApp = MyPreference.getValor(this.getApplicationContext(), "versionapp");
        MyPreference.setValor(this.getApplicationContext(), "versionapp", versionPromo);
        // The version changed since the last launch. Preferences are reset, the version is written
        // again so the next launch compares against it, and the database is deleted on a
        // background thread. The stored-token shortcut is skipped, so the login form is shown.
        if (tempVersionApp != null && !tempVersionApp.equals(versionPromo)) {
            MyPreference.reset(this.getApplicationContext());
            MyPreference.setValor(this.getApplicationContext(), "versionapp", versionPromo);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    PreVelbeniaDatabase.getInstance(LoginInicioActivity.this.getApplicationContext()).deleteDataBase();
                }
            });
        } else if (MyPreference.getAccessToken(this.getApplicationContext()) != null && MyPreference.getAccessToken(this.getApplicationContext()).length() > 0) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        apiRestViewModel = ViewModelProviders.of(this).get(ApiRestDisvenViewModel.class);
        // LiveData delivers only while the activity is started, which is after onCreate has
        // assigned etClave1. So the postDelayed calls on it inside these observers always have a
        // view to post to.
        apiRestViewModel.loginRes().observe(this, new Observer<Data>() {
            @Override
            public void onChanged(Data data) {

                // A non-null result closes the progress dialog and shows the success toast.
                // MainActivity opens only when the result carries a token; a result without one
                // leaves the user on this screen.
                if (data != null) {
                    closeProgressDialog();
                    Toast.makeText(getApplicationContext(), "Success login", Toast.LENGTH_LONG).show();

                    Log.i("Success login", data.toString());
                    if (data.getToken() != null) {
                        MyPreference.setAccessToken(getApplicationContext(), data.getToken());
                        // Posting through the field's view runs the switch on the UI thread 150 ms
                        // later. finish() then removes the login screen, so back does not return
                        // to it.
                        etClave1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 150);

                    }
                } else {
                    MyPreference.setAccessToken(getApplicationContext(), null);
                    Log.i("Fail login", String.valueOf(data));
                    if (data != null && data.getErrorCode() != null && data.getErrorCode() == 114) {
                        apiRestViewModel.loadregister(loginRequestFacebookGoogle, getApplicationContext(), LoginInicioActivity.this);
                    } else {
                        // On a failed login the token stays cleared and the local database is
                        // deleted on a background thread. The progress dialog closes 500 ms later
                        // rather than at once.
                        Toast.makeText(getApplicationContext(), "Fail login", Toast.LENGTH_LONG).show();
                        AsyncTask.execute(() -> PreVelbeniaDatabase.getInstance(LoginInicioActivity.this.getApplicationContext()).deleteDataBase());
                        etClave1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeProgressDialog();
                            }
                        }, 500);
                    }


                }
            }
        });
        // Registration results are handled like login results. A token is stored and MainActivity
        // opens after 150 ms. A null result clears the token, closes the dialog after 500 ms,
        // shows the failure toast and deletes the database.
        apiRestViewModel.registerRes().observe(this, new Observer<Data>() {
            @Override
            public void onChanged(Data data) {
                if (data != null) {
                    closeProgressDialog();
                    Toast.makeText(getApplicationContext(), "Success login", Toast.LENGTH_LONG).show();
                    if (data.getToken() != null) {
                        MyPreference.setAccessToken(getApplicationContext(), data.getToken());
                        etClave1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 150);

                    }
                } else {
                    MyPreference.setAccessToken(getApplicationContext(), null);

                    etClave1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressDialog();
                        }
                    }, 500);

                    Toast.makeText(getApplicationContext(), "Fail login", Toast.LENGTH_LONG).show();
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            PreVelbeniaDatabase.getInstance(LoginInicioActivity.this.getApplicationContext()).deleteDataBase();
                        }
                    });
                }
            }
        });
        // Request failures that arrive as a Throwable, rather than as a null result, are only
        // shown through mostrarMensaje.
        apiRestViewModel.failRetrofitOb().observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                mostrarMensaje(throwable);
            }
        });

        // The instance ID token is fetched only to be logged. On failure the error text is shown
        // and any open progress dialog is closed.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("INI", "getInstanceId failed", task.getException());
                            mostrarMensaje(" " + task.getException().getMessage());
                            closeProgressDialog();
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        Log.d("INI", "token " + token);
                    }
                });

        FirebaseMessaging.getInstance().subscribeToTopic("todo")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "Suscrito";
                        if (!task.isSuccessful()) {
                            msg = "No suscrito";
                        }
                        Log.d("INI", msg);
                    }
                });


        etUsuario1 = (EditText) findViewById(R.id.etUsuario1);
        etClave1 = (EditText) findViewById(R.id.etClave1);


        // Connectivity is checked before the form is read. getDatosLogin returns null when either
        // field is empty, which shows a toast instead of sending. The progress dialog opens right
        // after the request is issued, and the observers above close it.
        btnLoguear = (Button) findViewById(R.id.btnLoguear);
        btnLoguear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Conexion.estaConectado(LoginInicioActivity.this.getApplicationContext())) {
                    LoginRequest tempDatos = getDatosLogin();
                    if (tempDatos != null) {
                        apiRestViewModel.loadlogin(tempDatos, getApplicationContext(), LoginInicioActivity.this);
                        openProgressDialog();

                    } else {
                        Toast.makeText(LoginInicioActivity.this, "Los campos de Usuario y Contraseña no pueden estar vacíos", Toast.LENGTH_LONG).show();
                    }
                } else {
                    mostrarMensaje(getString(R.string.txt_no_acces_inter));
                }
            }
        });


        // Registration moves to RegistroActivity and finishes this screen, so going back from
        // there does not return here.
        btnRegistrar = (Button) findViewById(R.id.btnRegistrar);
        btnRegistrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Conexion.estaConectado(LoginInicioActivity.this.getApplicationContext())) {
                    Intent intent = new Intent(getApplicationContext(), RegistroActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    mostrarMensaje(getString(R.string.txt_no_acces_inter));
                }
            }
        });


        //lista de permisos prioritarios
        List<String> lPermisos = new ArrayList<>();
        // Each missing permission is collected. Despite its variable name, this first check is for
        // CAMERA.
        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            lPermisos.add(Manifest.permission.CAMERA);
        }
        int hasWriteExternalStoragePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteExternalStoragePermission2 != PackageManager.PERMISSION_GRANTED) {
            lPermisos.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Coarse location is added only when fine location is already granted but coarse is not,
        // so at most one location permission is requested.
        int hasWriteExternalStoragePermission3 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasWriteExternalStoragePermission3 != PackageManager.PERMISSION_GRANTED) {
            lPermisos.add(Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lPermisos.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // One request with code 4524 is made, and only when at least one permission is missing;
        // toArray fills the pre-sized array.
        if (lPermisos.size() > 0) {
            String[] peticionPermisos = new String[lPermisos.size()];
            peticionPermisos = lPermisos.toArray(peticionPermisos);
            ActivityCompat.requestPermissions(this, peticionPermisos, 4524);
        }

    }

    /**
     * Builds a manual-provider LoginRequest from the two fields, or returns null when either field
     * is exactly empty. Whitespace counts as content: "user" with "" returns null, but "user" with
     * " " does not. The JSON built alongside is never returned.
     */
    private LoginRequest getDatosLogin() {
        JSONObject tempJson = new JSONObject();
        LoginRequest loginTemp = new LoginRequest();
        if (!etUsuario1.getText().toString().equals("") && !etClave1.getText().toString().equals("")) {
            try {
                loginTemp.setEmail(etUsuario1.getText().toString());
                tempJson.put("email", etUsuario1.getText().toString());

                loginTemp.setPassword(etClave1.getText().toString());
                tempJson.put("password", etClave1.getText().toString());

                loginTemp.setProvider("manual");
                tempJson.put("provider", "manual");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return loginTemp;
        }
        return null;
    }


    /**
     * Every result first goes to the Facebook callback manager. Only RC_SIGN_IN results are parsed
     * as a Google sign-in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * A failed sign-in surfaces as ApiException and reaches updateUI with null, which only closes
     * the progress dialog.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, show authenticated UI.
            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }


    /**
     * Turns a Google account into a login request carrying its ID token with provider "google".
     * Without connectivity it closes the dialog and stops before the fields are set. A later code
     * 114 then still refers to the previous request, or to none.
     */
    private void updateUI(GoogleSignInAccount account) {
        Log.d(TAG, "velbenia account " + account);
        if (account != null) {
            try {
                LoginRequest loginTemp = new LoginRequest();

                JSONObject tempJson = new JSONObject();
                tempJson.put("token", account.getIdToken());
                loginTemp.setToken(account.getIdToken());

                loginTemp.setProvider("google");
                tempJson.put("provider", "google");


                if (!DataInfo.estaConectado(this)) {
                    closeProgressDialog();
                    mostrarMensaje(getString(R.string.txt_verifique_conection));
                    return;
                }


                // Stored before sending, so the code 114 registration retry in processErrorChild
                // uses this same request.
                jsonObjectFaceGoog = tempJson;
                loginRequestFacebookGoogle = loginTemp;

                tempJson.toString();

                openProgressDialog();
                // loadlogin is posted to this thread's Handler. It runs on a later pass of the
                // message loop, after openProgressDialog has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        apiRestViewModel.loadlogin(loginTemp, getApplicationContext(), LoginInicioActivity.this);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            closeProgressDialog();
        }

    }


    /**
     * Hidden host setting. Each tap on the logo adds one to contadorLogo. A subtitle tap with
     * fewer than three taps does nothing, with exactly three it asks for a code, and with more it
     * resets the count. So logo, logo, logo, subtitle opens the dialog, while four logo taps and
     * then the subtitle reset the count to 0.
     */
    private void clickLogo(View view) {
        Crashlytics.log(100, TAG, "click logo");
        LogUtils.i(TAG, "clicks id " + view.getId() + " contador " + contadorLogo);
        if (view.getId() == R.id.ivVelbeniaLogo) {
            LogUtils.i(TAG, "i clicks ++ ");
            contadorLogo++;
            LogUtils.i(TAG, "clicks id " + view.getId() + " contador " + contadorLogo);
        } else if (contadorLogo >= 3) {
            LogUtils.i(TAG, "clicks = " + contadorLogo);
            if (view.getId() == R.id.tvSubtitleLogo && contadorLogo.equals(3)) {
                LogUtils.i(TAG, "w clicks ");
                final EditText temp = new EditText(this);
                AlertDialog.Builder alert = new AlertDialog.Builder(this);

                alert.setTitle("Ingresar");
                alert.setMessage(getString(R.string.texto_mesaje_token20_y_40));
                alert.setCancelable(false);
                alert.setView(temp);

                alert.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // An empty entry just closes the dialog and keeps the count at 3, so
                        // another subtitle tap reopens it. A wrong non-empty entry resets the
                        // count to 0, and the right one leaves it at 3.
                        String valor = temp.getText().toString();
                        if (valor.length() > 0) {
                            if (valor.equals("123+-*/@#")) {
                                final EditText temp2 = new EditText(LoginInicioActivity.this);
                                AlertDialog.Builder alert2 = new AlertDialog.Builder(LoginInicioActivity.this);
                                alert2.setTitle("Ingresar");
                                alert2.setMessage(getString(R.string.texto_host_servidor));
                                alert2.setCancelable(false);
                                alert2.setView(temp2);
                                alert2.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        String valor2 = temp2.getText().toString();
                                        // An empty host is ignored. A non-empty one is saved as
                                        // "host_server" in the "pref_datos_http" preferences.
                                        // ApiClient.resetToNull is then called so the API client
                                        // is reset after the change.
                                        if (valor2.length() > 0) {
                                            SharedPreferences pref = getSharedPreferences("pref_datos_http", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = pref.edit();
                                            editor.putString("host_server", valor2);
                                            editor.apply();
                                            editor.commit();
                                            ApiClient.resetToNull();
                                        }

                                        dialog.dismiss();
                                    }
                                });

                                alert2.show();
                            } else {
                                contadorLogo = 0;
                            }
                        }

                        dialog.dismiss();
                    }
                });

                alert.show();
            } else {
                LogUtils.i(TAG, "w clicks != w ");
                contadorLogo = 0;
            }

        }

    }

    /**
     * Handles server error codes for this screen. It returns true only for code 103, or for code
     * 114 once a registration has been sent. Code 114 resends the stored Google request as a
     * registration if the device is online. Code 102 closes the dialog and deletes the local
     * database. Other codes, a null code or a null error return false.
     */
    @Override
    protected boolean processErrorChild(ErrorResponse errorInUse) {
        ErrorResponse error = errorInUse;
        boolean resultado = false;
        if (error != null) {
            if (error.getErrorCode() != null && error.getErrorCode() == 114) {
                if (loginRequestFacebookGoogle != null) {
                    if (Conexion.estaConectado(LoginInicioActivity.this)) {
                        openProgressDialog();
                        try {
                            if (loginRequestFacebookGoogle != null) {
                                numeroPeticion = 1;
                                apiRestViewModel.loadregister(loginRequestFacebookGoogle, getApplicationContext(), LoginInicioActivity.this);
                                resultado = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mostrarMensaje(getString(R.string.texto_no_conexion_internet));
                    }
                }
            } else if (error.getErrorCode() != null && error.getErrorCode() == 102) {
                closeProgressDialog();
                AsyncTask.execute(() -> PreVelbeniaDatabase.getInstance(LoginInicioActivity.this.getApplicationContext()).deleteDataBase());

            } else if (error.getErrorCode() != null && error.getErrorCode() == 103) {
                resultado = true;
            }
        }

        return resultado;
    }
}
