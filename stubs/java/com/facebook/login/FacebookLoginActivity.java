/*
 * Stand-in for Facebook's login screen (facebook-login; the sign-in service is not rebuilt here).
 * The user types the Facebook account's e-mail; the screen answers with the access token and
 * user id in the result Intent, or RESULT_CANCELED. The token is derived from the e-mail, so the
 * same account always gets the same token.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FacebookLoginActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_TOKEN = "access_token";
    static final String EXTRA_USER_ID = "user_id";

    private EditText etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Facebook: iniciar sesión");
        title.setTextSize(20);
        root.addView(title);

        etEmail = new EditText(this);
        etEmail.setHint("Correo de la cuenta de Facebook");
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(etEmail);

        Button btnContinuar = new Button(this);
        btnContinuar.setText("Continuar");
        btnContinuar.setOnClickListener(v -> logIn(etEmail.getText().toString().trim()));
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

    private void logIn(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            etEmail.setError("Correo no válido");
            return;
        }
        // Any e-mail of the right shape is accepted without a password here, and the id and token
        // come from local SHA-256 hashes. Real Facebook Login gets both from Facebook's servers
        // after the user signs in.
        byte[] id = digest("facebook-id|" + email);
        String userId = new BigInteger(1, id).toString().substring(0, 15);
        String token = "EAA" + new BigInteger(1, digest("facebook-token|" + email)).toString(36);
        Intent result = new Intent()
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_USER_ID, userId)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS));
        setResult(RESULT_OK, result);
        finish();
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
