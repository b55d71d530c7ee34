/*
 * Drives the converter screen under Robolectric by selecting spinner positions and typing values,
 * then reads the result text. The second test calls each converter directly with a same-unit key.
 * The expected numbers depend on the order of the string arrays behind the spinners.
 */
package calculator.toh.com.calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.apple.math.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calculator.toh.com.calculator.util.converter.AreaConverter;
import calculator.toh.com.calculator.util.converter.LengthConverter;
import calculator.toh.com.calculator.util.converter.MassConverter;
import calculator.toh.com.calculator.util.converter.SpeedConverter;
import calculator.toh.com.calculator.util.converter.TemperatureConverter;

@RunWith(RobolectricTestRunner.class)
public class ConvertToolActivityTest {

    private ConvertToolActivity activity;

    /**
     * Picks the kind, then the from and to units, by their positions in R.array.
     */
    private void choose(int kind, int from, int to) {
        ((Spinner) activity.findViewById(R.id.spinner_kind)).setSelection(kind);
        // Idling runs the kind spinner's selection callback, which installs the new unit adapters.
        // Without it, the unit selections made below would be replaced when those adapters start
        // again at their first unit.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) activity.findViewById(R.id.spinner_from)).setSelection(from);
        ((Spinner) activity.findViewById(R.id.spinner_to)).setSelection(to);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsConvertedValueOrNothing() {
        activity = Robolectric.buildActivity(ConvertToolActivity.class).setup().get();
        EditText value = (EditText) activity.findViewById(R.id.edt_value);
        TextView result = (TextView) activity.findViewById(R.id.tv_converted);

        // Length kind, from unit 3 to unit 2; typing 1 and expecting 1000 relies on that array
        // order.
        choose(0, 3, 2);
        value.setText("1");
        assertEquals(1000.0, Double.parseDouble(result.getText().toString()), 1e-9);
        // Switching the kind recomputes with the 1 still typed, so no new text is needed.
        choose(1, 1, 0);
        assertEquals(10000.0, Double.parseDouble(result.getText().toString()), 1e-9);
        // Temperature kind: 100 from unit 0 to unit 1 is expected to give 212.
        choose(4, 0, 1);
        value.setText("100");
        assertEquals(212.0, Double.parseDouble(result.getText().toString()), 1e-9);

        // Each of these makes parsing fail, so the result is cleared and the earlier 212.0 does
        // not stay on screen.
        for (String unreadable : new String[]{"", "-", "."}) {
            value.setText(unreadable);
            assertEquals("", result.getText().toString());
        }
    }

    @Test
    public void unknownKeyGivesValueBack() {
        // Same-unit keys, per this test's name, return the value unchanged. The area key carries
        // the "s_" prefix the activity adds.
        assertEquals(7.5, LengthConverter.convertLength(7.5, "km_to_km"), 0);
        assertEquals(7.5, AreaConverter.convertArea(7.5, "s_m_to_m"), 0);
        assertEquals(7.5, MassConverter.convertMass(7.5, "kg_to_kg"), 0);
        assertEquals(7.5, SpeedConverter.convertSpeed(7.5, "kmh_to_kmh"), 0);
        assertEquals(7.5, TemperatureConverter.convertTemperature(7.5, "c_to_c"), 0);
    }
}
