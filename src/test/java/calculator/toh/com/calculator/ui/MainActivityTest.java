/*
 * Drives the calculator's main screen through button clicks under Robolectric and reads back the
 * expression row and the result text. The row is a LinearLayout of OperatorSign views plus a
 * cursor view. row() prints each sign's text and "|" for any other child, which is how the tests
 * assert where the cursor is. evaluate clears the row, presses the keys and then '=', so each call
 * ignores earlier input. Other tests cover history writes, memory, angle units, menus and the
 * translucent bars shared with HistoryActivity.
 */
package calculator.toh.com.calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import calculator.toh.com.calculator.HistoryDbHelper;
import calculator.toh.com.calculator.customview.OperatorSign;
import calculator.toh.com.calculator.history.HistoryEntry;
import calculator.toh.com.calculator.util.AppUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apple.math.calculator.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // A fresh activity for each test; rebuildsHistoryEntryFromExtras replaces it with one
        // started from an intent.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Glide keeps one instance for the process; each test's application gets its own. */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /** The row's signs separated by spaces, with the cursor as "|". */
    private String row() {
        LinearLayout layout = activity.findViewById(R.id.expression_layout);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Signs 1 and 2 with the cursor at the end print as "1 2 |".
            text.append(i == 0 ? "" : " ").append(child instanceof OperatorSign ? ((OperatorSign) child).getText() : "|");
        }
        return text.toString();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void calculatesTypedRowAndWritesHistory() {
        // 12+3×4 gives 24, so multiplication binds first. History stores the expression with the ×
        // sign, and the result as text.
        press(R.id.number_1, R.id.number_2, R.id.opr_sum, R.id.number_3, R.id.opr_multiply, R.id.number_4, R.id.btn_calculate);
        assertEquals("24", result());
        List<HistoryEntry> history = new HistoryDbHelper(activity).loadAll();
        assertEquals(1, history.size());
        assertEquals("12+3\u00d74", history.get(0).getExpression());
        assertEquals("24", history.get(0).getResult());

        press(R.id.number_7, R.id.opr_devide, R.id.number_2, R.id.btn_calculate);
        // 7÷2 shows 3.5, while whole results show without ".0", as "24" did above.
        assertEquals("3.5", result());
        // A digit typed after a result starts a new row, so this evaluates 50% alone, giving 0.5.
        press(R.id.number_5, R.id.number_0, R.id.btn_percent, R.id.btn_calculate);
        assertEquals("0.5", result());
    }

    @Test
    public void emptyAndUnreadableRowsWriteNoHistory() {
        // An empty row shows 0, and a trailing operator shows "Syntax Error!"; neither one is
        // written to history.
        press(R.id.btn_calculate);
        assertEquals("0", result());
        press(R.id.number_5, R.id.opr_sum, R.id.btn_calculate);
        assertEquals("Syntax Error!", result());
        assertEquals(0, new HistoryDbHelper(activity).loadAll().size());
    }

    @Test
    public void signKeyTogglesMinus() {
        press(R.id.btn_positive_negative);
        // The sign key inserts a minus drawn as U+2011; a second press removes it, and after a
        // digit it is added as a new sign.
        assertEquals("\u2011 |", row());
        press(R.id.btn_positive_negative);
        assertEquals("|", row());
        press(R.id.number_5, R.id.btn_positive_negative);
        assertEquals("5 \u2011 |", row());
        press(R.id.btn_positive_negative, R.id.btn_clear_all);
        press(R.id.btn_positive_negative, R.id.number_5, R.id.opr_sum, R.id.number_2, R.id.btn_calculate);
        assertEquals("-3", result());
    }

    @Test
    public void editsRowAroundCursor() {
        press(R.id.number_1, R.id.number_2, R.id.number_3, R.id.btn_del_left);
        assertEquals("1 2 |", row());
        LinearLayout layout = activity.findViewById(R.id.expression_layout);
        // Clicking a sign puts the cursor before it, and clicking the layout itself moves the
        // cursor to the end.
        layout.getChildAt(0).performClick();
        assertEquals("| 1 2", row());
        press(R.id.number_9);
        assertEquals("9 | 1 2", row());
        layout.performClick();
        assertEquals("9 1 2 |", row());
        // A long press on delete-left empties the whole row, where a click removes one sign.
        activity.findViewById(R.id.btn_del_left).performLongClick();
        assertEquals("|", row());
        press(R.id.number_4, R.id.btn_clear_all);
        assertEquals("|", row());
    }

    /** A sign styled before it has text, or given empty text, still draws. */
    @Test
    public void signTakesStyleBeforeTextAndEmptyText() {
        // Built without a parent or text, so styling is applied to a sign that has nothing to draw
        // yet.
        OperatorSign sign = new OperatorSign(activity);
        sign.setTextSize(60);
        sign.setTextColor(0xFF000000);
        sign.setText("");
        assertEquals("", sign.getText());
    }

    @Test
    public void goesOnFromResult() {
        // An operator right after a result starts the new row from that result, giving "5 + |".
        press(R.id.number_2, R.id.opr_sum, R.id.number_3, R.id.btn_calculate, R.id.opr_sum);
        assertEquals("5 + |", row());
        press(R.id.number_1, R.id.btn_calculate);
        assertEquals("6", result());
        press(R.id.number_7);
        assertEquals("7 |", row());
    }

    @Test
    public void scientificKeysInsertAndEvaluate() {
        View numberPad = activity.findViewById(R.id.layout_number);
        // The more-operations key hides the number pad, and choosing a function brings it back.
        press(R.id.btn_more_operation);
        assertEquals(View.GONE, numberPad.getVisibility());
        press(R.id.btn_sin);
        // A function inserts its whole frame with the cursor inside; log has two slots split by a
        // comma.
        assertEquals("sin( | )", row());
        assertEquals(View.VISIBLE, numberPad.getVisibility());
        press(R.id.btn_clear_all, R.id.btn_log);
        assertEquals("log( | , )", row());

        // lg is base 10, so lg(100) is 2.
        assertEquals("2", evaluate(R.id.btn_lg, R.id.number_1, R.id.number_0, R.id.number_0));
        assertEquals("3", evaluate(R.id.cube_root, R.id.number_2, R.id.number_7));
        assertEquals("4", evaluate(R.id.square_root, R.id.number_1, R.id.number_6));
        assertEquals("1", evaluate(R.id.btn_ln, R.id.e_char));
        assertEquals("3", evaluate(R.id.abs, R.id.opr_subtraction, R.id.number_3));
        // Clicking a sign in the row moves the cursor so the 8 lands in the second slot. log(2, 8)
        // giving 3 shows the first slot is the base.
        press(R.id.btn_clear_all, R.id.btn_log, R.id.number_2);
        ((LinearLayout) activity.findViewById(R.id.expression_layout)).getChildAt(3).performClick();
        press(R.id.number_8, R.id.btn_calculate);
        assertEquals("3", result());
        assertEquals("9", evaluate(R.id.number_3, R.id.square));
        assertEquals("1024", evaluate(R.id.number_2, R.id.btn_power, R.id.number_1, R.id.number_0));
        // Compared with String.valueOf(Math.PI * Math.E), so the result is shown at full double
        // precision.
        assertEquals(String.valueOf(Math.PI * Math.E), evaluate(R.id.pi_sign, R.id.opr_multiply, R.id.btn_bracket_left, R.id.e_char, R.id.btn_bracket_right));
    }

    private void chooseAngleUnit(int index) {
        // Idling lets the dialog's RecyclerView lay out its items, so the view holder for the
        // index exists.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(index).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void angleUnitFollowsDialogChoice() {
        TextView label = activity.findViewById(R.id.curren_angle_unit);
        assertEquals("Deg", label.getText().toString());
        // Degrees by default: sin 90 is 1.
        assertEquals("1", evaluate(R.id.btn_sin, R.id.number_9, R.id.number_0));

        label.performClick();
        // Index 2 is Grad, 400 to a turn: sin 100 is 1, cos 200 is -1 and tan 50 is 1.
        chooseAngleUnit(2);
        assertEquals("Grad", label.getText().toString());
        assertEquals("1", evaluate(R.id.btn_sin, R.id.number_1, R.id.number_0, R.id.number_0));
        assertEquals("-1", evaluate(R.id.btn_cos, R.id.number_2, R.id.number_0, R.id.number_0));
        assertEquals("1", evaluate(R.id.btn_tg, R.id.number_5, R.id.number_0));

        press(R.id.menu);
        clickMenuItem(R.id.action_setting_unit);
        // The menu item opens the same unit dialog; index 0 is Rad, so sin(π/2) is 1.
        chooseAngleUnit(0);
        assertEquals("Rad", label.getText().toString());
        assertEquals("1", evaluate(R.id.btn_sin, R.id.pi_sign, R.id.opr_devide, R.id.number_2));
    }

    private void clickMenuItem(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the latest popup's listener directly with the item taken from its own menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    @Test
    public void memoryKeepsResultForPaste() {
        View box = activity.findViewById(R.id.fr_saved_data);
        // Adding to memory with an empty row, a 0 result or "Syntax Error!" leaves the memory box
        // hidden.
        press(R.id.memory_add, R.id.btn_calculate, R.id.memory_add, R.id.number_5, R.id.opr_sum, R.id.btn_calculate, R.id.memory_add);
        assertEquals(View.INVISIBLE, box.getVisibility());
        press(R.id.number_2, R.id.btn_dot, R.id.number_5, R.id.btn_calculate, R.id.memory_add);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals("2.5", ((TextView) activity.findViewById(R.id.save_data)).getText().toString());

        box.performClick();
        clickMenuItem(R.id.paste);
        // Paste inserts the kept value as separate signs at the cursor and can be repeated.
        assertEquals("2 . 5 |", row());
        press(R.id.opr_sum);
        box.performClick();
        clickMenuItem(R.id.paste);
        assertEquals("2 . 5 + 2 . 5 |", row());
        box.performClick();
        clickMenuItem(R.id.clear);
        assertEquals(View.INVISIBLE, box.getVisibility());
    }

    @Test
    public void mainMenuOpensConverterAndHistory() {
        press(R.id.menu);
        clickMenuItem(R.id.action_open_converter);
        // Each menu item starts its own screen; getNextStartedActivity returns the started intents
        // in order.
        assertEquals(ConvertToolActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        press(R.id.menu);
        clickMenuItem(R.id.show_history);
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rebuildsHistoryEntryFromExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("key_expression", "sin(30)+\u221a(4)").putExtra("key_result", "2.5");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("sin( 3 0 ) + \u221a ( 4 ) |", row());
        assertEquals("2.5", result());
        assertEquals(0, new HistoryDbHelper(activity).loadAll().size());
    }

    @Test
    public void screensDrawBehindBarsWithAnimatedCursor() {
        int flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        for (android.app.Activity screen : new android.app.Activity[]{activity, history}) {
            // Both screens set both translucent flags and pad the root view by the status bar
            // height plus 10.
            assertEquals(flags, screen.getWindow().getAttributes().flags & flags);
            assertEquals(AppUtils.getStatusBarHeight(screen) + 10, screen.findViewById(R.id.main_view).getPaddingTop());
        }
        ImageView cursor = (ImageView) ((LinearLayout) activity.findViewById(R.id.expression_layout)).getChildAt(0);
        // Glide loads the cursor GIF off the main thread. The loop idles the main looper and also
        // sleeps real time, for up to 100 rounds, until the drawable is a GifDrawable.
        for (int i = 0; i < 100 && !(cursor.getDrawable() instanceof GifDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(20);
        }
        assertTrue(cursor.getDrawable() instanceof GifDrawable);
    }

    private String evaluate(int... ids) {
        // Clearing first makes each evaluation independent of what the row held before.
        press(R.id.btn_clear_all);
        press(ids);
        press(R.id.btn_calculate);
        return result();
    }
}
