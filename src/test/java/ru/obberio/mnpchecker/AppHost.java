/*
 * Shared setup for the app tests. startServer starts a LookupServer and commits the full URLs of
 * its two paths under api.url and stat.url in the "memory" preferences. commit writes
 * synchronously, so the values are in place when it returns. waitFor polls a condition, idling the
 * main looper between short sleeps so posted work runs while other threads proceed.
 */
package ru.obberio.mnpchecker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.LookupServer;

/** The host's parts for a run: the stand-in servers, with the app's settings pointing at them. */
final class AppHost {

    static LookupServer startServer() throws IOException {
        LookupServer server = new LookupServer(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("memory", Context.MODE_PRIVATE).edit()
                .putString("api.url", server.url("/api/mnp/index.php"))
                .putString("stat.url", server.url("/api/stat.php"))
                .commit();
        return server;
    }

    /** Idles the main looper until done holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of at least 10 ms give the ten-second cap; on timeout it returns quietly,
        // leaving the caller's next check to decide.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping lets work on other threads move on between idles.
            Thread.sleep(10);
        }
    }
}
