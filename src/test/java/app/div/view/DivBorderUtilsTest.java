/*
 * Checks that DivBorderUtils hands a size and then a release to the drawer a DivViewHost yields,
 * and that a host yielding none is skipped without error. The host is a dynamic proxy that answers
 * every call with the given drawer, so the test does not depend on which host method is used.
 * calls records what the drawer receives, in order, and the final assertion shows that the
 * null-drawer hosts added nothing.
 */
package app.div.view;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DivBorderUtilsTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * Every method of the proxy returns drawer, or null when drawer is null.
     */
    private static DivViewHost host(DivBorderDrawer drawer) {
        return (DivViewHost) Proxy.newProxyInstance(DivViewHost.class.getClassLoader(),
                new Class<?>[]{DivViewHost.class}, (proxy, method, args) -> drawer);
    }

    @Test
    public void forwardsSizeAndReleaseToTheHostsDrawerAndSkipsAHostWithout() {
        DivViewHost host = host(new DivBorderDrawer() {
            @Override
            public void setSize(int width, int height) {
                calls.add("size " + width + "x" + height);
            }

            @Override
            public void release() {
                calls.add("release");
            }
        });
        DivBorderUtils.updateBorder(host, 120, 40);
        DivBorderUtils.releaseBorder(host);
        DivBorderUtils.updateBorder(host(null), 1, 1);
        DivBorderUtils.releaseBorder(host(null));
        assertEquals(Arrays.asList("size 120x40", "release"), calls);
    }
}
