/*
 * Marshals calls to the telemetry service over a raw IBinder by hand. sendTelemetry fills a pooled
 * Parcel with the interface token, an int and the TelemetryData, and sends it as the first
 * transaction code. asBinder returns the same binder, which lets the object be attached to a
 * Binder as its local interface.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * Client side of the telemetry service's binder interface.
 */
public class ITelemetryService implements IInterface {
    private final IBinder remote;

    public ITelemetryService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * One-way: returns once the data is handed to the binder.
     */
    public void sendTelemetry(TelemetryData telemetryData) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");
            data.writeInt(1);
            telemetryData.writeToParcel(data, 0);
            // FLAG_ONEWAY sends without waiting for the service, so there is no reply parcel to
            // read.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // Rethrown unchecked, so callers need not declare RemoteException.
            throw new IllegalStateException(e);
        } finally {
            // Runs even when transact throws, so the pooled parcel is always handed back.
            data.recycle();
        }
    }
}
