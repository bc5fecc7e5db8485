/*
 * Stores a list of Variation in one Room column as a JSON array, converted with Gson.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import velbenia.preventa.model.dominio.response.product.Variation;

public class VariationConverter {
    @TypeConverter
    public static List<Variation> variationList(String value){
        // A NULL column becomes an immutable empty list instead of null.
        if(value == null)
            return Collections.emptyList();
        Gson gson = new Gson();
        // Without the element type captured by the TypeToken, Gson would not know to build
        // Variation objects.
        Type type = new TypeToken<List<Variation>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String variationListToString(List<Variation> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
