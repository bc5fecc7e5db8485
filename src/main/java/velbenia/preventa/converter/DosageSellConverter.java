/*
 * Lets Room store a single Dosage from the sells package as JSON text, using Gson both ways.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import velbenia.preventa.model.dominio.response.sells.Dosage;

public class DosageSellConverter {

    Gson gson = new Gson();

    @TypeConverter
    public static Dosage dosage(String value){
        // A NULL column gives null; any other text is parsed as one Dosage object.
        if(value == null)
            return null;

        Gson gson = new Gson();
        Type type = new TypeToken<Dosage>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String dosageToString(Dosage list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
