package calculator.toh.com.calculator.util.converter;

public class LengthConverter {
    /**
     * convertType must match a key exactly. Any other key returns value1 unchanged, and a null key
     * throws.
     */
    public static final double convertLength(double value1, String convertType) {
        // The default result when no branch matches.
        double value2 = value1;
        if (convertType.equals("mm_to_cm")) //Convert Milimeter to Cenimeter
        {
            value2 = value1 / 10.0;
        } else if (convertType.equals("mm_to_m")) //Convert Milimeter to Meter
        {
            value2 = value1 / 1000.0;
        } else if (convertType.equals("mm_to_km")) //Convert Milimeter to Kilometer
        {
            value2 = value1 / 1000000.0;
        } else if (convertType.equals("mm_to_inch")) //Convert Milimeter to Inch
        {
            // 25.4 mm per inch, exactly.
            value2 = value1 / 25.4;
        } else if (convertType.equals("mm_to_foot")) //Convert Milimeter to Foot
        {
            value2 = value1 / 304.8;
        } else if (convertType.equals("mm_to_yard")) //Convert Milimeter to Yard
        {
            value2 = value1 / 914.4;
        } else if (convertType.equals("mm_to_mile")) //Convert Milimeter to Mile
        {
            // 1609.34 m per mile x 1000 mm per m.
            value2 = value1 / 1609340.0;
        } else if (convertType.equals("mm_to_nmile")) //Convert Milimeter to Nautical Mile
        {
            // 1852 m per nautical mile x 1000.
            value2 = value1 / 1852000.0;
        } else if (convertType.equals("cm_to_mm")) //Convert Cenimeter to Milimeter
        {
            value2 = value1 * 10.0;
        } else if (convertType.equals("cm_to_m")) //Convert Cenimeter to Meter
        {
            value2 = value1 / 100.0;
        } else if (convertType.equals("cm_to_km")) //Convert Cenimeter to Kilometer
        {
            value2 = value1 / 100000.0;
        } else if (convertType.equals("cm_to_inch")) //Convert Cenimeter to Inch
        {
            value2 = value1 / 2.54;
        } else if (convertType.equals("cm_to_foot")) //Convert Cenimeter to Foot
        {
            value2 = value1 / 30.48;
        } else if (convertType.equals("cm_to_yard")) //Convert Cenimeter to Yard
        {
            value2 = value1 / 91.44;
        } else if (convertType.equals("cm_to_mile")) //Convert Cenimeter to Mile
        {
            value2 = value1 / 160934.0;
        } else if (convertType.equals("cm_to_nmile")) //Convert Cenimeter to Nautical Mile
        {
            value2 = value1 / 185200.0;
        } else if (convertType.equals("m_to_mm")) //Convert Meter to Milimeter
        {
            value2 = value1 * 1000.0;
        } else if (convertType.equals("m_to_cm")) //Convert Meter to Cenimeter
        {
            value2 = value1 * 100.0;
        } else if (convertType.equals("m_to_km")) //Convert Meter to Kilometer
        {
            value2 = value1 / 1000.0;
        } else if (convertType.equals("m_to_inch")) //Convert Meter to Inch
        {
            // 1 / 0.0254. Example: 1 m gives 39.37 in.
            value2 = value1 * 39.37007874015748;
        } else if (convertType.equals("m_to_foot")) //Convert Meter to Foot
        {
            // 1 / 0.3048. Example: 1 m gives 3.2808 ft.
            value2 = value1 * 3.280839895013123;
        } else if (convertType.equals("m_to_yard")) //Convert Meter to Yard
        {
            // 91.44 cm per yard. Example: 1 m gives 100 / 91.44 ≈ 1.0936 yd.
            value2 = (value1 * 100.0) / 91.44;
        } else if (convertType.equals("m_to_mile")) //Convert Meter to Mile
        {
            // The mile is taken as 1609.34 m in every mile branch.
            value2 = value1 / 1609.34;
        } else if (convertType.equals("m_to_nmile")) //Convert Meter to Nautical Mile
        {
            value2 = value1 / 1852.0;
        } else if (convertType.equals("km_to_mm")) //Convert Kilometer to Milimeter
        {
            value2 = value1 * 1000.0 * 1000.0;
        } else if (convertType.equals("km_to_cm")) //Convert Kilometer to Cenimeter
        {
            value2 = value1 * 1000.0 * 100.0;
        } else if (convertType.equals("km_to_m")) //Convert Kilometer to Meter
        {
            value2 = value1 * 1000.0;
        } else if (convertType.equals("km_to_inch")) //Convert Kilometer to Inch
        {
            value2 = value1 * 1000.0 * 39.37007874015748;
        } else if (convertType.equals("km_to_foot")) //Convert Kilometer to Foot
        {
            value2 = value1 * 1000.0 * 3.280839895013123;
        } else if (convertType.equals("km_to_yard")) //Convert Kilometer to Yard
        {
            // The km value is turned into centimeters before dividing by 91.44 cm per yard.
            value2 = (value1 * 100.0 * 1000.0) / 91.44;
        } else if (convertType.equals("km_to_mile")) //Convert Kilometer to Mile
        {
            value2 = (value1 * 1000.0) / 1609.34;
        } else if (convertType.equals("km_to_nmile")) //Convert Kilometer to Nautical Mile
        {
            value2 = (value1 * 1000.0) / 1852.0;
        } else if (convertType.equals("inch_to_mm")) //Convert Inch to Milimeter
        {
            // 2.54 cm per inch x 10 mm per cm = 25.4 mm.
            value2 = (value1 * 2.54) * 10.0;
        } else if (convertType.equals("inch_to_cm")) //Convert Inch to Cenimeter
        {
            value2 = value1 * 2.54;
        } else if (convertType.equals("inch_to_m")) //Convert Inch to meter
        {
            value2 = value1 * 0.0254;
        } else if (convertType.equals("inch_to_km")) //Convert Inch to Kilometer
        {
            value2 = (value1 * 0.0254) / 1000.0;
        } else if (convertType.equals("inch_to_foot")) //Convert Inch to Foot
        {
            value2 = value1 / 12.0;
        } else if (convertType.equals("inch_to_yard")) //Convert Inch to Yard
        {
            value2 = value1 / 36.0;
        } else if (convertType.equals("inch_to_mile")) //Convert Inch to Mile
        {
            value2 = value1 / 63360.0;
        } else if (convertType.equals("inch_to_nmile")) //Convert Inch to Nautical Mile
        {
            // 1852 m / 0.0254 m per inch ≈ 72913.4 inches per nautical mile.
            value2 = value1 / 72913.4;
        } else if (convertType.equals("foot_to_mm")) //Convert Foot to Milimeter
        {
            value2 = value1 * 304.8;
        } else if (convertType.equals("foot_to_cm")) //Convert Foot to Cenimeter
        {
            value2 = value1 * 30.48;
        } else if (convertType.equals("foot_to_m")) //Convert Foot to meter
        {
            value2 = value1 * 0.3048;
        } else if (convertType.equals("foot_to_km")) //Convert Foot to Kilometer
        {
            value2 = (value1 * 0.3048) / 1000.0;
        } else if (convertType.equals("foot_to_inch")) //Convert Foot to Inch
        {
            value2 = value1 * 12.0;
        } else if (convertType.equals("foot_to_yard")) //Convert Foot to Yard
        {
            value2 = value1 / 3.0;
        } else if (convertType.equals("foot_to_mile")) //Convert Foot to Mile
        {
            value2 = value1 / 5280.0;
        } else if (convertType.equals("foot_to_nmile")) //Convert Foot to Nautical Mile
        {
            // 1852 / 0.3048 ≈ 6076.12 ft per nautical mile.
            value2 = value1 / 6076.12;
        } else if (convertType.equals("yard_to_mm")) //Convert Yard to Milimeter
        {
            value2 = value1 * 914.4;
        } else if (convertType.equals("yard_to_cm")) //Convert Yard to Cenimeter
        {
            value2 = value1 * 91.44;
        } else if (convertType.equals("yard_to_m")) //Convert Yard to meter
        {
            value2 = value1 * 0.9144;
        } else if (convertType.equals("yard_to_km")) //Convert Yard to Kilometer
        {
            // 0.9144 m / 1000 = 0.0009144 km per yard.
            value2 = value1 * 0.0009144;
        } else if (convertType.equals("yard_to_inch")) //Convert Yard to Inch
        {
            value2 = value1 * 36.0;
        } else if (convertType.equals("yard_to_foot")) //Convert Yard to Foot
        {
            value2 = value1 * 3.0;
        } else if (convertType.equals("yard_to_mile")) //Convert Yard to Mile
        {
            value2 = value1 / 1760.0;
        } else if (convertType.equals("yard_to_nmile")) //Convert Yard to Nautical Mile
        {
            // 1852 / 0.9144 ≈ 2025.37 yd per nautical mile.
            value2 = value1 / 2025.37;
        } else if (convertType.equals("mile_to_mm")) //Convert Mile to Milimeter
        {
            // 1609.34 m per mile x 1000 mm per m.
            value2 = (value1 * 1609.34) * 1000.0;
        } else if (convertType.equals("mile_to_cm")) //Convert Mile to Cenimeter
        {
            value2 = value1 * 160934.0;
        } else if (convertType.equals("mile_to_m")) //Convert Mile to meter
        {
            value2 = value1 * 1609.34;
        } else if (convertType.equals("mile_to_km")) //Convert Mile to Kilometer
        {
            value2 = value1 * 1.60934;
        } else if (convertType.equals("mile_to_inch")) //Convert Mile to Inch
        {
            value2 = value1 * 63360.0;
        } else if (convertType.equals("mile_to_foot")) //Convert Mile to Foot
        {
            value2 = value1 * 5280.0;
        } else if (convertType.equals("mile_to_yard")) //Convert Mile to Yard
        {
            value2 = value1 * 1760.0;
        } else if (convertType.equals("mile_to_nmile")) //Convert Mile to Nautical Mile
        {
            // 1609.34 / 1852 ≈ 0.868976 nautical miles per mile.
            value2 = value1 * 0.868976;
        } else if (convertType.equals("nmile_to_mm")) //Convert Nautical Mile to Milimeter
        {
            value2 = (value1 * 1852.0) * 1000.0;
        } else if (convertType.equals("nmile_to_cm")) //Convert Nautical Mile to Cenimeter
        {
            value2 = (value1 * 1852.0) * 100.0;
        } else if (convertType.equals("nmile_to_m")) //Convert Nautical Mile to meter
        {
            value2 = value1 * 1852.0;
        } else if (convertType.equals("nmile_to_km")) //Convert Nautical Mile to Kilometer
        {
            value2 = value1 * 1.852;
        } else if (convertType.equals("nmile_to_inch")) //Convert Nautical Mile to Inch
        {
            // The reverse of inch_to_nmile, using the same constant.
            value2 = value1 * 72913.4;
        } else if (convertType.equals("nmile_to_foot")) //Convert Nautical Mile to Foot
        {
            value2 = value1 * 6076.12;
        } else if (convertType.equals("nmile_to_yard")) //Convert Nautical Mile to Yard
        {
            value2 = value1 * 2025.37;
        } else if (convertType.equals("nmile_to_mile")) //Convert Nautical Mile to Mile
        {
            // 1852 / 1609.34 ≈ 1.15078 miles per nautical mile.
            value2 = value1 * 1.15078;
        }

        return value2;
    }
}
