/*
 * Lets Room persist a Currency as a JSON string, with Gson serializing it on write and
 * deserializing it on read.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import velbenia.preventa.model.dominio.response.account.Currency;

public class CurrencyConverter {

    @TypeConverter
    public static Currency currencyConverted(String value){
        // NULL stored text gives a null Currency rather than a parse attempt.
        if(value == null)
            return null;
        Gson gson = new Gson();
        Type type = new TypeToken<Currency>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String currencyToString(Currency list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
