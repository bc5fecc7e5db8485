/*
 * Account registration screen built on PadreActivity. onCreate creates the dialog helper the
 * parent's message methods rely on, gets the view model and registers an observer for the
 * registration result. Tapping the toolbar button opens a progress dialog, validates the form and,
 * if it is valid, sends a LoginRequest through loadregister. The observer closes the dialog after
 * 600 ms. A non-null result shows a success toast and switches to LoginActivity, and a null one
 * shows a failure toast. Going back by either route also returns to LoginActivity, and
 * processErrorChild changes how error codes 108 and 103 are shown.
 */
package velbenia.preventa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import velbenia.preventa.model.dominio.request.LoginRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.utils.ErrorResponse;
import velbenia.preventa.utils.DialogShowUtil;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.utils.ValidarCampo;
import velbenia.preventa.viewmodel.ApiRestDisvenViewModel;

public class RegistroActivity extends PadreActivity implements View.OnClickListener {
    private final String TAG = RegistroActivity.class.getName();

    private EditText bsetNombreCuenta;
    private EditText bsetApellidoCuenta;
    private EditText bsetEmailCuenta;
    private EditText bsetClaveCuenta;
    private EditText bsetTelefonoOWhatsapp;

    private boolean estadoRegistrado;
    private boolean estadoInicio;
    private int statusCodeHttp;

