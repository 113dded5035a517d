/*
 * Static character helpers that keep no state: a radix range check, a blank-character test and a
 * locale-aware title case.
 */
package app.text;

import java.util.Locale;

class CharBase {

    /**
     * Returns value when it is a radix from Character.MIN_RADIX to Character.MAX_RADIX.
     */
    public static int checkValue(int value) {
        // MIN_RADIX is 2 and MAX_RADIX is 36, so 16 comes back unchanged while 1 or 37 throws.
        if (value < Character.MIN_RADIX || value > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + value + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return value;
    }

    /**
     * True for a whitespace or space char.
     */
    public static boolean test(char c) {
        // isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace leaves out.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * The title case of c in the locale: its upper case there where that differs from the root
     * locale's (the Turkish 'i' gives a dotted capital), else Character.toTitleCase.
     */
    public static String format(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        // Upper-casing both ways isolates the rules the locale adds. When they agree, title case
        // is used instead, so U+01C6 gives U+01C5 rather than its capital U+01C4.
        if (!upper.equals(String.valueOf(c).toUpperCase(Locale.ROOT))) {
            return upper;
        }
        return String.valueOf(Character.toTitleCase(c));
    }
}
