/*
 * Exposes zones from ZoneRepository as LiveData. The full list is attached to listZones only when
 * loadAllZones is called. getZoneById keeps a single lookup source attached to zonaLiveData at a
 * time, swapping it on each call. The getZone overload taking a codigo bypasses the mediators and
 * returns repository LiveData directly.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import velbenia.preventa.dao.ZoneRepository;
import velbenia.preventa.model.dominio.response.account.Zone;

/**
 *
 * Vista con los datos de Zonas
 */

public class ZoneViewModel extends AndroidViewModel {

    private MediatorLiveData<List<Zone>> listZones;
    private MediatorLiveData<Zone> zonaLiveData;
    /**
     * Remembers the currently attached lookup, so the next getZoneById can detach it.
     */
    private LiveData<Zone> zoneSource;

    private ZoneRepository mesaRepository;

    public ZoneViewModel(Application application) {
        super(application);

        this.listZones = new MediatorLiveData<>();
        this.zonaLiveData = new MediatorLiveData<>();

        this.mesaRepository = new ZoneRepository(application);
    }

    public LiveData<List<Zone>> getListaZones() {
        return listZones;
    }

    public LiveData<Zone> getZone() {
        return zonaLiveData;
    }

    /**
     * Not called from the constructor, so listZones stays empty until a caller runs this.
     */
    public void loadAllZones() {
        listZones.addSource(mesaRepository.getAllZones(), new Observer<List<Zone>>() {
            @Override
            public void onChanged(@Nullable final List<Zone> zoneList) {
                listZones.postValue(zoneList);
            }
        });
    }

    /**
     * Separate from getZone(): the result comes straight from the repository and never passes
     * through zonaLiveData.
     */
    public LiveData<Zone> getZone(String codigo){
        return  mesaRepository.findZoneByCodigo(codigo);
    }

    /**
     * The previous source is removed, so only the zone for the latest id posts into zonaLiveData.
     * If the same LiveData instance is added twice, MediatorLiveData throws
     * IllegalArgumentException.
     */
    public void getZoneById(Integer zone_id){
        if (zoneSource != null) {
            zonaLiveData.removeSource(zoneSource);
        }
        zoneSource = mesaRepository.getZoneById(zone_id);
        zonaLiveData.addSource(zoneSource, new Observer<Zone>() {
            @Override
            public void onChanged(@Nullable final Zone zone) {
                zonaLiveData.postValue(zone);
            }
        });
    }

    /***
     * Insertar zona.
     * @param zone zona a insertar
     **/
    public void insertZone(Zone zone){
        mesaRepository.insertZone(zone);
    }

}
