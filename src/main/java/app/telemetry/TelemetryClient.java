/*
 * Sends TelemetryData through a Play services API client. A static ApiDescriptor combines the name
 * "ClientTelemetry.API", a TelemetryClientFactory that builds TelemetryService connections, and a
 * client key. Each sendTelemetry call builds a task call that runs TelemetryCallback against the
 * connected service and returns the resulting Task.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import apis.ApiClientBase;
import apis.ApiDescriptor;

import client.TelemetryOptions;
import client.TelemetrySender;

import features.TelemetryFeatures;

public final class TelemetryClient extends ApiClientBase<TelemetryOptions> implements TelemetrySender {
    public static final int API_VERSION = 0;
    private static final ApiDescriptor<TelemetryOptions> API;
    private static final ApiDescriptor.ApiKey<TelemetryService> CLIENT_KEY;
    private static final ApiDescriptor.ClientBuilder<TelemetryService, TelemetryOptions> CLIENT_BUILDER;

    static {
        CLIENT_KEY = new ApiDescriptor.ApiKey<>();
        CLIENT_BUILDER = new TelemetryClientFactory();
        API = new ApiDescriptor<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ApiClientBase.Options.DEFAULT);
    }

    @Override // TelemetrySender
    public final Task<Void> sendTelemetry(TelemetryData telemetryData) {
        c_2.a_2 builder = c_2.builder();
        // The call declares that it needs TelemetryFeatures.FEATURE and turns off automatic
        // resolution of missing features.
        builder.setFeatures(TelemetryFeatures.FEATURE);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryCallback(telemetryData));
        // The returned Task completes with null once TelemetryCallback has sent the data and set
        // its result.
        return execute(builder.build());
    }
}
