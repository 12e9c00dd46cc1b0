package app.ui.helper;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/** 金额/数字格式化。千分位、两位小数，支持 Double 与 String 两种入参。 */
public class AmountFormatter {

    public static final DecimalFormat formatter = new DecimalFormat(
            "###,###,###,##0.00");

    public static String format(double d) {
        return formatter.format(d);
    }

    public static String formatString(String str) {
        if (isEmpty(str)) {
            return "0";
        } else {
            return formatter.format(Double.parseDouble(str));
        }
    }

    /** 按指定小数位四舍五入。 */
    public static String formatScale(double value, int scale) {
        BigDecimal bg = BigDecimal.valueOf(value);
        bg = bg.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bg.toString();
    }

    public static boolean isEmpty(@Nullable String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }
}
