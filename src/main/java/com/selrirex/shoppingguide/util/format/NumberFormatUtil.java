package com.selrirex.shoppingguide.util.format;

import java.text.DecimalFormat;

/**
 * Money amounts as the app shows them, with two decimals.
 */
public class NumberFormatUtil {
    public static String format(double amount) {
        // No grouping. 3 shows as "3.00", 12457.5 as "12457.50".
        return new DecimalFormat("0.00").format(amount);
    }
}
