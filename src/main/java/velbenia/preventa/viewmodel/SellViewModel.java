package velbenia.preventa.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 *
 * Vista que mantiene el id de una nueva venta
 */

public class SellViewModel extends AndroidViewModel {

    //Integer LiveData con el identificador de la venta
    private MutableLiveData<Integer> identificadorVentaData;

    public SellViewModel(Application application) {
        super(application);
    }

    /**
     * Created lazily on first call. Until then sendIdentificadorData drops its value.
     */
    public MutableLiveData<Integer> getIdentificadorVentaData() {
        if (identificadorVentaData == null){
            identificadorVentaData = new MutableLiveData<>();
        }
        return identificadorVentaData;
    }

    public void sendIdentificadorData(Integer identificador){
        if (identificadorVentaData != null){
            // postValue may be called from any thread. Delivery happens on the main thread.
            identificadorVentaData.postValue(identificador);
        }
    }

}
