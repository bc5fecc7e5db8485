/*
 * Converts a Contact to JSON text for a Room column and parses that text back with Gson when the
 * row is read.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import velbenia.preventa.model.dominio.response.sells.Contact;

public class ContactConverter {

    @TypeConverter
    public static Contact contact(String value){
        // A NULL column maps straight to null without parsing.
        if(value == null)
            return null;
        Gson gson = new Gson();
        Type type = new TypeToken<Contact>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String contactToString(Contact list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
