/*
 * Receives a border's size through setSize and a final release call.
 */
package app.div.view;

/**
 * Draws a div view's border; handed in by the library's caller through DivViewHost.
 */
public interface DivBorderDrawer {
    void setSize(int width, int height);

    void release();
}
