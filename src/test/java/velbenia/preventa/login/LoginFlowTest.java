/*
 * Drives the login-related activities under Robolectric against a StubServer that each test starts
 * and stops. Tests check both what the UI does (which activity starts next, toasts and message
 * dialogs) and what the server and preferences hold afterwards (users, tokens). Robolectric does
 * not launch started activities itself, so the intent one activity starts is captured with
 * awaitStarted and used to build the next. Helpers type into fields, click views and read or
 * answer the latest dialog. Social sign-in is finished by building the screen the app asked for,
 * filling its form and handing its result back to the caller.
 */
package velbenia.preventa.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import velbenia.preventa.AppTestSupport;
import velbenia.preventa.LoginActivity;
import velbenia.preventa.LoginInicioActivity;
import velbenia.preventa.MainActivity;
import velbenia.preventa.R;
import velbenia.preventa.RegistroActivity;
import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.preference.MyPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velbenia.preventa.AppTestSupport.await;
import static velbenia.preventa.AppTestSupport.awaitStarted;
import static velbenia.preventa.AppTestSupport.context;

/**
 * The app's start against the stand-in server: launcher, log in, sign up, social log in, server
 * host, REST errors and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Started in setUp and stopped in tearDown, so each test has its own server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void launcherShowsLoginOrMainAndNewVersionClearsData() throws Exception {
        // The three launches share preferences in order. With no token, the launch stays on login.
        // Once a token is saved, it finishes and starts MainActivity.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(first.isFinishing());

        MyPreference.setAccessToken(context(), "token-guardado");
        LoginActivity withToken = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(withToken.isFinishing());
        awaitStarted(withToken, MainActivity.class);

        // With versionapp set to "0.9", the next launch stays on login and the saved token from
        // the previous step is gone.
        MyPreference.setValor(context(), "versionapp", "0.9");
        LoginActivity updated = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(updated.isFinishing());
        assertNull(MyPreference.getAccessToken(context()));
    }

    @Test
    public void logInWithPasswordDownloadsAndShowsTheClients() throws Exception {
        // This seeds one address for contact 1 of business 1, so the client list downloaded after
        // login should hold exactly one entry.
        JsonObject address = new JsonObject();
        address.addProperty("contact_address_id", 7);
        address.addProperty("business_id", 1);
        address.addProperty("contact_id", 1);
        address.addProperty("name", "Tienda Uno");
        server.state().insert("contact_addresses", address);

        LoginInicioActivity login = Robolectric.buildActivity(LoginInicioActivity.class).setup().get();
        type(login, R.id.etUsuario1, AppTestSupport.EMAIL);
        type(login, R.id.etClave1, AppTestSupport.PASSWORD);
        click(login, R.id.btnLoguear);

        Intent next = awaitStarted(login, MainActivity.class);
        // The token saved locally must be one the server issued for a user.
        assertNotNull(server.state().userForToken(MyPreference.getAccessToken(context())));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tab at index 2 is selected before rvClientes is read. The list is awaited because
        // the download finishes asynchronously.
        tabs.selectTab(tabs.getTabAt(2));
        RecyclerView list = main.findViewById(R.id.rvClientes);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldsAreRefused() throws Exception {
        LoginInicioActivity login = Robolectric.buildActivity(LoginInicioActivity.class).setup().get();
        // With both fields empty, the refusal comes as a toast rather than a message dialog.
        click(login, R.id.btnLoguear);
        AppTestSupport.idle();
        assertEquals("Los campos de Usuario y Contraseña no pueden estar vacíos", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etUsuario1, AppTestSupport.EMAIL);
        type(login, R.id.etClave1, "otra-clave");
        click(login, R.id.btnLoguear);

        // The dialog appears only after the server answers, hence the wait. The ERR-401 code is
        // checked alongside the message prefix.
        await(() -> shownMessage() != null && shownMessage().contains("ERR-401"));
        assertTrue(shownMessage().startsWith("El correo o la contrasena no son correctos"));
        // A rejected login saves no token.
        assertNull(MyPreference.getAccessToken(context()));
    }

    @Test
    public void signUpCreatesTheAccountAndGoesBackToLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btnRegistrar);
        // The intent LoginActivity started is used to build RegistroActivity, so whatever it
        // carries reaches the form.
        Intent toRegistro = awaitStarted(login, RegistroActivity.class);
        RegistroActivity registro = Robolectric.buildActivity(RegistroActivity.class, toRegistro).setup().get();
        type(registro, R.id.bsetNombreCuenta, "Ana");
        type(registro, R.id.bsetEmailCuenta, "ana@example.com");
        type(registro, R.id.bsetClaveCuenta, "clave1");
        type(registro, R.id.bsetTelefonoOWhatsapp, "70000001");
        click(registro, R.id.btnToolbar);

        // After the toolbar button submits, the app returns to login already holding the new
        // user's token, so sign-up also logs the user in.
        awaitStarted(registro, LoginActivity.class);
        assertNotNull(server.state().first("users", "email", "ana@example.com"));
        assertEquals("ana@example.com", server.state().userForToken(MyPreference.getAccessToken(context()))
                .get("email").getAsString());
    }

    @Test
    public void signUpRefusesABadEmailWithoutCallingTheServer() throws Exception {
        RegistroActivity registro = Robolectric.buildActivity(RegistroActivity.class).setup().get();
        type(registro, R.id.bsetNombreCuenta, "Ana");
        // The email has no @, so the form should reject it locally.
        type(registro, R.id.bsetEmailCuenta, "ana-sin-arroba");
        type(registro, R.id.bsetClaveCuenta, "clave1");
        type(registro, R.id.bsetTelefonoOWhatsapp, "70000001");
        click(registro, R.id.btnToolbar);
        AppTestSupport.idle();

        assertEquals(registro.getString(R.string.error_contacto_emailincorrecto), shownMessage());
        // No user with that email exists on the server, which shows no request was made.
        assertNull(server.state().first("users", "email", "ana-sin-arroba"));
    }

    @Test
    public void googleAccountUnknownToServerIsRegisteredAndLoggedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Draining the looper lets start-up work finish before the sign-in view is clicked.
        AppTestSupport.idle();
        click(login, R.id.linearLayout19);
        signInThroughStandIn(login, "com.google.android.gms.auth.api.signin.GoogleSignInActivity", "gus@example.com");

        awaitStarted(login, MainActivity.class);
        JsonObject user = server.state().userForToken(MyPreference.getAccessToken(context()));
        // A user unknown to the server is created with first_name "google".
        assertEquals("google", user.get("first_name").getAsString());
    }

    @Test
    public void facebookAccountUnknownToServerIsRegisteredAndLoggedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.idle();
        click(login, R.id.linearLayout17);
        signInThroughStandIn(login, "com.facebook.login.FacebookLoginActivity", "fede@example.com");

        awaitStarted(login, MainActivity.class);
        JsonObject user = server.state().userForToken(MyPreference.getAccessToken(context()));
        // Here the created user's first_name is "facebook".
        assertEquals("facebook", user.get("first_name").getAsString());
    }

    @Test
    public void hiddenHostDialogChangesTheServer() throws Exception {
        // Port 0 lets the second server take any free port. Its url() is then given to the app.
        StubServer otro = StubServer.start(0);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Three logo clicks followed by a subtitle click open the host prompt. Two dialogs are
            // answered in turn: first a fixed string, then the other server's URL with a trailing
            // slash.
            for (int i = 0; i < 3; i++) {
                click(login, R.id.ivVelbeniaLogo);
            }
            click(login, R.id.tvSubtitleLogo);
            answerLatestDialog("123+-*/@#");
            answerLatestDialog(otro.url() + "/");

            // The login must reach the new host only, with the token known there and unknown to
            // the original server.
            Data data = AppTestSupport.logIn();
            assertNotNull(otro.state().userForToken(data.getToken()));
            assertNull(server.state().userForToken(data.getToken()));
        } finally {
            otro.stop();
        }
    }

    @Test
    public void logOutFromClientListForgetsTheSession() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = AppTestSupport.startMainActivity().get();
        String token = MyPreference.getAccessToken(context());
        // The logout item is clicked through the shadow, so the menu never has to be opened.
        shadowOf(main).clickMenuItem(R.id.logout);

        awaitStarted(main, LoginActivity.class);
        // the server ended the token
        assertNull(server.state().userForToken(token));
        assertTrue(main.isFinishing());
        assertNull(MyPreference.getAccessToken(context()));
        // Local clients are cleared asynchronously, so the test polls until the list reads empty.
        await(() -> AppTestSupport.read(PreVelbeniaDatabase.getInstance(context()).clienteDao().getAllClientes()).isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // performClick runs the view's click listener directly on the test thread.
        activity.findViewById(id).performClick();
    }

    /** The text of the message dialog the app showed last (DialogShowUtil), or null. */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or when the latest one lacks the tvMensajeDialogo
        // view, as a plain toast or alert would.
        TextView text = dialog == null ? null : dialog.findViewById(R.id.tvMensajeDialogo);
        return text == null ? null : text.getText().toString();
    }

    private static void answerLatestDialog(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper runs whatever the positive button posted before the next step.
        AppTestSupport.idle();
    }

    /** Answers the stand-in sign-in screen the activity opened, and hands its result back. */
    private static void signInThroughStandIn(Activity from, String screen, String email) throws Exception {
        // A one-slot array holds the result, because the lambda can only capture effectively final
        // locals.
        Intent[] request = new Intent[1];
        await(() -> {
            ShadowActivity.IntentForResult next;
            // Drains every queued start-for-result intent and keeps the one whose component
            // matches screen. Others are discarded.
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(screen)) {
                    request[0] = next.intent;
                }
            }
            return request[0] != null;
        });
        // The class name is resolved by reflection, and the activity is built with the app's own
        // request intent.
        Activity signIn = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), request[0])
                .setup().get();
        // The form is addressed by position: child 1 is the email field and child 2 the submit
        // button. Any reordering of that layout breaks this.
        ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(email);
        form.getChildAt(2).performClick();
        assertTrue(signIn.isFinishing());
        // receiveResult matches the original request intent, so the caller's onActivityResult gets
        // the right request code with the screen's result code and data.
        shadowOf(from).receiveResult(request[0], shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    }
}
