/*
 * Makes an activity's status and navigation bars translucent on KitKat and later; it is a single
 * static call and keeps no state.
 */
package com.screen.setup;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Lets an activity's window draw behind the status and navigation bars. Call it before
 * setContentView; the screen then pads its content by the bars' heights.
 */
public class ScreenSetup {

    public static void apply(Activity activity) {
        // Translucent bars exist from KitKat on; older versions keep the opaque bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // addFlags ORs both flags in and leaves the window's other flags as they were.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
