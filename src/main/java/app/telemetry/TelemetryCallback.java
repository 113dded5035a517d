package app.telemetry;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.ServiceCall;

public final class TelemetryCallback implements ServiceCall {
    public final TelemetryData telemetryData;

    public TelemetryCallback(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    /**
     * Throws ClassCastException unless the arguments are a TelemetryService and a
     * TaskCompletionSource. If the send throws, the task never receives a result here.
     */
    @Override
    public final void accept(Object client, Object taskSource) {
        ((ITelemetryService) ((TelemetryService) client).getService()).sendTelemetry(this.telemetryData);
        ((TaskCompletionSource) taskSource).setResult(null);
    }
}
