/*
 * Lets the user pick the weekdays on which a selected contact address is visited, and saves that
 * weekly schedule through the REST task layer. The address comes from the activity-scoped
 * ContactAddressesViewModel; when it arrives, its stored cron expression is parsed back into the
 * seven day checkboxes. Pressing the accept button builds a ScheduleDateRequest and a matching
 * cron string from the checked boxes, then creates or updates the scheduled date. The task reports
 * back through returnResult or returnError, which write the updated address into the view model
 * and send OnFragmentInteractionListener3 codes to the host activity.
 */
package velbenia.preventa.views.address;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.request.contact.ScheduleDateRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.restapi.rest.apitask.ContactAddressTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AbmVisitaFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AbmVisitaFragment extends Fragment implements Callback<Data> {

    private final String TAG = AbmVisitaFragment.class.getName();
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener3 mListener;

    private ContactAddressesViewModel contactAddressesViewModel;

    private CompositeDisposable mDisposable;
    /**
     * Cron string for the selection being saved; it is rebuilt on each accepted click and copied
     * into the address in returnResult when the reply carries a scheduled date id.
     */
    private String cronExpresion;

    /**
     * Day checkboxes in fixed order, from Monday at index 0 to Sunday at index 6;
     * cargarSeleccionados relies on this index order when it maps cron digits back to boxes.
     */
    private CheckBox[] lista;
    private Button button;

    /**
     * Address last delivered by the view model observer; while it is still null, the accept button
     * does nothing.
     */
    private ContactAddress contactAddress;

    public AbmVisitaFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AbmVisitaFragment.
     */
    public static AbmVisitaFragment newInstance(String param1, String param2) {
        AbmVisitaFragment fragment = new AbmVisitaFragment();
        Bundle        args     = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if(getArguments() != null){
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View  rootView  = inflater.inflate(R.layout.fragment_abm_visita, container, false);
        // Scoped to the activity rather than the fragment, so an address selected on another
        // screen of the same activity is visible here.
        contactAddressesViewModel = ViewModelProviders.of(requireActivity()).get(ContactAddressesViewModel.class);
        // A new container is made for each view, because onDetach disposes the old one and a
        // disposed CompositeDisposable would dispose any task added to it at once.
        mDisposable = new CompositeDisposable();

        // Fixed prefix in standard cron field order: minute 59, hour 23, any day of month, any
        // month; the day-of-week field is appended from the checked boxes.
        cronExpresion = "59 23 * * ";
        lista = new CheckBox[7];
        lista[0] = rootView.findViewById(R.id.cbxLunes);
        lista[1] = rootView.findViewById(R.id.cbxMartes);
        lista[2] = rootView.findViewById(R.id.cbxMiercoles);
        lista[3] = rootView.findViewById(R.id.cbxJueves);
        lista[4] = rootView.findViewById(R.id.cbxViernes);
        lista[5] = rootView.findViewById(R.id.cbxSabado);
        lista[6] = rootView.findViewById(R.id.cbxDomingo);

        button = (Button)rootView.findViewById(R.id.btnAceptarVisitaAbm);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, no request is sent and the host gets code 1004 with a message
                // string instead.
                if(Conexion.estaConectado(getContext())) {
                    if(contactAddress != null) {
                        ScheduleDateRequest sch = new ScheduleDateRequest();
                        sch.setType("weekly");
                        List<String> daysOfWeeks = new ArrayList<>();

                        int cantSeleccionados = 0;
                        // Each checked box adds its tag text to daysOfWeek in the array's
                        // Monday-to-Sunday order, so the request and the cron day list share that
                        // order.
                        for(CheckBox abm : lista) {
                            if(abm.isChecked()) {
                                cantSeleccionados++;
                                daysOfWeeks.add(String.valueOf(abm.getTag()));
                            }
                        }

                        // With no box checked the click is ignored: nothing is sent and no
                        // progress code is raised.
                        if(cantSeleccionados > 0) {
                            sch.setDaysOfWeek(daysOfWeeks);
                            //se arma cronexpresion
                            cronExpresion = "59 23 * * ";
                            String dias = "";
                            for (String dia : daysOfWeeks) {
                                String dia1 = null;
                                // Maps English day names to cron day-of-week digits, with Sunday
                                // as 0; a tag that matches none leaves dia1 null, so it is left
                                // out of the cron but still sent in daysOfWeek.
                                switch (dia) {
                                    case "Monday":
                                        dia1 = "1";
                                        break;
                                    case "Tuesday":
                                        dia1 = "2";
                                        break;
                                    case "Wednesday":
                                        dia1 = "3";
                                        break;
                                    case "Thursday":
                                        dia1 = "4";
                                        break;
                                    case "Friday":
                                        dia1 = "5";
                                        break;
                                    case "Saturday":
                                        dia1 = "6";
                                        break;
                                    case "Sunday":
                                        dia1 = "0";
                                        break;
                                }

                                // Joins the digits with commas: Monday and Wednesday checked give
                                // "1,3", and Monday plus Sunday give "1,0" because Sunday comes
                                // last in the array.
                                if (dia1 != null) {
                                    if (dias.length() > 0) dias += "," + dia1;
                                    else dias += dia1;
                                }
                            }
                            // If no tag matched, the cron keeps only the prefix and its day field
                            // stays empty.
                            if (dias.length() > 0) cronExpresion += dias;

                            //lanza animacion de progreso
                            mListener.onAccionFragment(null, 123, null);

                            // An existing scheduled date id means the visit is updated under that
                            // id; otherwise a new one is created for the address id. Both calls
                            // take the business id from preferences and report back to this
                            // fragment as the Callback.
                            if(contactAddress.getScheduledDateId() != null) {
                                //actualiza visita
                                mDisposable.add(ContactAddressTask.actualizarScheduledDate(getContext(), AbmVisitaFragment.this, MyPreference.getValor(requireContext(), "id_business"), contactAddress.getScheduledDateId(), sch));
                            } else {
                                //crea visita
                                mDisposable.add(ContactAddressTask.crearScheduledDate(getContext(), AbmVisitaFragment.this, MyPreference.getValor(requireContext(), "id_business"), contactAddress.getContactAddressId(), sch));
                            }
                        }
                    }
                } else mListener.onAccionFragment(null, 1004, getString(R.string.txt_have_inter_schedule));
            }
        });

        //se obtine seleccionado para actualizar el ABM fecha visita
        contactAddressesViewModel.getSelectContactAddress().observe(getViewLifecycleOwner(), new Observer<ContactAddress>() {
            @Override
            public void onChanged(ContactAddress address) {
                LogUtils.i(TAG, "contact address "+address);
                // Null emissions are ignored, leaving any earlier address and checkbox state in
                // place.
                if(address != null) {
                    LogUtils.i(TAG, "contact addres no es null");
                    contactAddress = address;
                    //cargar la cronexpresion al abm
                    if(address.getCronExpression() != null) {
                        LogUtils.i(TAG, "cron diferente de null");
                        String cron = address.getCronExpression();
                        //reemplazar expresion
                        LogUtils.i(TAG, "cron actual "+cron);
                        // Strips the fixed prefix, with the asterisks escaped for the regex, so
                        // "59 23 * * 1,3" becomes "1,3".
                        String dias = cron.replaceAll("59 23 \\* \\* ", "");
                        LogUtils.i(TAG, "mi cron roto "+dias);
                        //se marcan los dias en el checkbox
                        cargarSeleccionados(dias);
                    }
                }
            }
        });

        // Sent each time the view is created, before any address has arrived.
        mListener.onAccionFragment(null, 268, null);
        return rootView;
    }

    /**
     * Only checks boxes and never clears them, so boxes that are already checked stay checked. The
     * text is trimmed and split on commas: "1,3" checks lista[0] and lista[2], digit 0 maps to
     * Sunday at index 6, and unknown parts are skipped.
     */
    private void cargarSeleccionados(String cron) {
        //recibe 1,2,3. se debe separar por caracter ','
        String split[] = cron.trim().split(",");
        for(String d : split) {
            switch (d) {
                case "1": lista[0].setChecked(true); break;
                case "2": lista[1].setChecked(true); break;
                case "3": lista[2].setChecked(true); break;
                case "4": lista[3].setChecked(true); break;
                case "5": lista[4].setChecked(true); break;
                case "6": lista[5].setChecked(true); break;
                case "0": lista[6].setChecked(true); break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener3, or attaching fails with
        // a RuntimeException; every progress and result code goes through it.
        if (context instanceof OnFragmentInteractionListener3) {
            mListener = (OnFragmentInteractionListener3) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Disposes every request still held in the container once the host is gone.
        if(mDisposable != null) mDisposable.dispose();
    }

    @Override
    public void returnResult(Data result) {
        LogUtils.i(TAG, "returnResult "+result);
        // A scheduled date id in the reply marks a successful create or update: the local address
        // takes the cron built on the click and a visit date from obtenerFechaVisita. It is then
        // written to the view model, and the screen navigates back after 300 ms.
        if(result.getScheduledDateId() != null) {
            contactAddress.setCronExpression(cronExpresion);
            contactAddress.setFechaVisita(contactAddress.obtenerFechaVisita());
            contactAddressesViewModel.insertDireccionContacto(contactAddress);

            button.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Navigation.findNavController(button).navigateUp();
                }
            }, 300);
            // Returning here skips the 124 and 1006 notifications below on this path.
            return;
        } else if(result.getContactAddress() != null) {
            //actualizo la informacion en el viewModel
            result.getContactAddress().setFechaVisita(result.getContactAddress().obtenerFechaVisita());
            // Otherwise, a reply carrying a contact address replaces the stored one in the view
            // model after its visit date is filled in; a reply with neither only triggers the
            // notifications.
            contactAddressesViewModel.insertDireccionContacto(result.getContactAddress());
        }

        // Guarded because the reply may arrive after onDetach has cleared the listener.
        if(mListener != null) {
            mListener.onAccionFragment(null, 124, null);
            mListener.onAccionFragment(null, 1006, null);
        }
    }

    @Override
    public void returnError(Throwable e) {
        // An error only sends code 124 to the host; the checkbox state and contactAddress are
        // kept, so the user can press accept again.
        LogUtils.i(TAG, "returnResult "+e);
        mListener.onAccionFragment(null, 124, null);
    }
}
