package calculator.toh.com.calculator.util.converter;

public class SpeedConverter {
    /**
     * convertType must match a key exactly. Any other key returns value1 unchanged, and a null key
     * throws.
     */
    public static final double convertSpeed(double value1, String convertType) {
        double value2 = value1;

        if (convertType.equals("ms_to_kms")) // Convert meter per second to kilometer per second
        {
            value2 = value1 / 1000.0;
        } else if (convertType.equals("ms_to_kmh")) // Convert meter per second to Kilometer per Hour
        {
            // Dividing by 1/3600 is the same as multiplying by 3600. Example: 10 m/s becomes 0.01
            // km/s, then 36 km/h.
            value2 = (value1 / 1000.0) / (1.0 / 3600.0);
        } else if (convertType.equals("ms_to_fts")) // Convert meter per second to foot per second
        {
            value2 = value1 * 3.28084;
        } else if (convertType.equals("ms_to_mis")) // Convert meter per second to mile per second
        {
            value2 = value1 / 1609.34;
        } else if (convertType.equals("ms_to_mih")) // Convert meter per second to mile per hour
        {
            // Meters to miles using 1609.34, then per second to per hour. Example: 1 m/s ≈ 2.23694
            // mph.
            value2 = (value1 / 1609.34) / (1.0 / 3600.0);
        } else if (convertType.equals("kms_to_ms")) // Convert kilometer per second to meter per second
        {
            value2 = value1 * 1000.0;
        } else if (convertType.equals("kms_to_kmh")) // Convert kilometer per second to kilometer per hour
        {
            // Multiplies by 3600 seconds per hour.
            value2 = value1 / (1.0 / 3600.0);
        } else if (convertType.equals("kms_to_fts")) // Convert kilometer per second to foot per second
        {
            value2 = value1 * 3280.84;
        } else if (convertType.equals("kms_to_mis")) // Convert kilometer per second to mile per second
        {
            value2 = value1 / 1.60934;
        } else if (convertType.equals("kms_to_mih")) // Convert kilometer per second to mile per hour
        {
            value2 = (value1 / 1.60934) / (1.0 / 3600.0);
        } else if (convertType.equals("kmh_to_ms")) // Convert kilometer per hour to meter per second
        {
            value2 = (value1 * 1000.0) / 3600.0;
        } else if (convertType.equals("kmh_to_kms")) // Convert kilometer per hour to kilometer per second
        {
            value2 = value1 / 3600.0;
        } else if (convertType.equals("kmh_to_fts")) // Convert kilometer per hour to foot per second
        {
            value2 = (value1 * 3280.84) / 3600.0;
        } else if (convertType.equals("kmh_to_mis")) // Convert kilometer per hour to mile per second
        {
            // 1.60934 km per mile x 3600 s per hour = 5793.64.
            value2 = value1 / 5793.64;
        } else if (convertType.equals("kmh_to_mih")) // Convert kilometer per hour to mile per hour
        {
            value2 = value1 * 0.621371;
        } else if (convertType.equals("fts_to_ms")) // Convert foot per second to meter per second
        {
            value2 = value1 * 0.3048;
        } else if (convertType.equals("fts_to_kms")) // Convert foot per second to kilometer per second
        {
            value2 = value1 / 3280.84;
        } else if (convertType.equals("fts_to_kmh")) // Convert foot per second to kilometer per hour
        {
            // 0.3048 m x 3.6 = 1.09728 km/h for each ft/s.
            value2 = value1 * 1.09728;
        } else if (convertType.equals("fts_to_mis")) // Convert foot per second to mile per second
        {
            value2 = value1 / 5280.0;
        } else if (convertType.equals("fts_to_mih")) // Convert foot per second to mile per hour
        {
            // 3600 / 5280 ≈ 0.681818.
            value2 = value1 * 0.681818;
        } else if (convertType.equals("mis_to_ms")) // Convert mile per second to meter per second
        {
            value2 = value1 * 1609.34;
        } else if (convertType.equals("mis_to_kms")) // Convert mile per second to kilometer per second
        {
            value2 = value1 * 1.60934;
        } else if (convertType.equals("mis_to_kmh")) // Convert mile per second to kilometer per hour
        {
            value2 = value1 * 5793.64;
        } else if (convertType.equals("mis_to_fts")) // Convert mile per second to foot per second
        {
            value2 = value1 * 5280.0;
        } else if (convertType.equals("mis_to_mih")) // Convert mile per second to mile per hour
        {
            value2 = value1 * 3600.0;
        } else if (convertType.equals("mih_to_ms")) // Convert mile per hour to meter per second
        {
            value2 = value1 * 0.44704;
        } else if (convertType.equals("mih_to_kms")) // Convert mile per hour to kilometer per second
        {
            // 3600 / 1.60934 ≈ 2236.94.
            value2 = value1 / 2236.94;
        } else if (convertType.equals("mih_to_kmh")) // Convert mile per hour to kilometer per hour
        {
            value2 = value1 * 1.60934;
        } else if (convertType.equals("mih_to_fts")) // Convert mile per hour to foot per second
        {
            // 5280 ft / 3600 s ≈ 1.46667.
            value2 = value1 * 1.46667;
        } else if (convertType.equals("mih_to_mis")) // Convert mile per hour to mile per second
        {
            value2 = value1 / 3600.0;
        }

        return value2;
    }
}
