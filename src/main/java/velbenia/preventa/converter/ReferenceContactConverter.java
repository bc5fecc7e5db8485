/*
 * Stores a list of ReferenceContact as a JSON array in one Room text column, converting with Gson
 * on write and on read.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import velbenia.preventa.model.dominio.response.contactAddress.ReferenceContact;

public class ReferenceContactConverter {

    Gson gson = new Gson();

    @TypeConverter
    public static List<ReferenceContact> referenceContactList(String value){
        // NULL gives an immutable empty list.
        if(value == null)
            return Collections.emptyList();
        Gson gson = new Gson();
        // The TypeToken carries the element type, so each array item becomes a ReferenceContact.
        Type type = new TypeToken<List<ReferenceContact>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String referenceContactListToString(List<ReferenceContact> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
