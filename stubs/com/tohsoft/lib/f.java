package com.tohsoft.lib;

import android.app.Activity;

/**
 * Stand-in for the maker's feedback and rating library, which can't be had. It keeps the feedback
 * address and app name that the calculator hands it, and shows nothing.
 */
public class f {
    public static String feedbackAddress;
    public static String appName;

    public static void a(Activity activity, int mode, String address, String name) {
        feedbackAddress = address;
        appName = name;
    }
}
