package calculator.toh.com.calculator.util.converter;

public class TemperatureConverter {

    /**
     * convertType must match a key exactly. Any other key returns value1 unchanged. Inputs below
     * absolute zero are not rejected.
     */
    public static final double convertTemperature(double value1, String convertType) {
        double value2 = value1;

        if (convertType.equals("c_to_f")) //Convert Celcius to Fahrenheit
        {
            // 1.8 is 9/5. Example: 100 °C gives 212 °F.
            value2 = (value1 * 1.8) + 32.0;
        } else if (convertType.equals("c_to_k")) //Convert Celcius to Kelvin
        {
            value2 = value1 + 273.15;
        } else if (convertType.equals("c_to_k")) // Convert Celcius to Kelvin
        {
            value2 = value1 + 273.15;
        } else if (convertType.equals("f_to_c")) // Convert Fahrenheit to Celcius
        {
            value2 = (value1 - 32.0) / 1.8;
        } else if (convertType.equals("f_to_k")) //Convert Fahrenheit to Kelvin
        {
            // Shifts by 459.67 to the Rankine scale, then scales by 5/9. Example: 32 °F gives
            // 491.67 x 5 / 9 = 273.15 K.
            value2 = ((value1 + 459.67) * 5.0) / 9.0;
        } else if (convertType.equals("k_to_c")) //Convert Kelvin to Celcius
        {
            value2 = value1 - 273.15;
        } else if (convertType.equals("k_to_f")) //Convert Kelvin to Fahrenheit
        {
            // The inverse of f_to_k. Example: 0 K gives -459.67 °F.
            value2 = (value1 * 9.0) / 5.0 - 459.67;
        }

        return value2;
    }
}
