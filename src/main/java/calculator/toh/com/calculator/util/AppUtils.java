/*
 * Static helpers for Android UI and preferences: system bar heights from the platform's own
 * dimension resources, a millisecond timestamp formatted as text, and boolean and int values kept
 * in the app's default SharedPreferences. Each preference method fetches the default preferences
 * from the given Context, stores them in the shared static field, then reads or commits one value.
 */
package calculator.toh.com.calculator.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AppUtils {
    /**
     * Holds the last fetched default preferences; every accessor reassigns it before use, so no
     * call depends on an earlier one.
     */
    private static SharedPreferences preferences;

    public static final int getStatusBarHeight(Context context) {

        int result = 0;
        //get the identifier for status bar height
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension, and the height then
        // stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static final int getNavigationBarHeight(Context context) {


        int result = 0;
        //get the identifier for navigation bar height
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // This is the same lookup as the status bar: the height is 0 when the navigation bar
        // dimension is absent.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String formatTime(long time) {
        // hh is the 12-hour clock with no AM/PM marker, so 13:05:07 and 01:05:07 both print as
        // 01:05:07. The text begins with a space and uses the default time zone and locale.
        String dateFormat = " hh:mm:ss dd/MM/yyyy";
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return dateFormatter.format(calendar.getTime());
    }

    public static final void putBoolean(final Context context, final String key, final boolean value) {
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // commit writes synchronously before returning, and its success flag is ignored.
        preferences.edit().putBoolean(key, value).commit();
    }

    public static final boolean getBoolean(final Context context, final String key,
                                           final boolean defaultValue) {
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, defaultValue);
    }

    public static final void putInt(final Context context, final String key, final int value) {
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        preferences.edit().putInt(key, value).commit();
    }

    public static final int getInt(final Context context, final String key) {
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A key that was never stored reads as 0.
        return preferences.getInt(key, 0);
    }

}
