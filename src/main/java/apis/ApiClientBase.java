/*
 * Runs one ServiceCall on a newly built client of the API that an ApiDescriptor names, and hands
 * back a Task for its result. execute creates a TaskCompletionSource and has the descriptor's
 * builder make a client on the main looper. The client gets a connected callback that runs the
 * call, and a failure callback that fails the task with an IllegalStateException naming the API.
 * execute then starts connecting and returns the task at once; no client is kept between calls.
 */
package apis;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.ServiceCall;

import client.ClientConfig;

/**
 * Base of the API clients: each call builds the API's client, connects it and runs once connected.
 */
public class ApiClientBase<O> {
    private final Context context;
    private final ApiDescriptor<O> api;
    private final O options;

    public ApiClientBase(Context context, ApiDescriptor<O> api, O options, Options settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /**
     * The task completes when the call sets its result, or fails when the client cannot connect.
     */
    protected <T> Task<T> execute(ServiceCall call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        // The callbacks are created before the client exists, so they read it through this
        // one-element array when invoked; it must be filled before connect.
        ApiDescriptor.ApiClient[] client = new ApiDescriptor.ApiClient[1];
        client[0] = api.clientBuilder.buildClient(context, Looper.getMainLooper(), new ClientConfig(), options,
                () -> call.accept(client[0], source),
                () -> source.setException(new IllegalStateException(api.name + " is not available")));
        client[0].connect();
        return source.getTask();
    }

    public static final class Options {
        public static final Options DEFAULT = new Options();
    }
}
