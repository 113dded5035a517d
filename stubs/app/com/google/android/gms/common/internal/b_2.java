// Stand-in for Play services' client base, which no registry serves under this name: it binds the
// service that getStartServiceAction() names in the Play services package and keeps the interface
// that createServiceInterface() makes of it.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.Feature;

import callbacks.ConnectionListener;
import callbacks.FailureListener;

public abstract class b_2 {
    private final Context context;
    private final ConnectionListener connectionListener;
    private final FailureListener failureListener;
    private IInterface service;

    protected b_2(Context context, ConnectionListener connectionListener, FailureListener failureListener) {
        this.context = context;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    protected abstract boolean getUseDynamicLookup();

    public abstract Feature[] getApiFeatures();

    protected abstract IInterface createServiceInterface(IBinder iBinder);

    protected abstract Bundle getGetServiceRequestExtraArgs();

    /** The service's interface once connected, else null. */
    public IInterface getService() {
        return service;
    }

    public void connect() {
        // This binds the named service and uses its binder directly. The Play services client base
        // instead asks a service broker for the interface, sending the descriptor and features,
        // which go unused here.
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms")
                .putExtras(getGetServiceRequestExtraArgs());
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = createServiceInterface(binder);
                connectionListener.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            failureListener.onConnectionFailed();
        }
    }
}
