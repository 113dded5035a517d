/*
 * Holds three fixed integer id constants that code must match exactly.
 */
package app.res;

public final class IdRes {
    public static final int ICON_ID = 2131296397;
    public static final int ROOT_ID = 2131296592;
    public static final int TEXT_ID = 2131296518;
}
