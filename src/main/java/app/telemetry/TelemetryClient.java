package app.telemetry;

import android.content.Context;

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
    private static final ApiDescriptor.ApiKey<TelemetryService> CLIENT_BUILDER;
    private static final ApiDescriptor.ClientBuilder<TelemetryService, TelemetryOptions> CLIENT_CALLBACKS;

    static {
        ApiDescriptor.ApiKey<TelemetryService> key = new ApiDescriptor.ApiKey<>();
        CLIENT_BUILDER = key;
        TelemetryClientFactory telemetryClientFactory = new TelemetryClientFactory();
        CLIENT_CALLBACKS = telemetryClientFactory;
        API = new ApiDescriptor<>("ClientTelemetry.API", telemetryClientFactory, key);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ApiClientBase.Options.DEFAULT);
    }

    @Override // TelemetrySender
    public final Task<Void> sendTelemetry(TelemetryData telemetryData) {
        com.google.android.gms.common.api.internal.c_2.a_2 builder = com.google.android.gms.common.api.internal.c_2.a();
        builder.d(TelemetryFeatures.FEATURE);
        builder.c(false);
        builder.b(new TelemetryCallback(telemetryData));
        return execute(builder.a());
    }
}
