package velbenia.preventa.views.business;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.views.location.ListaLocationsFragment;
import velbenia.preventa.views.user.ListaUsuarioFragment;

/**
 * Shows one business as three tabs: store data, locations and users. It needs "id_business" and
 * "cantidad" in its arguments.
 */
public class DetailBusinessFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private AdaptadorDetailUser adapter;
    public static final String TAG = DetailBusinessFragment.class.getSimpleName();
    private String idBusiness;
    private Integer cantidad;

    public DetailBusinessFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_business, container, false);

        idBusiness = getArguments().getString("id_business");
        cantidad = getArguments().getInt("cantidad");
        // The tab strip and pager are built with every view, also one restored from saved state,
        // since onDestroyView takes the tabs out of the app bar.
        insertarTabs(container);
        viewPager = (ViewPager) v.findViewById(R.id.viewDetailBusiness);
        poblarViewPager(viewPager);
        viewPager.setPadding(0, 0, 0, 0);
        tabLayout.setupWithViewPager(viewPager);
        return v;
    }


    private void insertarTabs(ViewGroup container) {
        // The tabs go into the activity's app bar, found through the container's parent, not into
        // this fragment's layout.
        appBarLayout = (AppBarLayout) ((View) container.getParent()).findViewById(R.id.app_bar);
        tabLayout = new TabLayout(getActivity());
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorTextPrincipal),
                getResources().getColor(R.color.colorPrimario));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimario));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setPadding takes pixels, not dp.
        tabLayout.setPadding(16, 0, 16, 0);
        tabLayout.setVisibility(View.VISIBLE);
        appBarLayout.addView(tabLayout);
    }

    private void poblarViewPager(ViewPager viewPager) {
        adapter = new AdaptadorDetailUser(getChildFragmentManager());
        DatosTiendaFragment datosTiendaFragment = DatosTiendaFragment.newInstance(idBusiness, "", "o", cantidad);
        ListaLocationsFragment listaLocationsFragment = ListaLocationsFragment.newInstance(idBusiness, "");
        ListaUsuarioFragment usuarioFragment = ListaUsuarioFragment.newInstance("", "", idBusiness, "");

        // Adding order fixes tab order. eliminarBusiness expects DatosTiendaFragment at index 0.
        adapter.addFragment(datosTiendaFragment, "INFORMACI\u00d3N");
        adapter.addFragment(listaLocationsFragment, "SUCURSALES");
        adapter.addFragment(usuarioFragment, "COLABORADORES");
        viewPager.setAdapter(adapter);
    }

    /**
     * Hands the picked logo to DatosTiendaFragment, found like eliminarBusiness finds it.
     */
    public void subirLogo(Uri uri) {
        if (adapter != null && adapter.getItem(0) != null) {
            ((DatosTiendaFragment) adapter.instantiateItem(viewPager, 0)).subirLogo(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tabs were added to the activity's app bar, so they leave it with this view.
        if (appBarLayout != null && tabLayout != null) {
            appBarLayout.removeView(tabLayout);
        }
    }

    public void eliminarBusiness() {

        // adapter stays null until the view is built, so an earlier call does nothing. The first
        // tab is taken from the pager, since after a recreation the pager shows the restored
        // fragment rather than the one the adapter was given.
        if (adapter != null && adapter.getItem(0) != null) {

            DatosTiendaFragment fragment = (DatosTiendaFragment) adapter.instantiateItem(viewPager, 0);

            if (fragment != null)
                fragment.eliminarBusiness();
        }
    }


    /**
     * Returns the prebuilt instances it was given. Fragments and titles are parallel lists,
     * matched by index.
     */
    public class AdaptadorDetailUser extends FragmentStatePagerAdapter {
        private final List<Fragment> fragmentos = new ArrayList<>();
        private final List<String> titulosFragmentos = new ArrayList<>();

        public AdaptadorDetailUser(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentos.get(i);
        }

        @Override
        public int getCount() {
            return fragmentos.size();
        }

        public void addFragment(Fragment fragment, String tituloFragment) {
            fragmentos.add(fragment);
            titulosFragmentos.add(tituloFragment);
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titulosFragmentos.get(pos);
        }
    }
}
