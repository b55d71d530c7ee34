package calculator.toh.com.calculator.util.converter;

public class MassConverter {
    /**
     * convertType must match a key exactly. Any other key returns value1 unchanged, and a null key
     * throws.
     */
    public static final double convertMass(double value1, String convertType) {
        // The default result when no branch matches.
        double value2 = value1;
        if (convertType.equals("mg_to_g")) // Convert Meligram to Gram
        {
            value2 = value1 / 1000.0;
        } else if (convertType.equals("mg_to_kg")) // Convert Meligram to Kilogram
        {
            value2 = value1 / 1000000.0;
        } else if (convertType.equals("mg_to_t")) // Convert Meligram to Ton
        {
            // Ton here means 1000 kg, so 10^9 mg.
            value2 = value1 / 1000000000.0;
        } else if (convertType.equals("mg_to_lb")) // Convert Meligram to Pound
        {
            // 453.592 g per pound x 1000.
            value2 = value1 / 453592.0;
        } else if (convertType.equals("mg_to_oz")) // Convert Meligram to Ounce
        {
            // 28.3495 g per ounce x 1000.
            value2 = value1 / 28349.5;
        } else if (convertType.equals("g_to_mg")) // Convert Gram to Meligram
        {
            value2 = value1 * 1000.0;
        } else if (convertType.equals("g_to_kg")) //Convert Gram to Kilogram
        {
            value2 = value1 / 1000.0;
        } else if (convertType.equals("g_to_t")) //Convert Gram to Ton
        {
            value2 = value1 / 1000000.0;
        } else if (convertType.equals("g_to_lb")) // Convert Gram to Pound
        {
            value2 = value1 / 453.592;
        } else if (convertType.equals("g_to_oz")) //Convert Gram to Ounce
        {
            value2 = value1 / 28.3495;
        } else if (convertType.equals("kg_to_mg")) //Convert Kilogram to Meligram
        {
            value2 = value1 * 1000.0 * 1000.0;
        } else if (convertType.equals("kg_to_g")) // Convert Kilogram to Gram
        {
            value2 = value1 * 1000.0;
        } else if (convertType.equals("kg_to_t")) // Convert Kilogram to Ton
        {
            value2 = value1 / 1000.0;
        } else if (convertType.equals("kg_to_lb")) // Convert Kilogram to Pound
        {
            // 1 / 0.453592 ≈ 2.20462 lb per kg.
            value2 = value1 * 2.20462;
        } else if (convertType.equals("kg_to_oz")) // Convert Kilogram to Ounce
        {
            // 1000 / 28.3495 ≈ 35.274 oz per kg.
            value2 = value1 * 35.274;
        } else if (convertType.equals("t_to_mg")) // Convert Ton to Meligram
        {
            value2 = value1 * 1000.0 * 1000.0 * 1000.0;
        } else if (convertType.equals("t_to_g")) // Convert Ton to Gram
        {
            value2 = value1 * 1000.0 * 1000.0;
        } else if (convertType.equals("t_to_kg")) // Convert Ton to Kilogram
        {
            value2 = value1 * 1000.0;
        } else if (convertType.equals("t_to_lb")) // Convert Ton to Pound
        {
            // 1000 kg x 2.20462 lb per kg.
            value2 = value1 * 2204.62;
        } else if (convertType.equals("t_to_oz")) // Convert Ton to Ounce
        {
            // 1000 kg x 35.274 oz per kg.
            value2 = value1 * 35274.0;
        } else if (convertType.equals("lb_to_mg")) //Convert Pound to Meligram
        {
            value2 = value1 * 453592.0;
        } else if (convertType.equals("lb_to_g")) // Convert Pound to Gram
        {
            value2 = value1 * 453.592;
        } else if (convertType.equals("lb_to_kg")) // Convert Pound to Kilogram
        {
            value2 = value1 * 0.453592;
        } else if (convertType.equals("lb_to_t")) // Convert Pound to Ton
        {
            value2 = value1 / 2204.62;
        } else if (convertType.equals("lb_to_oz")) // Convert Pound to Ounce
        {
            // 16 ounces per pound, exactly.
            value2 = value1 * 16.0;
        } else if (convertType.equals("oz_to_mg")) // Convert Ounce to Meligram
        {
            value2 = value1 * 28349.5;
        } else if (convertType.equals("oz_to_g")) // Convert Ounce to Gram
        {
            value2 = value1 * 28.3495;
        } else if (convertType.equals("oz_to_kg")) //Convert Ounce to Kilogram
        {
            // Uses 35.274 rather than 28.3495 g, so oz_to_kg and oz_to_g / 1000 can differ
            // slightly in the last digits.
            value2 = value1 / 35.274;
        } else if (convertType.equals("oz_to_t")) //Convert Ounce to Ton
        {
            value2 = value1 / 35274.0;
        } else if (convertType.equals("oz_to_lb")) //Convert Ounce to Pound
        {
            value2 = value1 / 16.0;
        }

        return value2;
    }
}
