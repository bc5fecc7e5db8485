/*
 * Keeps a list of SellLine as one JSON array string in a Room column, with Gson doing both
 * conversions.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import velbenia.preventa.model.dominio.response.sells.SellLine;

public class SellLineConverter {

    @TypeConverter
    public static List<SellLine> sellLineConverted(String value){
        // A NULL column yields an immutable empty list rather than null.
        if(value == null)
            return Collections.emptyList();
        Gson gson = new Gson();
        Type type = new TypeToken<List<SellLine>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String sellLineToString(List<SellLine> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
