/*
 * Told once a client is connected; ApiClientBase runs its ServiceCall from here.
 */
package callbacks;

public interface ConnectionListener {
    void onConnected();
}
