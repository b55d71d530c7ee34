package calculator.toh.com.calculator.util.converter;

public class AreaConverter {

    /**
     * convertType must match a key exactly, including case. Any other key returns value1
     * unchanged, and a null key throws.
     */
    public static final double convertArea(double value1, String convertType) {
        // The default result when no branch matches.
        double value2 = value1;

        //Area

        // Convert from SquareCenimeter Unit
        if (convertType.equals("s_cm_to_m")) //Convert Square Cenimeter to Square Meter
        {
            // There are 100 x 100 = 10000 square centimeters in a square meter.
            value2 = value1 / 10000.0;
        } else if (convertType.equals("s_cm_to_km")) //Convert Square Cenimeter to Square Kilometer
        {
            // 100000 cm per km, squared, gives 10^10.
            value2 = value1 / 10000000000.0;
        } else if (convertType.equals("s_cm_to_inch")) //Convert Square Cenimeter to Square Inch
        {
            // 2.54 cm per inch, squared: 2.54 x 2.54 = 6.4516.
            value2 = value1 / 6.4516;
        } else if (convertType.equals("s_cm_to_foot")) //Convert Square Cenimeter to Square Foot
        {
            // About 30.48 squared, the number of square centimeters in a square foot.
            value2 = value1 / 929.03;
        } else if (convertType.equals("s_cm_to_mile")) //Convert Square Cenimeter to Square Mile
        {
            // 160934 cm per mile, squared: 160934 x 160934 ≈ 25899752356.
            value2 = value1 / 25899752355.999996;
        } else if (convertType.equals("s_cm_to_ha")) //Convert Square Cenimeter to Hectare
        {
            value2 = value1 / 100000000.0;
        } else if (convertType.equals("s_cm_to_acre")) //Convert Square Cenimeter to Acre
        {
            // 4046.86 square meters per acre x 10000 = 40468600.
            value2 = value1 / 40468600.0;
        }
        // Convert from SquareMeter Unit
        else if (convertType.equals("s_m_to_cm")) //Convert Square Meter to Square Cenimeter
        {
            value2 = value1 * 100.0 * 100.0;
        } else if (convertType.equals("s_m_to_km")) //Convert Square Meter to Square Kilometer
        {
            value2 = value1 / 1000000.0;
        } else if (convertType.equals("s_m_to_inch")) //Convert Square Meter to Square Inch
        {
            // Rounded. 1 m² gives 1550 in², and s_inch_to_m divides by the same figure, so the
            // round trip is exact.
            value2 = value1 * 1550.0;
        } else if (convertType.equals("s_m_to_foot")) //Convert Square Meter to Square Foot
        {
            // 10.7639 ft² per m², rounded. Other foot branches use other roundings, so chained
            // results can differ in the last digits.
            value2 = value1 * 10.7639;
        } else if (convertType.equals("s_m_to_mile")) //Convert Square Meter to Square Mile
        {
            // 1609.34 m per mile, squared.
            value2 = value1 / 2589975.2356;
        } else if (convertType.equals("s_m_to_ha")) //Convert Square Meter to Hectare
        {
            value2 = value1 / 10000.0;
        } else if (convertType.equals("s_m_to_acre")) //Convert Square Meter to Acre
        {
            value2 = value1 / 4046.86;
        }
        // Convert from SquareKilometer Unit
        else if (convertType.equals("s_km_to_cm")) //Convert Square Kilometer to Square Cenimeter
        {
            // The factor is 10^10, the same as s_cm_to_km in reverse.
            value2 = value1 * 1000.0 * 100.0 * 1000.0 * 100.0;
        } else if (convertType.equals("s_km_to_m")) //Convert Square Kilometer to Square Meter
        {
            value2 = value1 * 1000.0 * 1000.0;
        } else if (convertType.equals("s_km_to_inch")) //Convert Square Kilometer to Square Inch
        {
            // 39.3701 inches per meter, scaled to a kilometer and squared.
            value2 = value1 * 1000.0 * 39.3701 * 1000.0 * 39.3701;
        } else if (convertType.equals("s_km_to_foot")) //Convert Square Kilometer to Square Foot
        {
            // 3280.84 ft per km, squared ≈ 10763911.
            value2 = value1 * 3280.84 * 3280.84;
        } else if (convertType.equals("s_km_to_mile")) //Convert Square Kilometer to Square Mile
        {
            value2 = value1 * 0.386102;
        } else if (convertType.equals("s_km_to_ha")) //Convert Square Kilometer to Hectare
        {
            value2 = value1 * 100.0;
        } else if (convertType.equals("s_km_to_acre")) //Convert Square Kilometer to Acre
        {
            value2 = value1 * 247.105;
        }
        // Convert from SquareInch Unit
        else if (convertType.equals("s_inch_to_cm")) //Convert Square Inch to Square Cenimeter
        {
            value2 = value1 * 6.4516;
        } else if (convertType.equals("s_inch_to_m")) //Convert Square Inch to Square Meter
        {
            value2 = value1 / 1550.0;
        } else if (convertType.equals("s_inch_to_km")) //Convert Square Inch to Square Kilometer
        {
            // Roughly 1550 in² per m² times 10^6 m² per km².
            value2 = value1 / 1550003199.2064002;
        } else if (convertType.equals("s_inch_to_foot")) //Convert Square Inch to Square Foot
        {
            value2 = value1 / 144.0;
        } else if (convertType.equals("s_inch_to_mile")) //Convert Square Inch to Square Mile
        {
            // 63360 inches per mile, squared.
            value2 = value1 / (63360.0 * 63360.0);
        } else if (convertType.equals("s_inch_to_ha")) //Convert Square Inch to Hectare
        {
            // Roughly 1550 in² per m² times 10000 m² per hectare.
            value2 = value1 / 15500047.7401;
        } else if (convertType.equals("s_inch_to_acre")) //Convert Square Inch to Acre
        {
            // About 43560 ft² x 144 in² per ft².
            value2 = value1 / 6272652.319750109;
        }
        // Convert from SquareFoot Unit
        else if (convertType.equals("s_foot_to_cm")) //Convert Square Foot to Square Cenimeter
        {
            value2 = value1 * 929.03;
        } else if (convertType.equals("s_foot_to_m")) //Convert Square Foot to Square Meter
        {
            value2 = value1 / 10.7639;
        } else if (convertType.equals("s_foot_to_km")) //Convert Square Foot to Square Kilometer
        {
            // 3280.84 x 3280.84 = 10763911.1056.
            value2 = value1 / 10763911.105600001;
        } else if (convertType.equals("s_foot_to_inch")) //Convert Square Foot to Square Inch
        {
            value2 = value1 * 144.0;
        } else if (convertType.equals("s_foot_to_mile")) //Convert Square Foot to Square Mile
        {
            // 5280 ft per mile, squared: 5280 x 5280 = 27878400.
            value2 = value1 / 27878400.0;
        } else if (convertType.equals("s_foot_to_ha")) //Convert Square Foot to Hectare
        {
            // 328.084 ft per 100 m, squared: 107639.111056 ft² per hectare.
            value2 = value1 / 107639.11105600001;
        } else if (convertType.equals("s_foot_to_acre")) //Convert Square Foot to Acre
        {
            // 27878400 / 640 acres per square mile = 43560.
            value2 = value1 / 43560.0;
        }
        // Convert from SquareMile Unit
        else if (convertType.equals("s_mile_to_cm")) //Convert Square Mile to Square Cenimeter
        {
            // 160934 cm per mile, squared, the reverse of s_cm_to_mile.
            value2 = value1 * 160934.0 * 160934.0;
        } else if (convertType.equals("s_mile_to_m")) //Convert Square Mile to Square Meter
        {
            value2 = value1 * 1609.34 * 1609.34;
        } else if (convertType.equals("s_mile_to_km")) //Convert Square Mile to Square Kilometer
        {
            value2 = value1 * 2.58999;
        } else if (convertType.equals("s_mile_to_inch")) //Convert Square Mile to Square Inch
        {
            value2 = value1 * 63360.0 * 63360.0;
        } else if (convertType.equals("s_mile_to_foot")) //Convert Square Mile to Square Foot
        {
            // 5280 x 5280 = 27878400 ft² per square mile.
            value2 = value1 * 5280.0 * 5280.0;
        } else if (convertType.equals("s_mile_to_ha")) //Convert Square Mile to Hectare
        {
            value2 = value1 * 258.999;
        } else if (convertType.equals("s_mile_to_acre")) //Convert Square Mile to Acre
        {
            // 640 acres per square mile, the reverse of s_acre_to_mile.
            value2 = value1 * 640.0;
        }
        // Convert from Hectare Unit
        else if (convertType.equals("s_ha_to_cm")) //Convert Hectare to Square Cenimeter
        {
            value2 = value1 * 10000.0 * 100.0 * 100.0;
        } else if (convertType.equals("s_ha_to_m")) //Convert Hectare to Square Meter
        {
            value2 = value1 * 10000.0;
        } else if (convertType.equals("s_ha_to_km")) //Convert Hectare to Square Kilometer
        {
            value2 = value1 / 100.0;
        } else if (convertType.equals("s_ha_to_inch")) //Convert Hectare to Square Inch
        {
            // 10000 m² per hectare times 39.3701² in² per m².
            value2 = value1 * 10000.0 * 39.3701 * 39.3701;
        } else if (convertType.equals("s_ha_to_foot")) //Convert Hectare to Square Foot
        {
            value2 = value1 * 107639.0;
        } else if (convertType.equals("s_ha_to_mile")) //Convert Hectare to Square Mile
        {
            value2 = value1 / 258.999;
        } else if (convertType.equals("s_ha_to_acre")) //Convert Hectare to Acre
        {
            // The reverse of s_acre_to_ha: 1 / 0.404686 ≈ 2.47105.
            value2 = value1 * 2.47105;
        }
        // Convert from Acre Unit
        else if (convertType.equals("s_acre_to_cm")) //Convert Acre to Square Cenimeter
        {
            // 4046.86 m² per acre x 10000 cm² per m².
            value2 = value1 * 4046.86 * 100.0 * 100.0;
        } else if (convertType.equals("s_acre_to_m")) //Convert Acre to Square Meter
        {
            value2 = value1 * 4046.86;
        } else if (convertType.equals("s_acre_to_km")) //Convert Acre to Square Kilometer
        {
            value2 = value1 / 247.105;
        } else if (convertType.equals("s_acre_to_inch")) //Convert Acre to Square Inch
        {
            // Uses the same constant as s_inch_to_acre, so that pair round-trips exactly.
            value2 = value1 * 6272652.319750109;
        } else if (convertType.equals("s_acre_to_foot")) //Convert Acre to Square Foot
        {
            value2 = value1 * 43560.0;
        } else if (convertType.equals("s_acre_to_mile")) //Convert Acre to Square Mile
        {
            value2 = value1 / 640.0;
        } else if (convertType.equals("s_acre_to_ha")) //Convert Acre to Hectare
        {
            value2 = value1 * 0.404686;
        }


        return value2;
    }
}
