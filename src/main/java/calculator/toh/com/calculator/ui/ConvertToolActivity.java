/*
 * Runs a unit converter screen. The kind spinner decides which unit list fills the from and to
 * spinners. Any change to the kind, to either unit or to the typed value recomputes the result
 * text. initView wires the views and listeners once from onCreate, and every listener ends in
 * showConverted. showConverted parses the value, builds the key from the two selected unit strings
 * and dispatches on the kind's position to one converter. Kind positions must line up with
 * UNIT_ARRAYS and with the switch cases; temperature is reached through the default branch.
 */
package calculator.toh.com.calculator.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import calculator.toh.com.calculator.util.AppUtils;
import calculator.toh.com.calculator.util.converter.AreaConverter;
import calculator.toh.com.calculator.util.converter.LengthConverter;
import calculator.toh.com.calculator.util.converter.MassConverter;
import calculator.toh.com.calculator.util.converter.SpeedConverter;
import calculator.toh.com.calculator.util.converter.TemperatureConverter;

import com.apple.math.calculator.R;
import com.screen.setup.ScreenSetup;

/**
 * Unit converter screen. The kind chosen picks the unit lists; the value is converted from the
 * from-unit to the to-unit with the key from + "_to_" + to that the converters use.
 */
public class ConvertToolActivity extends AppCompatActivity {

    /**
     * Unit lists in the order of R.array.convert_kinds: length, area, mass, speed, temperature.
     */
    private static final int[] UNIT_ARRAYS = {R.array.units_length, R.array.units_area,
            R.array.units_mass, R.array.units_speed, R.array.units_temperature};

    /**
     * Looked up once in initView and read by showConverted on every recompute.
     */
    private Spinner kindSpinner, fromSpinner, toSpinner;
    private EditText valueInput;
    private TextView convertedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, as ScreenSetup asks. With the bars translucent, the next
        // line pads the root view so content clears them: the top gets the status bar height plus
        // 10 px, and the bottom gets the navigation bar height.
        ScreenSetup.apply(this);
        setContentView(R.layout.activity_convert_tool);
        findViewById(R.id.main_view).setPadding(0, AppUtils.getStatusBarHeight(this) + 10, 0, AppUtils.getNavigationBarHeight(this));
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super.onBackPressed so the animation applies to the finish that call
        // starts.
        overridePendingTransition(R.anim.left_to_right_anim, R.anim.right_to_left_anim);
    }

    private void initView() {
        kindSpinner = findViewById(R.id.spinner_kind);
        fromSpinner = findViewById(R.id.spinner_from);
        toSpinner = findViewById(R.id.spinner_to);
        valueInput = findViewById(R.id.edt_value);
        convertedText = findViewById(R.id.tv_converted);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The unit spinners get adapters only from this spinner's listener, so their lists always
        // match the selected kind.
        kindSpinner.setAdapter(createAdapter(R.array.convert_kinds));
        kindSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both unit spinners get fresh adapters built from the same array, so each starts
                // again from its first unit when the kind changes. The position indexes
                // UNIT_ARRAYS, so R.array.convert_kinds can have at most five entries.
                fromSpinner.setAdapter(createAdapter(UNIT_ARRAYS[position]));
                toSpinner.setAdapter(createAdapter(UNIT_ARRAYS[position]));
                // Recomputes at once for the new kind, keeping the typed value.
                showConverted();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A single listener shared by both unit spinners; a change to either unit recomputes.
        AdapterView.OnItemSelectedListener unitListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showConverted();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        fromSpinner.setOnItemSelectedListener(unitListener);
        toSpinner.setOnItemSelectedListener(unitListener);
        // Only afterTextChanged acts, so each edit recomputes from the field's whole text.
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showConverted();
            }
        });
    }

    /**
     * Uses the platform's stock layouts for the closed spinner and its drop-down rows.
     */
    private ArrayAdapter<CharSequence> createAdapter(int arrayId) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, arrayId,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * An empty or unreadable value clears the result instead of converting.
     */
    private void showConverted() {
        double value;
        try {
            // Double.parseDouble throws NumberFormatException for "", "-" and ".", which sends
            // these inputs to the clearing branch.
            value = Double.parseDouble(valueInput.getText().toString());
        } catch (NumberFormatException e) {
            convertedText.setText("");
            return;
        }
        // Joins the selected items' strings, so "km" and "m" give "km_to_m".
        String key = fromSpinner.getSelectedItem() + "_to_" + toSpinner.getSelectedItem();
        double converted;
        switch (kindSpinner.getSelectedItemPosition()) {
            case 0:
                converted = LengthConverter.convertLength(value, key);
                break;
            case 1:
                // Area keys get an extra "s_" prefix, so "m_to_m" is passed as "s_m_to_m".
                converted = AreaConverter.convertArea(value, "s_" + key);
                break;
            case 2:
                converted = MassConverter.convertMass(value, key);
                break;
            case 3:
                converted = SpeedConverter.convertSpeed(value, key);
                break;
            // Position 4 and any later position land here.
            default:
                converted = TemperatureConverter.convertTemperature(value, key);
        }
        // Uses Java's double text, so 1000 shows as "1000.0" and ten million as "1.0E7".
        convertedText.setText(String.valueOf(converted));
    }
}
