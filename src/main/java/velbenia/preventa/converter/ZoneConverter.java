/*
 * Lets Room keep a Zone as JSON text in one column, with Gson converting in both directions.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import velbenia.preventa.model.dominio.response.account.Zone;

public class ZoneConverter {

    @TypeConverter
    public static Zone zone(String value){
        // A NULL column returns null with no parsing.
        if(value == null)
            return null;
        Gson gson = new Gson();
        Type type = new TypeToken<Zone>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String zoneToString(Zone list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
