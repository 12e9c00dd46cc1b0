/*
 * Formats amounts as text with thousands grouping and two decimals, and rounds values to a chosen
 * scale through BigDecimal with half-up rounding.
 */
package app.ui.helper;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/** 金额/数字格式化。千分位、两位小数，支持 Double 与 String 两种入参。 */
public class AmountFormatter {

    /**
     * The pattern always shows two decimals and at least one integer digit, so 1234567.891 gives
     * "1,234,567.89" and 0.5 gives "0.50".
     */
    public static final DecimalFormat formatter = new DecimalFormat(
            "###,###,###,##0.00");

    public static String format(double d) {
        return formatter.format(d);
    }

    /** 字符串金额，空值（含 "null"）时为 "0"。 */
    public static String format(String str) {
        if (isEmpty(str)) {
            return "0";
        } else {
            // Any other text is parsed as a double, so a non-numeric string throws
            // NumberFormatException.
            return formatter.format(Double.parseDouble(str));
        }
    }

    /** 按指定小数位四舍五入。 */
    public static String formatScale(double value, int scale) {
        BigDecimal bg = BigDecimal.valueOf(value);
        bg = bg.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bg.toString();
    }

    /** 按指定小数位四舍五入，返回数值。 */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static boolean isEmpty(@Nullable String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }
}
