/*
 * Base fragment holding state and helpers for its subclasses: optional string arguments, a
 * CompositeDisposable, a broadcast receiver slot, analytics loggers, and a main view paired with a
 * progress view. The host activity must implement OnFragmentInteractionListener3, which onAttach
 * checks and onDetach releases. Once vistaPrincipal and vistaProgress are assigned,
 * mostrarProgressBar can be called from any thread to cross-fade between them.
 */
package velbenia.preventa.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.CompositeDisposable;

import velbenia.preventa.R;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.utils.LogUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PadreFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PadreFragment extends Fragment {

    private final String TAG = PadreFragment.class.getName();
    // the fragment initialization parameters
    private static final String ARG_PARAM1   = "param1";
    private static final String ARG_PARAM2   = "param2";
    /**
     * Static, so one value is shared by every instance and outlives fragment recreation within the
     * process.
     */
    public  static boolean      establet     = false;
    protected Button btnToolbarPrincipal;

    protected CompositeDisposable mDisposable = new CompositeDisposable();
    protected BroadcastReceiver brMensajesRest;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener3 mListener;

    protected View vistaProgress;
    protected View vistaPrincipal;

    protected AppEventsLogger logger;

    protected FirebaseAnalytics mFirebaseAnalytics;

    protected FragmentManager fragmentManager;

    protected Boolean esOwner;

    public PadreFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PadreFragment.
     */
    public static PadreFragment newInstance(String param1, String param2) {
        // The arguments go in a Bundle so the framework restores them when it recreates the
        // fragment through the empty constructor; onCreate reads them back.
        PadreFragment fragment = new PadreFragment();
        Bundle        args     = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional: a fragment made with the empty constructor leaves both params
        // null.
        if(getArguments() != null){
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_padre, container, false);
    }

    protected void mostrarProgressBar( final boolean mostrar) {
        LogUtils.i(TAG, "Padre mostrarProgressBar mostrar = "+mostrar);

        // Does nothing until both views are assigned; the fragment must also be attached, since
        // getActivity is used to reach the UI thread.
        if(vistaPrincipal != null && vistaProgress != null) {
            // Posting to the UI thread lets callbacks running on other threads call this method
            // directly.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i(TAG, "Padre mostrarProgressBar  diferente de null");
                    // The fade length is the platform's short animation time, read from framework
                    // resources.
                    int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
                    // Visibility flips at once and the fade runs on top of it: true hides the main
                    // view and fades it to alpha 0 while the progress view becomes visible and
                    // fades to 1, and false does the reverse.
                    vistaPrincipal.setVisibility(mostrar ? View.GONE : View.VISIBLE);
                    ViewPropertyAnimator animator = vistaPrincipal.animate();
                    animator.setDuration(shortAnimTime).alpha(
                            mostrar ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                        // Re-applies the final visibility when the fade ends, so the view finishes
                        // in the state this call asked for.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            vistaPrincipal.setVisibility(mostrar ? View.GONE : View.VISIBLE);
                        }
                    });

                    vistaProgress.setVisibility(mostrar ? View.VISIBLE : View.GONE);
                    vistaProgress.animate().setDuration(shortAnimTime).alpha(
                            mostrar ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            vistaProgress.setVisibility(mostrar ? View.VISIBLE : View.GONE);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity that does not implement OnFragmentInteractionListener3 fails at
        // once with a RuntimeException.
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
        // Dropping the reference keeps the fragment from holding on to the detached activity.
        mListener = null;

    }

}
