/*
 * Telemetry options, which toBundle turns into a new, empty Bundle on every call.
 */
package client;

import android.os.Bundle;

public final class TelemetryOptions {
    /**
     * The extras that go with the bind to the telemetry service.
     */
    public Bundle toBundle() {
        return new Bundle();
    }
}
