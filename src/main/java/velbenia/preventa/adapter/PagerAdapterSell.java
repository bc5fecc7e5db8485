/*
 * Supplies the sale screen's tab fragments to a ViewPager. The list of tab codes sets the number
 * and order of pages, and getItem maps each code to an items fragment or a payments fragment, both
 * built from the same JSON string.
 */
package velbenia.preventa.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import velbenia.preventa.views.venta.ItemsSellFragment;
import velbenia.preventa.views.venta.PagosSellFragment;

public class PagerAdapterSell extends FragmentStatePagerAdapter {
    /**
     * Tab codes placed in listaTabs; their values only have to match the cases in getItem.
     */
    public static final int TAB_ITEMS_SELL = 225;
    public static final int TAB_PAGOS_SELL = 226;

    private List<Integer> listaTabs;
    private String jsonObjecto;
    private String id;
    private PagosSellFragment pagosSellFragment;
    private ItemsSellFragment itemsSellFragment;

    public PagerAdapterSell(@NonNull FragmentManager fm,  List<Integer> listaVistas,String id, String jsonObjecto) {
        super(fm);
        this.listaTabs = listaVistas;
        this.jsonObjecto = jsonObjecto;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (listaTabs.get(position)){
            case TAB_ITEMS_SELL :
                // Each fragment is created on first request and cached, so later calls for that
                // tab return the same instance. Both fragments receive jsonObjecto and an empty
                // second argument.
                if (itemsSellFragment==null){
                    itemsSellFragment = ItemsSellFragment.newInstance(jsonObjecto,"");
                }
                return itemsSellFragment;
            case TAB_PAGOS_SELL:
                if (pagosSellFragment==null){
                    pagosSellFragment =  PagosSellFragment.newInstance(jsonObjecto,"");
                }
                return pagosSellFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return listaTabs.size();
    }
}
