package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.account.Zone;

/**
 * Delegates to ZoneDao from the shared PreVelbeniaDatabase instance. Reads return LiveData
 * queried while observed, while insert blocks the calling thread.
 */
public class ZoneRepository {

    private ZoneDao zoneDao;

    public ZoneRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        zoneDao = database.zoneDao();
    }

    public LiveData<List<Zone>> getAllZones() {
        return zoneDao.getAllZones();
    }

    public LiveData<Zone> getZoneById(Integer id) {
        return zoneDao.getZoneById(id);
    }

    public LiveData<Zone> findZoneByCodigo(String codigo) {
        return zoneDao.findZoneByCode(codigo);
    }

    public void insertZone(Zone zone) {
        zoneDao.insertZone(zone);
    }
}
