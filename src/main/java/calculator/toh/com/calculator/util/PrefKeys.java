/*
 * Holds preference key strings; ProUpgrader writes one of them through AppUtils.
 */
package calculator.toh.com.calculator.util;

public class PrefKeys {
    public static String KEY_PURCHASE_PRO_COUNT = "key_purchase_pro_count";
    public static String KEY_DISABLE_SHOW_PURCHASE_DIALOG = "key_disable_show_purchase_dialog";
}
