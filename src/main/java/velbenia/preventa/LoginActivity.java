/*
 * Runs the entry login screen. On launch it compares the stored app version with the installed
 * one: after an upgrade it wipes the preferences and the local database, and if a saved access
 * token exists it goes straight to MainActivity. Otherwise it wires Google and Facebook sign-in,
 * and each turns the provider token into a LoginRequest sent through
 * ApiRestDisvenViewModel.loadlogin. The login and register LiveData observers either store the
 * returned token and open MainActivity, or clear the token and the database. When a login fails
 * with error code 114, processErrorChild resends the same provider request through loadregister.
 */
package velbenia.preventa;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.request.LoginRequest;
import velbenia.preventa.model.dominio.utils.ErrorResponse;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.utils.DialogShowUtil;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.ApiRestDisvenViewModel;

/**
 * Extends PadreActivity. dialogShowUtil, the progress dialog helpers, mostrarMensaje,
 * enviarEventoContent, the location helpers and the processErrorChild hook are not declared here,
 * so they come from PadreActivity or its ancestors.
 */
public class LoginActivity extends PadreActivity {

    final String TAG = LoginActivity.class.getName();
    private EditText etUsuario1;
    private EditText etClave1;
    private Button btnLoguear;
    private Button btnRegistrar;
    private GoogleSignInClient mGoogleSignInClient;
    private GoogleSignInOptions gso;
    private CallbackManager callbackManager;
    /**
     * Request code for the Google sign-in intent; onActivityResult checks it to tell that result
     * apart from the Facebook results.
     */
    private final int RC_SIGN_IN = 123;
    ApiRestDisvenViewModel apiRestViewModel = null;

