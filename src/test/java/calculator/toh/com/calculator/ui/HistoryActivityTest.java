/*
 * Exercises the history screen against a real HistoryDbHelper and the default SharedPreferences of
 * Robolectric's application. It covers entry order, deleting one entry or all, reopening an entry
 * in the calculator, leaving the screen, and the upgrade dialog. That dialog's automatic showing
 * depends on a visit counter and a disable flag. Rows are inflated directly from the list's
 * adapter rather than read from a laid-out ListView. ProUpgrader.storePackage is static, so it is
 * reset after each test.
 */
package calculator.toh.com.calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import calculator.toh.com.calculator.HistoryDbHelper;
import calculator.toh.com.calculator.history.HistoryEntry;
import calculator.toh.com.calculator.util.AppUtils;
import calculator.toh.com.calculator.util.PrefKeys;
import calculator.toh.com.calculator.util.ProUpgrader;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apple.math.calculator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * Opened on the application Robolectric creates for the test; what is inserted here is what
     * the activity reads when visited.
     */
    private final HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void resetStorePackage() {
        // A static field outlives the test, so the value set by the pro-dialog test would
        // otherwise reach later tests.
        ProUpgrader.storePackage = "";
    }

    private HistoryActivity visit() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Runs work posted to the main looper during setup before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(HistoryActivity activity, int i) {
        ListView list = activity.findViewById(R.id.listview);
        // A null convertView makes the adapter inflate and bind a fresh row for position i.
        return list.getAdapter().getView(i, null, list);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEntriesNewestFirst() {
        // Inserted out of time order, so the expected rows show ordering by time, newest first,
        // not by insertion. Each expected row holds the expression, the result and the raw millis.
        db.insert(new HistoryEntry("1700000100000", "2+2", "4"));
        db.insert(new HistoryEntry("1700000300000", "3*3", "9"));
        db.insert(new HistoryEntry("1700000200000", "8/2", "4"));
        HistoryActivity activity = visit();
        String[][] expected = {{"3*3", "9", "1700000300000"}, {"8/2", "4", "1700000200000"}, {"2+2", "4", "1700000100000"}};
        assertEquals(3, ((ListView) activity.findViewById(R.id.listview)).getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = row(activity, i);
            assertEquals(expected[i][0], text(row, R.id.tv_express));
            assertEquals(expected[i][1], text(row, R.id.tv_result));
            // Compared with AppUtils.formatTime of the same millis, so the assertion does not
            // depend on the format or the time zone.
            assertEquals(AppUtils.formatTime(Long.parseLong(expected[i][2])), text(row, R.id.tv_time));
        }
    }

    @Test
    public void deleteRemovesOneEntryAndClearEmptiesAll() {
        db.insert(new HistoryEntry("1700000100000", "2+2", "4"));
        db.insert(new HistoryEntry("1700000200000", "3*3", "9"));
        HistoryActivity activity = visit();
        // Row 0 is the newest, "3*3", so deleting it leaves only "2+2" in both the database and
        // the list.
        row(activity, 0).findViewById(R.id.delete).performClick();
        assertEquals(1, db.loadAll().size());
        assertEquals("2+2", db.loadAll().get(0).getExpression());
        assertEquals(1, ((ListView) activity.findViewById(R.id.listview)).getCount());
        assertEquals("2+2", text(row(activity, 0), R.id.tv_express));

        activity.findViewById(R.id.menu).performClick();
        // Calls the menu's listener directly with the clear item instead of tapping the shown
        // popup.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_clear_history));
        assertTrue(db.loadAll().isEmpty());
        assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void tappingEntryOpensItInCalculator() {
        db.insert(new HistoryEntry("1700000100000", "2+2", "4"));
        db.insert(new HistoryEntry("1700000200000", "3*3", "9"));
        HistoryActivity activity = visit();
        // Row 1 is the older "2+2"; its expression and result travel as the key_expression and
        // key_result extras.
        row(activity, 1).findViewById(R.id.item_wrapper).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2+2", started.getStringExtra("key_expression"));
        assertEquals("4", started.getStringExtra("key_result"));
    }

    @Test
    public void backImageAndSystemBackFinish() {
        HistoryActivity activity = visit();
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first one is already finishing.
        HistoryActivity other = visit();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void proDialogNoThanksDisablesAndBuyNowOpensStore() {
        // Any non-empty package works here; the buy button's market URI is built from it.
        ProUpgrader.storePackage = "com.example.pro";
        HistoryActivity activity = visit();
        activity.findViewById(R.id.img_pro).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.lbl_get_pro_version_title), dialog.getTitleView().getText().toString());
        // The neutral "no thanks" button stores the disable flag in the default preferences.
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        assertTrue(prefs.getBoolean(PrefKeys.KEY_DISABLE_SHOW_PURCHASE_DIALOG, false));

        // Tapping the pro icon shows the dialog even with the disable flag set, so the flag limits
        // only the automatic offer.
        activity.findViewById(R.id.img_pro).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.pro", started.getDataString());
    }

    @Test
    public void visitReadingTenOffersDialogAndResetsCount() {
        // With the flag set and the count at 10, a visit shows no dialog but still resets the
        // count to 0.
        prefs.edit().putBoolean(PrefKeys.KEY_DISABLE_SHOW_PURCHASE_DIALOG, true).putInt(PrefKeys.KEY_PURCHASE_PRO_COUNT, 10).commit();
        visit();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, prefs.getInt(PrefKeys.KEY_PURCHASE_PRO_COUNT, -1));

        // With cleared prefs and a count of 9, the first visit only raises the count to 10. The
        // next visit reads 10, shows the dialog and resets the count to 0.
        prefs.edit().clear().putInt(PrefKeys.KEY_PURCHASE_PRO_COUNT, 9).commit();
        visit();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(10, prefs.getInt(PrefKeys.KEY_PURCHASE_PRO_COUNT, -1));
        HistoryActivity activity = visit();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.lbl_get_pro_version_title), dialog.getTitleView().getText().toString());
        assertEquals(0, prefs.getInt(PrefKeys.KEY_PURCHASE_PRO_COUNT, -1));
    }
}
