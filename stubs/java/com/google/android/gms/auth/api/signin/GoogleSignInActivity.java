/*
 * Stand-in for Google's sign-in screen (play-services-auth; the sign-in service is not rebuilt
 * here). The user types the Google account's e-mail; the screen answers with the signed-in
 * account (its ID token and e-mail) in the result Intent, or RESULT_CANCELED. The ID token is
 * derived from the e-mail, so the same account always gets the same token.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class GoogleSignInActivity extends Activity {

    static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private EditText etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Google: elija una cuenta");
        title.setTextSize(20);
        root.addView(title);

        etEmail = new EditText(this);
        etEmail.setHint("Correo de la cuenta de Google");
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(etEmail);

        Button btnContinuar = new Button(this);
        btnContinuar.setText("Continuar");
        btnContinuar.setOnClickListener(v -> signIn(etEmail.getText().toString().trim()));
        root.addView(btnContinuar);

        Button btnCancelar = new Button(this);
        btnCancelar.setText("Cancelar");
        btnCancelar.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        root.addView(btnCancelar);
        setContentView(root);
    }

    private void signIn(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            etEmail.setError("Correo no válido");
            return;
        }
        // The account id is the first 21 hex characters of a hash, whereas Google gives its own
        // numeric account id.
        String id = digest("google-id|" + email).substring(0, 21);
        // This ID token is "gsi." plus a hex SHA-256, not the signed JWT that real Google Sign-In
        // returns, so it cannot be verified as a Google token.
        String idToken = "gsi." + digest("google-token|" + email);
        long expiraSegundos = System.currentTimeMillis() / 1000 + 3600;
        GoogleSignInAccount account = new GoogleSignInAccount(3, id, idToken, email, email, null,
                null, expiraSegundos, id, new ArrayList<>(), null, null);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        finish();
    }

    private static String digest(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
