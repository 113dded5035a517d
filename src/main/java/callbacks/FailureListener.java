/*
 * Told when a client cannot connect; ApiClientBase fails the pending task from here.
 */
package callbacks;

public interface FailureListener {
    void onConnectionFailed();
}
