/*
 * Lets Room keep a ContactAddress as JSON text in one column: Gson writes it out and parses it
 * back.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;

public class ContactAddressConverter {

    @TypeConverter
    public static ContactAddress contact(String value){
        // NULL in the column comes back as null; Gson is only called for stored text.
        if(value == null)
            return null;
        Gson gson = new Gson();
        Type type = new TypeToken<ContactAddress>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String contactAddressToString(ContactAddress list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
