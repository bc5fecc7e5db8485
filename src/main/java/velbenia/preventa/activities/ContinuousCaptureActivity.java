package velbenia.preventa.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;

/**
 * Captures product codes one after another and hands them back to the caller, which started it
 * for result 20012 and reads the codes from the "codigos" extra, joined by ", ". Each code comes
 * in as text in the field (typed, or from a reader that types): no camera decoder is used here.
 * Going back without finishing returns RESULT_CANCELED.
 */
public class ContinuousCaptureActivity extends AppCompatActivity {

    public static final String EXTRA_CODIGOS = "codigos";

    private final List<String> codigos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continuous_capture);

        final EditText etCodigo = findViewById(R.id.etCodigoCapturado);
        final TextView tvCodigos = findViewById(R.id.tvCodigosCapturados);
        Button btnAgregar = findViewById(R.id.btnAgregarCodigo);
        Button btnTerminar = findViewById(R.id.btnTerminarCaptura);

        btnAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codigo = etCodigo.getText().toString().trim();
                if (codigo.length() > 0) {
                    codigos.add(codigo);
                    tvCodigos.setText(TextUtils.join("\n", codigos));
                }
                etCodigo.setText("");
            }
        });

        btnTerminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(EXTRA_CODIGOS, TextUtils.join(", ", codigos));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
