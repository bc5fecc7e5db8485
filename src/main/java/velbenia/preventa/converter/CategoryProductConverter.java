/*
 * Stores a list of Product in one text column as a JSON array, using Gson in both directions for
 * Room.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import velbenia.preventa.model.dominio.response.product.Product;

public class CategoryProductConverter {

    @TypeConverter
    public static List<Product> categoryProductList(String value){
        // A NULL column gives an immutable empty list, so callers get no null here but cannot add
        // to the result.
        if(value == null)
            return Collections.emptyList();
        Gson gson = new Gson();
        Type type = new TypeToken<List<Product>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String categoryProductListToString(List<Product> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
