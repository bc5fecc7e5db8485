/*
 * Wraps one activity to show dialogs and banners from it and to read the battery level. Two
 * progress dialogs, a loading one and a cancel one, are kept in fields. Each has a show, update,
 * is-showing and close method. Most methods post their UI work to the UI thread with
 * runOnUiThread, so a show called off that thread may not have assigned its field yet when it
 * returns. Update methods need their show to have run first.
 */
package velbenia.preventa.utils;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tapadoo.alerter.Alerter;

import velbenia.preventa.R;

public class DialogShowUtil {

    AppCompatActivity activity;
    ProgressDialog cargandoDialog;
    ProgressDialog cancelDialog;
    public DialogShowUtil(AppCompatActivity activity) {
        this.activity=activity;

    }

    public void mostrarProgressDialog(){
        mostrarProgressDialog(activity.getString(R.string.txt_proces),activity.getString(R.string.texto_porfavor_wait));
    }
    public void mostrarProgressDialog(String titulo,String mensaje){

        if(activity!=null){
            // The dialog is indeterminate and not cancellable, so the back key cannot close it.
            // Only cerrarProgressDialogDialog closes it.
            activity.runOnUiThread(()-> cargandoDialog=ProgressDialog.show(activity,titulo,mensaje, true, false));
        }

    }

    public void actualizarMensajeProgressDialog(final String mensaje){
        if(activity!=null){
            // cargandoDialog must already have been assigned by a show call, otherwise setMessage
            // throws on the UI thread.
            activity.runOnUiThread(()->cargandoDialog.setMessage(mensaje));

        }

    }


    /**
     * Returns false before any show has assigned the field, including while a posted show is still
     * pending.
     */
    public boolean isActivoProgressDialog(){
        boolean activo=false;
        if(cargandoDialog!=null){
            activo=cargandoDialog.isShowing();
        }
        return activo;

    }
    /**
     * Dismisses directly without posting to the UI thread, so call it from that thread.
     */
    public  void  cerrarProgressDialogDialog(){


        if(activity!=null && cargandoDialog!=null){
            cargandoDialog.dismiss();

        }

    }
    /**
     * Inflates the custom message layout and wires its own Aceptar button to dismiss. activity
     * must be non-null here, since it is not checked.
     */
    public void mostrarDialogMensaje(final String mensaje){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run(){
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialogoModalView=inflater.inflate(R.layout.dialogo_message_layout, null);
                TextView msgTxtView = (TextView)dialogoModalView.findViewById(R.id.tvMensajeDialogo);
                msgTxtView.setText(mensaje);
                Button aceptarBTN = (Button)dialogoModalView.findViewById(R.id.bsbAceptarDialogo);

                final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setView(dialogoModalView)
                        .create();
                aceptarBTN.setOnClickListener(v->{
                    alertDialog.dismiss();
                });
                alertDialog.show();
            }
        });

    }

    /**
     * Unlike mostrarDialogErrorEnHiloPrincipal, this builds the dialog on the calling thread, so
     * it must be the UI thread.
     */
    public void mostrarDialogError(String errorMessage){

        new AlertDialog.Builder(activity).setMessage(errorMessage)
                .setTitle("Error")
                .setPositiveButton("Aceptar", (dialog, which) -> dialog.dismiss())
                .create().show();

    }


    public void mostrarDialogErrorEnHiloPrincipal(String errorMessage){

        if(activity!=null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    new AlertDialog.Builder(activity).setMessage(errorMessage)
                            .setTitle("Error")
                            .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Pressing Aceptar also closes the loading progress dialog, so
                                    // an error can end a pending operation's spinner.
                                    cerrarProgressDialogDialog();

                                }
                            })

                            .create().show();
                }
            });


        }


    }


    /**
     * Same as the loading dialog but kept in cancelDialog, so both can be tracked and closed
     * independently.
     */
    public void mostrarCancelProgressDialog(String titulo,String mensaje){

        if(activity!=null){
            activity.runOnUiThread(()->cancelDialog=ProgressDialog.show(activity,titulo,mensaje, true, false));
        }
    }


    public boolean isActivoCancelProgressDialog(){

        boolean activo=false;

        if(cancelDialog!=null){
            activo=cancelDialog.isShowing();
        }
        return activo;

    }




    public void actualizarCancelProgressDialog(final String mensaje){
        if(activity!=null){
            activity.runOnUiThread(()->cancelDialog.setMessage(mensaje));

        }

    }


    public void cerrarProgressCancelDialog(){

        if(activity!=null && cancelDialog!=null){

            cancelDialog.dismiss();

        }
    }

    public float obtenerCargaActualBateria() {
        float batteryPct=0f;
        // Sticky broadcast: no receiver needed to read the current battery state
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registering a null receiver just returns the last
        // battery intent.
        Intent batteryStatus = activity.registerReceiver(null, ifilter);

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Divides as a float to keep fractions, e.g. level 45 and scale 100 give 45.0.
        batteryPct = (level / (float) scale) * 100;
        return batteryPct;
    }


    /**
     * tipo picks the banner colour: 1 success, 2 danger, 3 warning, 4 info. Any other value shows
     * nothing.
     */
    public void mostrarAlerta(final String mensaje,int tipo){

        if(activity!=null){
            switch (tipo){
                case 1:
                    Alerter.create(activity)
                            .setTitle(activity.getString(R.string.texto_alerta))
                            .setText(mensaje)
                            .setBackgroundColorRes(R.color.bootstrap_brand_success)
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .show();

                    break;
                case 2:
                    Alerter.create(activity)
                            .setTitle(activity.getString(R.string.texto_alerta))
                            .setText(mensaje)
                            .setBackgroundColorRes(R.color.bootstrap_brand_danger)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    break;
                case 3:
                    Alerter.create(activity)
                            .setTitle(activity.getString(R.string.texto_alerta))
                            .setText(mensaje)
                            .setBackgroundColorRes(R.color.bootstrap_brand_warning)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    break;
                case 4:
                    Alerter.create(activity)
                            .setTitle(activity.getString(R.string.texto_alerta))
                            .setText(mensaje)
                            .setBackgroundColorRes(R.color.bootstrap_brand_info)
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .show();
                    break;
            }

        }
    }
}
