// Stand-in for Play services' client base for API clients, which no registry serves under this name.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

import apis.ApiDescriptor;

import callbacks.ConnectionListener;
import callbacks.FailureListener;

import client.ClientConfig;

public abstract class c_2 extends b_2 implements ApiDescriptor.ApiClient {
    /**
     * The looper, service id and settings are ignored here, whereas Play services keeps them.
     */
    protected c_2(Context context, Looper looper, int serviceId, ClientConfig settings,
            ConnectionListener connectionListener, FailureListener failureListener) {
        super(context, connectionListener, failureListener);
    }
}
