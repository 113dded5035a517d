/*
 * Sends one TelemetryData and reports the outcome through the returned Task.
 */
package client;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

public interface TelemetrySender {
    Task<Void> sendTelemetry(TelemetryData telemetryData);
}
