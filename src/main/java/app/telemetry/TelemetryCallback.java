package app.telemetry;

import com.google.android.gms.common.internal.TelemetryData;

import tasks.TaskSource;

import callbacks.ServiceCall;

public final class TelemetryCallback implements ServiceCall {
    public final TelemetryData telemetryData;

    public TelemetryCallback(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    /**
     * Throws ClassCastException unless the arguments are a TelemetryService and a TaskSource. If
     * the send throws, the task never receives a result here.
     */
    @Override
    public final void accept(Object object, Object object2) {
        ((ITelemetryService) ((TelemetryService) object).C()).sendTelemetry(this.telemetryData);
        ((TaskSource) object2).setResult(null);
    }
}
