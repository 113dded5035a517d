/*
 * Null-safe helpers that pass a new size to, or release, the border drawer of a view host, doing
 * nothing when the host has no drawer.
 */
package app.div.view;

public final class DivBorderUtils {

    public static void updateBorder(DivViewHost viewHost, int width, int height) {
        DivBorderDrawer divBorderDrawer = viewHost.getDivBorderDrawer();
        if (divBorderDrawer != null) {
            divBorderDrawer.setSize(width, height);
        }
    }

    public static void releaseBorder(DivViewHost viewHost) {
        DivBorderDrawer divBorderDrawer = viewHost.getDivBorderDrawer();
        if (divBorderDrawer != null) {
            divBorderDrawer.release();
        }
    }
}
