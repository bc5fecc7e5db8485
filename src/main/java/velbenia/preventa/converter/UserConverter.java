/*
 * Lets Room store a User as JSON text in one column, using Gson to write it and to read it back.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import velbenia.preventa.model.dominio.response.account.User;

public class UserConverter {

    @TypeConverter
    public static User user(String value){
        // NULL in the column gives null without calling Gson.
        if(value == null)
            return null;
        Gson gson = new Gson();
        Type type = new TypeToken<User>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String zoneToString(User list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
