/*
 * Reads and writes int values in a private preferences file named toh.com.calculator. This file is
 * separate from the default preferences AppUtils uses, so a key written through one class is not
 * seen by the other.
 */
package calculator.toh.com.calculator.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sharedPref = context.getSharedPreferences("toh.com.calculator", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        // apply saves asynchronously, but a following getInt already sees the value through the
        // in-memory copy.
        editor.apply();
    }

    public static int getInt(Context context, String key, int defaultVal) {
        SharedPreferences sharedPref = context.getSharedPreferences("toh.com.calculator", Context.MODE_PRIVATE);
        return sharedPref.getInt(key, defaultVal);
    }
}
