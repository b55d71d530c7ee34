/*
 * Sends the user to the app's store listing and shows a MaterialDialog offering the pro version.
 * Each of the dialog's three buttons records a choice under
 * PrefKeys.KEY_DISABLE_SHOW_PURCHASE_DIALOG through AppUtils.putBoolean, which saves to the
 * default preferences, not PrefStore's file. The buy button also calls openInStore. storePackage
 * supplies the id that openInStore puts into both store addresses.
 */
package calculator.toh.com.calculator.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apple.math.calculator.R;

public class ProUpgrader {
    /**
     * Static and shared, so a value assigned here applies to every later openInStore call; it is
     * appended after details?id= unchanged.
     */
    public static String storePackage = "";

    public static void openInStore(Context context) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            goToMarket.setData(Uri.parse("market://details?id=" + storePackage));
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e1) {
            try {
                goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + storePackage));
                context.startActivity(goToMarket);
            } catch (Exception e2) {
            }
        }
    }

    public static void showProDialog(final Activity activity) {
        new MaterialDialog.Builder(activity)
                .title(R.string.lbl_get_pro_version_title)
                .negativeText(activity.getString(R.string.str_later))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Later and buy now both store false; only the neutral button stores true.
                        AppUtils.putBoolean(activity, PrefKeys.KEY_DISABLE_SHOW_PURCHASE_DIALOG, false);
                    }
                })
                .positiveText(activity.getString(R.string.str_ok_buy_now))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The store is opened before the flag is written, and the flag is saved
                        // even if no store activity could start.
                        openInStore(activity);
                        AppUtils.putBoolean(activity, PrefKeys.KEY_DISABLE_SHOW_PURCHASE_DIALOG, false);
                    }
                })
                .neutralText(activity.getString(R.string.str_no_thank))
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // This is the only place the flag is set to true.
                        AppUtils.putBoolean(activity, PrefKeys.KEY_DISABLE_SHOW_PURCHASE_DIALOG, true);
                    }
                })
                .build()
                .show();
    }

}
