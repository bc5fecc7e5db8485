/*
 * Keeps a token and a business id in instance fields that start from fixed values, instead of in
 * preferences. setValor and getValor read and write the same "datos" preferences file and keys as
 * MyPreference. The static getters return constants and ignore their context argument.
 */
package velbenia.preventa.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class MyTest {
    private String token="YOUR_ACCESS_TOKEN";
    private Integer businessId=100098;
    /**
     * The token lives only in this instance; it is not persisted and is gone once the object is
     * discarded.
     */
    public void setAccessToken(Context context, String cliente) {
        token=cliente;
    }
    public String getAccessToken(Context context) {
        return token;
    }

    public static void setValor(Context context, String llave, String cliente) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("datos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(llave, cliente);
        editor.apply();

    }
    public static String getValor(Context context, String llave ) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("datos", Context.MODE_PRIVATE);
        String tk = sharedPreferences.getString(llave,null);
        return tk;
    }

    public Integer getBusinessId() {
        return businessId;
    }
    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    /**
     * Returns a constant that is independent of the businessId field and its setter.
     */
    public static  Integer getTestBusinnessId(Context context) {
        return 100001;
    }

    /**
     * Always returns the same literal as the token field's initial value, whatever setAccessToken
     * was given.
     */
    public static  String getTestToken(Context context) {
        return "YOUR_ACCESS_TOKEN";
    }
}
