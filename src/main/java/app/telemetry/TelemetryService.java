/*
 * Play services client connection for the client telemetry service. It overrides the base class
 * hooks for the service descriptor, start action, dynamic lookup, minimum APK version and feature
 * list. It wraps the bound binder as an ITelemetryService and sends the stored TelemetryOptions as
 * a bundle with the service request. TelemetryClientFactory creates it, and TelemetryCallback
 * casts its service to ITelemetryService to send data.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import callbacks.ConnectionListener;
import callbacks.FailureListener;

import client.ClientConfig;
import client.TelemetryOptions;

import features.TelemetryFeatures;

public final class TelemetryService extends com.google.android.gms.common.internal.c_2 {
    private final TelemetryOptions clientOptions;

    public TelemetryService(Context context, Looper looper, ClientConfig settings, TelemetryOptions options,
            ConnectionListener connectionListener, FailureListener failureListener) {
        super(context, looper, 270, settings, connectionListener, failureListener);
        // The options are kept here rather than passed to super; getGetServiceRequestExtraArgs()
        // turns them into a bundle.
        this.clientOptions = options;
    }

    @Override // com.google.android.gms.common.internal.c_2, ApiDescriptor.ApiClient
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final String getServiceDescriptor() {
        // This descriptor must stay identical to the string used in createServiceInterface(), or
        // local binders will not be recognised.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    @Override // com.google.android.gms.common.internal.b_2
    public final Feature[] getApiFeatures() {
        // Returns the shared static array itself, so every caller receives the same instance.
        return TelemetryFeatures.FEATURES;
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder produces no interface rather than a wrapper around null.
        if (iBinder == null) {
            return null;
        }
        // Uses the same descriptor string as getServiceDescriptor. For a binder in the same
        // process, queryLocalInterface returns the local object, and that object is used directly
        // when it is already an ITelemetryService.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof ITelemetryService) {
            return queryLocalInterface;
        }
        // In every other case a new ITelemetryService is built around the binder, so calls go
        // through that wrapper.
        return new ITelemetryService(iBinder);
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final Bundle getGetServiceRequestExtraArgs() {
        // The options stored in the constructor become the extra-arguments bundle here; a null
        // clientOptions would throw.
        return this.clientOptions.toBundle();
    }
}
