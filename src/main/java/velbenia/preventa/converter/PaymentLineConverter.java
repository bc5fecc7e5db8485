/*
 * Keeps a list of PaymentLine in one Room column as a JSON array, written and read with Gson.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import velbenia.preventa.model.dominio.response.sells.PaymentLine;

public class PaymentLineConverter {
    @TypeConverter
    public static List<PaymentLine> paymentLineConverted(String value){
        // A NULL column becomes an immutable empty list, so readers of a row without payment lines
        // can iterate without a null check.
        if(value == null)
            return Collections.emptyList();
        Gson gson = new Gson();
        Type type = new TypeToken<List<PaymentLine>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String paymentLineToString(List<PaymentLine> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
