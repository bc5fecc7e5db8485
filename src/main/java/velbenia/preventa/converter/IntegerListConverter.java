/*
 * Stores a list of Integer as a JSON array of numbers, for example [1, 2, 3], in one Room text
 * column.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class IntegerListConverter {

    Gson gson = new Gson();

    @TypeConverter
    public static List<Integer> integerList(String value){
        // NULL reads back as an immutable empty list instead of null, so callers can iterate but
        // not add.
        if(value == null)
            return Collections.emptyList();
        Gson gson = new Gson();
        Type type = new TypeToken<List<Integer>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String integerListToString(List<Integer> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