    /**
     * Last provider request sent to loadlogin, kept so processErrorChild can resend it as a
     * registration; it stays null for screens reached without social sign-in.
     */
    LoginRequest loginRequestFacebookGoogle = null;
    /**
     * Counts taps on the logo image for clickLogo; it is reset to 0 by a wrong sequence or a wrong
     * entry in the dialog.
     */
    private Integer contadorLogo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is initialised before any Crashlytics.log call made below.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_login);

        // Cleared again in onDestroy.
        dialogShowUtil = new DialogShowUtil(this);
        // Created here so onActivityResult always has a non-null manager, even before the posted
        // block further down replaces it.
        callbackManager = CallbackManager.Factory.create();

        // remueve al worker
        WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("mysync");

        ImageView clickBack = findViewById(R.id.imagenFondo);
        TextView clickSubTitle = findViewById(R.id.tvSubtitleLogo);
        ImageView clickImagen = findViewById(R.id.ivVelbeniaLogo);
        // Both views share clickLogo, which tells them apart by view id.
        clickSubTitle.setOnClickListener(this::clickLogo);
        clickImagen.setOnClickListener(this::clickLogo);

        LogUtils.resetDebug();

        // If the package lookup throws, this placeholder text is what gets shown nowhere but is
        // still stored as the current version.
        String versionactual = "Sin Version Por acceso";
        try {
            LogUtils.d(TAG, "INFO APP");
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionactual = pInfo.versionName;
            TextView tvVersionInicioPos = this.findViewById(R.id.tvVersionInicioPos);
            tvVersionInicioPos.setText(String.format("%s %s", getString(R.string.texo_version),versionactual));

        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "Ha habido un error con el packete :S", e);
        }
        // Read before the overwrite on the next line, so the previous version is still available
        // for the comparison.
        String versionprevia_sistema = MyPreference.getValor(getApplicationContext(), "versionapp");
        MyPreference.setValor(getApplicationContext(), "versionapp", versionactual);

        /**Se eleimina la base de datos cuando se actualiza la versión*/
        if(versionprevia_sistema!=null && !versionprevia_sistema.equals(versionactual)){
            // Runs only when a version was stored before and it differs. For example, stored "1.2"
            // and installed "1.3" triggers the wipe; a first install, with nothing stored, falls
            // through to the token check.
            MyPreference.reset(getApplicationContext());
            // The version is written again after the reset, so the value stored just above
            // survives even if the reset cleared it.
            MyPreference.setValor(getApplicationContext(), "versionapp", versionactual);
            // The database is deleted on a background thread, off the main thread.
            AsyncTask.execute(() -> {
                PreVelbeniaDatabase db = PreVelbeniaDatabase.getInstance(getApplicationContext());
                db.deleteDataBase();
            });
        }else if(MyPreference.getAccessToken(getApplicationContext()) != null && MyPreference.getAccessToken(getApplicationContext()).length() > 0 ){

            // A non-empty token skips login, and the return ends onCreate early, so none of the
            // listeners, observers or permission requests below are set up.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent  );
            finish();
            return;
        }

        apiRestViewModel = new ViewModelProvider(LoginActivity.this).get(ApiRestDisvenViewModel.class);

        this.findViewById(R.id.linearLayout19).setOnClickListener(v -> {

            Crashlytics.log(100, TAG, "click btn google");

            runOnUiThread(() -> {

                enviarEventoContent(""+v.getId(),"press_btnsign_google", "co_inicio");
                enviarEventoContent("102202","press_btnsign_google_" + Locale.getDefault().getLanguage(), "co_inicio");

                // The progress dialog opened here is closed later by updateUI, the login observers
                // or processErrorChild.
                if (Conexion.estaConectado(this)) {
                    openProgressDialog();
                    signIn();
                } else {
                    Crashlytics.log(100, TAG, "no hay conexion");
                    mostrarMensaje(getString(R.string.no_tiene_conexion_a_internet));
                }
            });
        });

        // The post runs after onCreate returns, by which time gso, built further down, is set.
        // Signing out first means the next signIn does not reuse the previous Google account.
        this.findViewById(R.id.linearLayout19).post(() -> {
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            //cerrar secion de google mientras recargar cualquier sesión en velbenia desde google
            try {
                Task<Void> task = mGoogleSignInClient.signOut();
                task.addOnCompleteListener(this, task1 -> {
                    //user has now been signed out
                });
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        this.findViewById(R.id.linearLayout17).setOnClickListener(v -> {

            Crashlytics.log(100, TAG, "click btn facebook");

            runOnUiThread(() -> {

                enviarEventoContent(""+v.getId(),"press_btnsign_facebook", "co_inicio");
                enviarEventoContent("102201", "press_btnsign_facebook_" + Locale.getDefault().getLanguage(), "co_inicio");


                if (Conexion.estaConectado(this)) {
                    openProgressDialog();
                    // The result comes back through onActivityResult into callbackManager, which
                    // calls the callback registered in the posted block below.
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                } else {
                    Crashlytics.log(100, TAG, "No hay conexion");
                    mostrarMensaje(getString(R.string.no_tiene_conexion_a_internet));
                }
            });

        });


        this.findViewById(R.id.linearLayout17).post(() -> {
            //facebook
            callbackManager = CallbackManager.Factory.create();
            //cerrar secion de facebook mientras recargar cualquier sesión en velbenia desde facebook
            try {
                // Only a present, unexpired token is logged out; the try keeps a failure here from
                // stopping the callback registration below.
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                if (isLoggedIn) {
                    LoginManager.getInstance().logOut();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {

                    try {

                        // The token is read from AccessToken.getCurrentAccessToken rather than
                        // from loginResult.
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        if (Conexion.estaConectado(LoginActivity.this)) {

                            try {
                                LoginRequest loginj = new LoginRequest();

                                JSONObject jsonContact = new JSONObject();
                                jsonContact.put("token", accessToken.getToken());
                                loginj.setToken(accessToken.getToken());
                                jsonContact.put("provider", "facebook");
                                loginj.setProvider("facebook");
                                Log.i("TAG-", "accessToken recibido");
                                // Stored before the call so that an error 114 answer can be resent
                                // as a registration.
                                loginRequestFacebookGoogle = loginj;
                                apiRestViewModel.loadlogin(loginj, getApplicationContext(), LoginActivity.this);
                                openProgressDialog();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                closeProgressDialog();
                            }
                        } else {
                            // Only the progress bar is hidden here; the dialog opened by the click
                            // is not closed on this path.
                            mostrarProgressBar(false);
                            mostrarMensaje(getString(R.string.texto_no_conexion_internet));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onCancel() {
                    LogUtils.d(TAG, "CANCEL facebook ");
                    mostrarProgressBar(false);
                }

                @Override
                public void onError(FacebookException exception) {
                    LogUtils.d(TAG, "loginResult " + exception);
                    mostrarProgressBar(false);
                }
            });

        });

        // A non-null result is a successful login; a null one is treated as failure.
        apiRestViewModel.loginRes().observe(this, data ->{
            if(data != null) {
                closeProgressDialog();
                Toast.makeText(getApplicationContext(), "Success login", Toast.LENGTH_LONG).show();
                Log.i("Success login", data.toString());
                //invocar a la siguiente vista
                if(data.getToken()!=null) {
                    MyPreference.setAccessToken(getApplicationContext(), data.getToken());
                    // btnLoguear is only used as a handler for the 150 ms delayed start. It is
                    // assigned further down in onCreate, and LiveData delivers only once the
                    // activity is started, so it is set by then.
                    btnLoguear.postDelayed(() -> {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }, 150);
                }
            } else {
                // Failure clears the saved token and the local database, and the dialog closes
                // after 500 ms.
                MyPreference.setAccessToken(getApplicationContext(), null);
                btnRegistrar.postDelayed(this::closeProgressDialog, 500);
                Toast.makeText(getApplicationContext(), "Fail login", Toast.LENGTH_LONG).show();
                AsyncTask.execute(()-> {
                    PreVelbeniaDatabase db = PreVelbeniaDatabase.getInstance(getApplicationContext());
                    db.deleteDataBase();
                });
            }
        });

        // Mirrors the login observer for the registration that processErrorChild issues after an
        // error 114 login.
        apiRestViewModel.registerRes().observe(this, data ->{
            if(data != null) {
                closeProgressDialog();
                Toast.makeText(getApplicationContext(), "Success login", Toast.LENGTH_LONG).show();
                //invocar a la siguiente vista
                if(data.getToken()!=null) {
                    MyPreference.setAccessToken(getApplicationContext(), data.getToken());
                    btnLoguear.postDelayed(() -> {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }, 150);
                }
            } else {
                MyPreference.setAccessToken(getApplicationContext(), null);
                Toast.makeText(getApplicationContext(), "Fail login", Toast.LENGTH_LONG).show();
                AsyncTask.execute(()-> {
                    PreVelbeniaDatabase db = PreVelbeniaDatabase.getInstance(getApplicationContext());
                    db.deleteDataBase();
                });
                btnRegistrar.postDelayed(this::closeProgressDialog, 500);
            }
        });





        // Transport failures reported by the view model are shown as messages.
        apiRestViewModel.failRetrofitOb().observe(this, this::mostrarMensaje);

        //push notification
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // A failed instance-id fetch shows the error and closes any progress dialog
                    // left open.
                    if (!task.isSuccessful()) {
                        Log.w("INI", "getInstanceId failed", task.getException());
                        if(task.getException()!= null) {
                            mostrarMensaje(" " + task.getException().getMessage());
                        }
                        closeProgressDialog();
                        return;
                    }

                    if (task.getResult() != null) {
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        Log.d("INI", "token "+ token);
                    } else {
                        Log.d("INI", "NOT token ");
                    }

                });

        // The outcome of the topic subscription is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic("todo")
                .addOnCompleteListener(task -> {
                    String msg = "No suscrito";
                    if (task.isSuccessful()) {
                        msg = "Suscrito";
                    }
                    Log.d("INI", msg);

                });

        /**
         * Google integration to login
         */
        String serverClientId = getString(R.string.server_client_id);
        // requestIdToken is what later lets updateUI read account.getIdToken for the backend
        // request.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestProfile()
                .requestEmail()
                .requestServerAuthCode(serverClientId)
                .build();

        // Created here so a click can use it at once; the posted sign-out block then creates it
        // again with the same gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);




        /**
         * LOGIN
         */
        etUsuario1 = (EditText) findViewById(R.id.etUsuario1);
        etClave1 = (EditText) findViewById(R.id.etClave1);
        btnLoguear = (Button) findViewById(R.id.btnLoguear);
        // Moves to the credential login screen without a connectivity check.
        btnLoguear.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, LoginInicioActivity.class));
            finish();

        });

        btnRegistrar = (Button) findViewById(R.id.btnRegistrar);
        // Registration opens only when connected.
        btnRegistrar.setOnClickListener(v -> {
            if(Conexion.estaConectado(getApplicationContext()))  {
                startActivity(new Intent(getApplicationContext(), RegistroActivity.class));
                finish();
            } else {
                mostrarMensaje(getString(R.string.txt_no_acces_inter));
            }
        });

        // Html.fromHtml together with LinkMovementMethod makes the links in the terms text
        // clickable.
        Spanned spannedTerminos = Html.fromHtml(getString(R.string.terminos_servicios_privacidad_prev));

        TextView textViewTerminos =  (TextView) findViewById(R.id.tvLinkterminos);
        textViewTerminos.setText(spannedTerminos);
        textViewTerminos.setMovementMethod(LinkMovementMethod.getInstance());
        textViewTerminos.setOnClickListener(v -> {
            Log.i("term_of_use", textViewTerminos.getText().toString());
        });

        /**
         * Permisos
         */
        List<String> listaPermisos = new ArrayList<String>();
        // Collects only the permissions that are not yet granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listaPermisos.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listaPermisos.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listaPermisos.add(Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Coarse location is checked only when fine location is already granted.
            listaPermisos.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        setActiveLocationUpdates(true);
        // Request code 4524 must match the case handled in onRequestPermissionsResult.
        if (listaPermisos.size() > 0) {
            // Requisitar los permisos pendientes del usuario
            String[] permisonRequerir = new String[listaPermisos.size()];
            ActivityCompat.requestPermissions(this, listaPermisos.toArray(permisonRequerir), 4524);
        } else {
            setActiveLocationUpdates(true);
            // From API 23 on, location starts only if both fine and coarse are granted; otherwise
            // the return ends onCreate here.
            if (Build.VERSION.SDK_INT >= 23) {
                String permission_gps = Manifest.permission.ACCESS_FINE_LOCATION;
                if (checkSelfPermission(permission_gps) != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    permission_gps  = Manifest.permission.ACCESS_COARSE_LOCATION;
                    if (checkSelfPermission(permission_gps) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    } else {
                        iniciarLocationData();
                    }
                }
            } else {
                // Below API 23 permissions are granted at install, so location starts directly.
                iniciarLocationData();
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook manager first; only RC_SIGN_IN is then handled as a
        // Google result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }


    /**
     * Starts the Google account picker; the result returns to onActivityResult with RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled, and that path passes
     * null to updateUI.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {

            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    /**
     * With an account, builds a google LoginRequest from the ID token and sends it to loadlogin.
     * With null, it only closes the progress dialog opened by the click.
     */
    private void updateUI(GoogleSignInAccount account) {

        Log.d(TAG, "velbenia account " + account);
        if (account != null) {

            try {
                LoginRequest loginj = new LoginRequest();

                JSONObject jsonContact = new JSONObject();
                jsonContact.put("token", account.getIdToken());
                loginj.setToken(account.getIdToken());
                jsonContact.put("provider", "google");
                loginj.setProvider("google");

                // Connectivity is checked again here through DataInfo.estaConectado, since time
                // may pass in the account picker.
                if(DataInfo.estaConectado(LoginActivity.this)) {
                    loginRequestFacebookGoogle = loginj;
                    openProgressDialog();
                    // The Handler post defers loadlogin to a later turn of the main message loop,
                    // after the dialog has been opened.
                    new Handler().post(() -> apiRestViewModel.loadlogin( loginj, getApplicationContext(),LoginActivity.this));
                } else {
                    closeProgressDialog();
                    mostrarMensaje(getString(R.string.txt_verifique_conection));
                }

            }catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            closeProgressDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions[i] pairs with grantResults[i]. A cancelled request gives empty arrays, so
        // the loop does nothing and location does not start.
        switch (requestCode) {
            case 4524: {

                // If request is cancelled, the result arrays are empty.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        iniciarLocationData();
                    }
                }
            }
        }
    }

    /**
     * Taps on the logo image raise the counter. A tap on the subtitle then opens the entry dialog
     * only when the count is exactly 3; any other count of 3 or more resets it to 0. For example,
     * logo three times then subtitle opens the dialog, while logo four times then subtitle resets
     * the count. A subtitle tap with fewer than 3 does nothing.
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
                final EditText etToken = new EditText(this);
                AlertDialog.Builder token = new AlertDialog.Builder(this);
                token.setTitle("Ingresar");
                token.setMessage(getString(R.string.texto_mesaje_token20_y_40));
                token.setCancelable(false);
                token.setView(etToken);
                token.setPositiveButton("Aceptar", (dialog1, whichButton) -> {

                    String tokenAcces = etToken.getText().toString();
                    if (tokenAcces.length() > 0) {
                        // The input is compared with a fixed string. A mismatch resets the
                        // counter, while empty input leaves it at 3, so another subtitle tap
                        // reopens the dialog.
                        if(tokenAcces.equals("123+-*/@#")) {
                            final EditText etMensaje = new EditText(this);
                            AlertDialog.Builder alert = new AlertDialog.Builder(this);
                            alert.setTitle("Ingresar");
                            alert.setMessage(getString(R.string.texto_host_servidor));
                            alert.setCancelable(false);
                            alert.setView(etMensaje);
                            alert.setPositiveButton("Aceptar", (dialog, whichButton1) -> {

                                String linkVelbenia = etMensaje.getText().toString();
                                if (linkVelbenia.length() > 0) {
                                    // Only text that URLUtil accepts as a URL is stored; empty
                                    // input just closes the dialog.
                                    boolean validador= URLUtil.isValidUrl(linkVelbenia);
                                    if(validador) {
                                        // The host is written to the pref_datos_http preferences
                                        // under host_server, and only after that is
                                        // ApiClient.resetToNull called.
                                        SharedPreferences.Editor mEditor = getSharedPreferences("pref_datos_http", MODE_PRIVATE).edit();
                                        mEditor.putString("host_server", linkVelbenia);
                                        mEditor.apply();
                                        mEditor.commit();
                                        ApiClient.resetToNull();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "URL invalid.", Toast.LENGTH_LONG).show();
                                    }
                                }
                                dialog.dismiss();
                            });
                            alert.show();

                        } else {
                            contadorLogo =0;
                        }
                    }
                    dialog1.dismiss();
                });
                token.show();
            } else {
                LogUtils.i(TAG, "w clicks != w ");
                contadorLogo = 0;
            }
        }
    }


    @Override
    protected boolean processErrorChild(ErrorResponse errorResponse) {

        boolean procesado = false;

        if (errorResponse !=null && errorResponse.getErrorCode() != null
                && errorResponse.getErrorCode().intValue() == 114) {
            // Only a social login stored in loginRequestFacebookGoogle is retried as a
            // registration; for credential logins, 114 is left unhandled.
            if (loginRequestFacebookGoogle != null) {
                if (Conexion.estaConectado(LoginActivity.this)) {
                    openProgressDialog();

                    try {
                        if (loginRequestFacebookGoogle != null) {
                            // register al fallar por usuario
                            apiRestViewModel.loadregister(loginRequestFacebookGoogle, getApplicationContext(),LoginActivity.this);
                            procesado=true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Without a connection the message is shown and false is returned.
                    mostrarMensaje(getString(R.string.texto_no_conexion_internet));
                }
            }
        } else if (errorResponse !=null && errorResponse.getErrorCode() != null
                && errorResponse.getErrorCode().intValue() == 102) {
            closeProgressDialog();
        } else if (errorResponse !=null && errorResponse.getErrorCode() != null
                && errorResponse.getErrorCode().intValue() == 103) {
            procesado=true;
        }
        return procesado;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog helper created in onCreate.
        this.dialogShowUtil= null;
    }
}
