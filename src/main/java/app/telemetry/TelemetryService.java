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
        // The options are kept here rather than passed to super; z() turns them into a bundle.
        this.clientOptions = options;
    }

    @Override // com.google.android.gms.common.internal.c_2, ApiDescriptor.ApiClient
    public final int l() {
        return 203400000;
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final String D() {
        // This descriptor must stay identical to the string used in r(), or local binders will not
        // be recognised.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final String E() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final boolean H() {
        return true;
    }

    @Override // com.google.android.gms.common.internal.b_2
    public final Feature[] u() {
        return TelemetryFeatures.FEATURES;
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final IInterface r(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder living in this process returns its local interface directly. Any other binder
        // is wrapped in a new ITelemetryService proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof ITelemetryService) {
            return (ITelemetryService) queryLocalInterface;
        }
        return new ITelemetryService(iBinder);
    }

    @Override // com.google.android.gms.common.internal.b_2
    protected final Bundle z() {
        return this.clientOptions.toBundle();
    }
}
