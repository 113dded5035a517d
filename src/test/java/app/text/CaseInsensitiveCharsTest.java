/*
 * Checks CaseInsensitiveChars: charsEqual with and without ignoring case, plus a radix check, a
 * blank test, a locale title case and a display string, whose expected results match the CharBase
 * and CharDisplay helpers. The examples sit at the edges: the nearest rejected radixes, a space
 * char that isn't whitespace, and a char whose title case differs from its capital.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class CaseInsensitiveCharsTest {

    @Test
    public void charsEqualWithAndWithoutIgnoreCase() {
        assertTrue(CaseInsensitiveChars.charsEqual('a', 'a', false));
        // Without ignoreCase, only identical chars are equal.
        assertFalse(CaseInsensitiveChars.charsEqual('a', 'A', false));
        // With ignoreCase, 'a' and 'A' match, while different letters still don't.
        assertTrue(CaseInsensitiveChars.charsEqual('a', 'A', true));
        assertFalse(CaseInsensitiveChars.charsEqual('a', 'b', true));
        // Capital theta symbol and small theta differ in upper case, not in the lower case of it.
        assertTrue(CaseInsensitiveChars.charsEqual('\u03F4', '\u03B8', true));
    }

    @Test
    public void radixWhitespaceAndTitleCase() {
        assertEquals(16, CaseInsensitiveChars.checkValue(16));
        // 1 and 37, the nearest values outside the 2 to 36 range, must both throw.
        for (int radix : new int[]{Character.MIN_RADIX - 1, Character.MAX_RADIX + 1}) {
            try {
                CaseInsensitiveChars.checkValue(radix);
                // Runs only if checkValue accepted the radix; the AssertionError escapes the catch
                // below.
                throw new AssertionError("radix " + radix + " accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
        assertTrue(CaseInsensitiveChars.test('\t'));
        // U+00A0 is a space char though not whitespace, so it still counts as blank.
        assertTrue(CaseInsensitiveChars.test('\u00A0'));
        assertFalse(CaseInsensitiveChars.test('x'));
        // Turkish capitalises i to U+0130, which differs from the root locale's I, so the locale's
        // form wins.
        assertEquals("\u0130", CaseInsensitiveChars.format('i', new Locale("tr")));
        // In the root locale nothing differs, so the title case U+01C5 comes back instead of the
        // capital U+01C4.
        assertEquals("\u01C5", CaseInsensitiveChars.format('\u01C6', Locale.ROOT));
        assertEquals("\u01C5", CaseInsensitiveChars.toDisplayString('\u01C6'));
    }
}
