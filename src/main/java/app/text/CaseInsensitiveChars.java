/*
 * Public static facade that forwards each call to CharBase or CharCompare, exposing their
 * character checks and formatting through one class.
 */
package app.text;

import java.util.Locale;

public final class CaseInsensitiveChars extends CharCompare {
    public static int checkValue(int value) {
        return CharBase.checkValue(value);
    }

    public static boolean test(char c) {
        return CharBase.test(c);
    }

    public static String format(char c, Locale locale) {
        return CharBase.format(c, locale);
    }

    public static String toDisplayString(char c) {
        // Goes through CharCompare, which in turn delegates to CharDisplay.
        return CharCompare.toDisplayString(c);
    }
}
