/*
 * Checks that while Logger is disabled, none of its debug, warn, error or throwable calls produces
 * log output.
 */
package app.logging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void dropsEveryLevelWhileDisabled() {
        // The test depends on logging being off by default; if it were on, the emptiness check
        // would not exercise the disabled path.
        assertFalse(Logger.isEnabled());
        Logger.debug("tag", "debug");
        Logger.warn("tag", "warn");
        Logger.error("tag", "error");
        Logger.errorWithThrowable("tag", "error", new IllegalStateException());
        // Robolectric's ShadowLog collects what android.util.Log receives, so no entries under the
        // tag means all four calls were dropped.
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());
    }
}
