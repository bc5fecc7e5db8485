/*
 * Keeps strings in two private SharedPreferences files: an access token under a fixed key in
 * "mivoto", and caller-keyed values in "datos". Reads return null when a key is missing. Writes
 * use apply(), which commits asynchronously, so a read in the same process still sees the new
 * value at once.
 */
package velbenia.preventa.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {

    /**
     * The key is removed first, so passing null deletes the stored token instead of keeping the
     * old one.
     */
    public static void setAccessToken(Context context, String cliente) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mivoto", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("ACCESSTOKEN");
        if (cliente != null) {
            editor.putString("ACCESSTOKEN", cliente);
        }
        editor.apply();

    }
    public static String getAccessToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mivoto", Context.MODE_PRIVATE);
        String tk = sharedPreferences.getString("ACCESSTOKEN",null);
        return tk;
    }

    /**
     * Unlike the token, a value is written under any key the caller gives, in the "datos" file.
     */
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


    /**
     * Each file is cleared in its own try block, so a failure on the token file still lets the
     * "datos" values be cleared.
     */
    public static void reset(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("mivoto", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("datos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
