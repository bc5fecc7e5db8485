/*
 * Stores a list of Dosage from the sucursal package as a JSON array in one Room text column,
 * converted by Gson.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import velbenia.preventa.model.dominio.response.sucursal.Dosage;

public class DosageConverter {

    Gson gson = new Gson();

    @TypeConverter
    public static List<Dosage> dosageList(String value){
        if(value == null)
            return Collections.emptyList();

        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds Dosage objects rather than generic
        // maps.
        Type type = new TypeToken<List<Dosage>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String dosageListToString(List<Dosage> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
