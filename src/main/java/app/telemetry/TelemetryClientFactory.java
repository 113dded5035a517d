/*
 * Factory that ApiDescriptor calls to create the TelemetryService connection, passing the context,
 * looper, settings and listeners straight through.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import apis.ApiDescriptor;

import callbacks.ConnectionListener;
import callbacks.FailureListener;

import client.ClientConfig;
import client.TelemetryOptions;

final class TelemetryClientFactory extends ApiDescriptor.ClientBuilder {
    @Override // ApiDescriptor.ClientBuilder
    public final ApiDescriptor.ApiClient buildClient(Context context, Looper looper, ClientConfig settings, Object options,
            ConnectionListener connectionListener, FailureListener failureListener) {
        // Options arrive untyped, so anything other than TelemetryOptions throws
        // ClassCastException here.
        return new TelemetryService(context, looper, settings, (TelemetryOptions) options, connectionListener, failureListener);
    }
}
