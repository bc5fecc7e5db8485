/*
 * Lets Room store a CashRegisterReport in one text column by turning it into JSON with Gson on
 * write and back into an object on read.
 */
package velbenia.preventa.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import velbenia.preventa.model.dominio.response.caja.CashRegisterReport;

public class CashRegisterReportConverter {

    @TypeConverter
    public static CashRegisterReport cashRegisterReport(String value){
        // A NULL column yields null without calling Gson, so only real stored text is parsed.
        if(value == null)
            return null;
        Gson gson = new Gson();
        Type type = new TypeToken<CashRegisterReport>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String cashRegisterReportToString(CashRegisterReport list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
