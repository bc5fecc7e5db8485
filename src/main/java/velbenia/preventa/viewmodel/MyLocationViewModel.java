/*
 * Shares one JSON location between screens that get the same view model. setMyCustomLocation posts
 * from any thread, and observers of getMyCustomLocation receive it on the main thread.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import org.json.JSONObject;

public class MyLocationViewModel extends AndroidViewModel {
    private MediatorLiveData<JSONObject> myCustomLocation = new MediatorLiveData<>();

    public MyLocationViewModel(@NonNull Application application) {
        super(application);
    }

    public MediatorLiveData<JSONObject> getMyCustomLocation() {
        return myCustomLocation;
    }

    public void setMyCustomLocation(JSONObject newLocation) {
        myCustomLocation.postValue(newLocation);
    }

}
