/*
 * Pairs an API's name with the ClientBuilder that makes its client; ApiClientBase reads both
 * package-private fields and uses the name in its failure message. A builder receives the
 * listeners through which ApiClientBase learns whether connect succeeded, and returns an ApiClient
 * whose connect starts the attempt.
 */
package apis;

import android.content.Context;
import android.os.Looper;

import callbacks.ConnectionListener;
import callbacks.FailureListener;

import client.ClientConfig;

/**
 * Names an API and the builder of its client.
 */
public final class ApiDescriptor<O> {
    final String name;
    final ClientBuilder<?, O> clientBuilder;

    public <C extends ApiClient> ApiDescriptor(String name, ClientBuilder<C, O> clientBuilder, ApiKey<C> key) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    public static final class ApiKey<C extends ApiClient> {
    }

    public abstract static class ClientBuilder<C extends ApiClient, O> {
        public abstract C buildClient(Context context, Looper looper, ClientConfig settings, O options,
                ConnectionListener connectionListener, FailureListener failureListener);
    }

    public interface ApiClient {
        int getMinApkVersion();

        void connect();
    }
}
