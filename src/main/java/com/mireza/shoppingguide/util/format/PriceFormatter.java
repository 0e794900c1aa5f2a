/*
 * Turns a double price into its shortest decimal text for display.
 */
package com.mireza.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * Formats prices for display.
 */
public class PriceFormatter {

    /**
     * The price without trailing zeros: 9.90 gives "9.9", 10.0 gives "10".
     */
    public static String format(double price) {
        // String.valueOf keeps the short decimal form instead of the binary expansion new
        // BigDecimal(double) would hold. toPlainString turns the stripped 1E+1 of 10.0 back into
        // "10".
        return new BigDecimal(String.valueOf(price)).stripTrailingZeros().toPlainString();
    }
}
