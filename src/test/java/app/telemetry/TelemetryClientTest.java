/*
 * Exercises TelemetryClient against Robolectric's service binding. Each send builds a fresh
 * client, calls sendTelemetry and idles the main looper, so work posted there runs before the task
 * is inspected. One case routes the service intent to TelemetryServiceStub and compares the
 * received data byte for byte. Another makes the bind fail and expects a failed task. A third
 * checks how TelemetryService turns an IBinder into an ITelemetryService.
 */
package app.telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import client.ClientConfig;
import client.TelemetryOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.TelemetryServiceStub;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    private static final String START = "com.google.android.gms.common.telemetry.service.START";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns a Parcelable's parcel bytes, so two objects can be compared field by field without
     * equals.
     */
    private static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    private Task<Void> send(TelemetryData data) {
        Task<Void> task = new TelemetryClient(app, new TelemetryOptions()).sendTelemetry(data);
        // Runs everything queued on the main looper, so a completed task means the send finished
        // within this call.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void sendTelemetryReachesTheServiceAndCompletes() {
        TelemetryServiceStub service = new TelemetryServiceStub();
        // Binding an intent with the START action aimed at the com.google.android.gms package now
        // connects to service instead of failing.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(START).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "TelemetryService"), service);
        // The second invocation has null strings, so the byte comparison also covers how nulls
        // travel.
        TelemetryData data = new TelemetryData(3, Arrays.asList(
                new MethodInvocation(1, 0, 7, 100L, 150L, "get", "client", 2),
                new MethodInvocation(2, 8, 9, 200L, 260L, null, null, 0)));

        Task<Void> task = send(data);
        assertTrue(task.isComplete());
        assertNull(task.getException());
        assertEquals(1, service.received.size());
        // Matching bytes show that the service received every field intact, in exactly one
        // delivery.
        assertArrayEquals(marshall(data), marshall(service.received.get(0)));
    }

    @Test
    public void refusedBindFailsTheTask() {
        // Robolectric now refuses any bind for the START action, so the client cannot connect.
        shadowOf(app).declareActionUnbindable(START);
        // A null list is enough, since with the bind refused the data is never delivered.
        Task<Void> task = send(new TelemetryData(0, null));
        assertTrue(task.isComplete());
        // The refused bind surfaces as the task's exception rather than leaving the task pending.
        assertNotNull(task.getException());
    }

    @Test
    public void serviceInterfaceIsLocalWhenTheBinderHasOneElseANewProxy() {
        // Built directly and never connected; only createServiceInterface is used, so both
        // listeners do nothing.
        TelemetryService client = new TelemetryService(app, Looper.getMainLooper(), new ClientConfig(),
                new TelemetryOptions(), () -> { }, () -> { });
        // No binder gives no interface.
        assertNull(client.createServiceInterface(null));
        Binder local = new Binder();
        ITelemetryService localInterface = new ITelemetryService(local);
        // attachInterface makes queryLocalInterface return localInterface for DESCRIPTOR, so the
        // same object must come back rather than a new proxy.
        local.attachInterface(localInterface, TelemetryServiceStub.DESCRIPTOR);
        assertSame(localInterface, client.createServiceInterface(local));
        Binder remote = new Binder();
        // A bare Binder has no local interface, so the result is a new proxy that wraps it.
        assertSame(remote, client.createServiceInterface(remote).asBinder());
    }
}