    private ApiRestDisvenViewModel apiRestDisvenViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro);

        // Must be set before any parent helper such as mostrarMensaje or openProgressDialog runs,
        // because PadreActivity does not create it.
        dialogShowUtil = new DialogShowUtil(this);
        apiRestDisvenViewModel = ViewModelProviders.of(this).get(ApiRestDisvenViewModel.class);

        bsetNombreCuenta = (EditText) findViewById(R.id.bsetNombreCuenta);
        bsetApellidoCuenta = (EditText) findViewById(R.id.bsetApellidoCuenta);
        bsetEmailCuenta = (EditText) findViewById(R.id.bsetEmailCuenta);
        bsetClaveCuenta = (EditText) findViewById(R.id.bsetClaveCuenta);
        bsetTelefonoOWhatsapp = (EditText) findViewById(R.id.bsetTelefonoOWhatsapp);

        estadoRegistrado = false;
        estadoInicio = false;
        statusCodeHttp = -1;

        Button btnVolverLogin = (Button) findViewById(R.id.btnVolverLogin);
        Button btnToolbar = (Button) findViewById(R.id.btnToolbar);


        btnVolverLogin.setOnClickListener(this);
        btnToolbar.setOnClickListener(this);


        //Observando el objeto register
        apiRestDisvenViewModel.registerRes().observe(this, new Observer<Data>() {
            @Override
            public void onChanged(Data loginRes) {
                //Esperar  600 milisegundos Antes de ejecutar el siguiente el hilo
                bsetApellidoCuenta.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //cerrar el progress bar
                        closeProgressDialog();
                    }
                }, 600);


                // A non-null Data is treated as a completed registration and a null one as a
                // failure.
                if (loginRes != null) {
                    LogUtils.i("resp_register", loginRes.toString());

                    //Registro Completo
                    Toast.makeText(RegistroActivity.this, "Usuario Registrado Exitosamente", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    //El registro tiene problema
                    Toast.makeText(RegistroActivity.this, "Fallo en el Registro", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnVolverLogin:
                onBackPressed();

                break;
            case R.id.btnToolbar:
                //lanzar barra de progreso
                openProgressDialog("Nueva cuenta", "Enviando los daots al servidor...");

                // validarFormulario returns true when something is wrong, hence the negation
                // before sending.
                if (!validarFormulario()) {
                    //Si el formulario esta correcto
                    //Obtenemos todos los datos del usuario
                    LoginRequest loginRequest = getDatosUsuario();
                    //iniciamos el regitro
                    apiRestDisvenViewModel.loadregister(loginRequest, getApplicationContext(), this);

                } else {
                    //Si el formulario tiene problemas se cierra el progreso
                    closeProgressDialog();
                }

                break;
            default:
                break;
        }
    }

    //METODOS
    private LoginRequest getDatosUsuario() {
        LoginRequest loginRequest = new LoginRequest();

        // The provider is fixed to "manual"; the surname field is not copied into the request.
        loginRequest.setProvider("manual");
        loginRequest.setName(bsetNombreCuenta.getText().toString());
        loginRequest.setEmail(bsetEmailCuenta.getText().toString());
        loginRequest.setPassword(bsetClaveCuenta.getText().toString());
        loginRequest.setPhone(bsetTelefonoOWhatsapp.getText().toString());

        return loginRequest;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, LoginActivity is started, so leaving by back or by
        // btnVolverLogin lands on the login screen.
        super.onBackPressed();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Valida el formulario; devuelve true si tiene algun problema.
     */
    private boolean validarFormulario() {
        //prueba de formulario
        String _nombreCuenta = bsetNombreCuenta.getText().toString();
        // Read alongside the others, but no rule below checks it.
        String _apellidoCuenta = bsetApellidoCuenta.getText().toString();
        String _emailCuenta = bsetEmailCuenta.getText().toString();
        String _claveCuenta = bsetClaveCuenta.getText().toString();
        String _telefonoCuenta = bsetTelefonoOWhatsapp.getText().toString();

        //Empezamos a validar ===========================
        bsetClaveCuenta.clearFocus();
        //ocultar teclado
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(bsetClaveCuenta.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        //validamos Telefono =========================
        if (TextUtils.isEmpty(_telefonoCuenta)) {
            mostrarMensaje(getString(R.string.texto_telefono_es_requerido));
            return true;
        }

        //validamos clave ========================
        if (TextUtils.isEmpty(_claveCuenta)) {
            mostrarMensaje(getString(R.string.cuenta_error_vacio_clave));
            return true;
        }


        // The password must pass ValidarCampo's length check with bounds 3 and 30, for example
        // "ab" fails with the size message.
        if (!ValidarCampo.validarTamanioCadena(_claveCuenta, 3, 30)) {
            mostrarMensaje(getString(R.string.cuenta_error_tamanio_clave));
            return true;
        }

        //Validamos el email ========================================
        if (TextUtils.isEmpty(_emailCuenta)) {
            mostrarMensaje(getString(R.string.error_contacto_emailvacio));
            return true;
        }

        if (!ValidarCampo.validarEmail(_emailCuenta)) {
            mostrarMensaje(getString(R.string.error_contacto_emailincorrecto));
            return true;
        }


        //Validamos Nombre ======================
        if (TextUtils.isEmpty(_nombreCuenta)) {
            mostrarMensaje(getString(R.string.cuenta_error_vacio_nombre));
            return true;
        }

        if (!ValidarCampo.validarTamanioCadena(_nombreCuenta, 3, 30)) {
            mostrarMensaje(getString(R.string.cuenta_error_tamanio_nombre));
            return true;
        }

        //solo letras y numeros
        if (!ValidarCampo.validarCadenaAlfaNumerica(_nombreCuenta)) {
            mostrarMensaje(getString(R.string.cuenta_error_incorrecto_nombre));
            return true;
        }
        //se ha validado el formulario Completo sin problemas
        return false;
    }


    @Override
    protected boolean processErrorChild(ErrorResponse errorResponse) {
        // Code 108 closes the progress dialog but returns false, so the parent still shows its
        // default message; code 103 returns true, so no message is shown and the dialog is left
        // open here; any other code or a null code gets the parent's default handling.
        if (errorResponse != null) {
            if (errorResponse.getErrorCode() != null &&
                    errorResponse.getErrorCode() == 108) {
                closeProgressDialog();
            } else if (errorResponse.getErrorCode() != null &&
                    errorResponse.getErrorCode() == 103) {



                return true;
            }

        }


        return false;
    }
}
