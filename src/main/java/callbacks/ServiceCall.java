/*
 * Both parameters are typed Object, so an implementation casts them to the client and
 * TaskCompletionSource it expects.
 */
package callbacks;

/**
 * A call on a connected client, given the client and the TaskCompletionSource that receives its
 * result.
 */
public interface ServiceCall {
    void accept(Object client, Object taskSource);
}
