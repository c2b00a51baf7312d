/*
 * Formats money and numbers for display.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额、比例的显示
 */
public class MatchUtils {

    /**
     * 金额加千位分隔符，最多两位小数（四舍五入），去掉末尾的 0：3000.0 -> 3,000，1234.5 -> 1,234.5
     */
    public static String comdify(String value) {
        try {
            // The "0" keeps a leading zero for fractions (0.5 stays "0.5"). HALF_UP gives 1234.567
            // → 1,234.57.
            DecimalFormat format = new DecimalFormat("#,##0.##");
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(new BigDecimal(value.trim()));
        } catch (Exception e) {
            // Bad input, a non-number or null, comes back unchanged.
            return value;
        }
    }

    /**
     * 整数不带小数点：15.0 -> 15，12.5 -> 12.5
     */
    public static String doubleTrans1(double num) {
        // A whole value prints without ".0". Any other value uses Double's own text.
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }
}
