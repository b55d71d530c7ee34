package calculator.toh.com.calculator.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.apple.math.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void calculatesTypedRow() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int id : new int[]{R.id.number_1, R.id.number_2, R.id.opr_sum, R.id.number_3, R.id.opr_multiply, R.id.number_4, R.id.btn_calculate}) {
            activity.findViewById(id).performClick();
        }
        assertEquals("24", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
    }
}
