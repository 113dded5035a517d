package client;

import com.google.android.gms.common.internal.TelemetryData;

import tasks.Task;

public interface TelemetrySender {
    Task<Void> sendTelemetry(TelemetryData telemetryData);
}
