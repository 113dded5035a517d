package tasks;

/**
 * The result of an asynchronous call: complete once its TaskSource sets a result or a failure.
 */
public final class Task<T> {
    boolean complete;
    T result;
    Exception exception;

    public boolean isComplete() {
        return complete;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
