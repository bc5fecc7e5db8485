/*
 * Lets Room store PosSettings as one JSON string column, converted to and from the object with
 * Gson.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import velbenia.preventa.model.dominio.response.account.PosSettings;

public class PosSettingsConverter {
    @TypeConverter
    public static PosSettings posSettingsConverted(String value){
        // Stored NULL returns null; any other text must be JSON that Gson can map onto
        // PosSettings.
        if(value == null)
            return null;
        Gson gson = new Gson();
        Type type = new TypeToken<PosSettings>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String posSettingsToString(PosSettings list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
