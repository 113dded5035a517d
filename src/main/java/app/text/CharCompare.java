/*
 * Package-level char helpers: an equality test that can ignore case, and a pass-through to
 * CharDisplay.
 */
package app.text;

class CharCompare extends CharBase {

    public static final boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            // Upper-case forms are compared first. Their lower-case forms are then compared to
            // catch letters whose upper-case forms differ but lower-case forms agree. For example,
            // 'a' and 'A' match at the upper-case check.
            char upperA = Character.toUpperCase(a);
            char upperB = Character.toUpperCase(b);
            return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
        }
    }
    public static String toDisplayString(char c) {
        return CharDisplay.toDisplayString(c);
    }
}
