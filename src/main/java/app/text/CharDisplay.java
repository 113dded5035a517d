/*
 * Title-cases a char with Character.toTitleCase alone, never consulting a locale as
 * CharBase.format does.
 */
package app.text;

final class CharDisplay {

    /**
     * The title case of c, without a locale.
     */
    static String toDisplayString(char c) {
        return String.valueOf(Character.toTitleCase(c));
    }
}
