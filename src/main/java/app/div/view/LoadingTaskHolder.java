package app.div.view;

import java.util.concurrent.Future;

/**
 * Holds a loading task future.
 */
public interface LoadingTaskHolder {

    Future<?> getLoadingTask();

    /**
     * Takes a future of any result type, so callers see only Future<?>.
     */
    void setLoadingTask(Future<?> task);

    void cancelLoading();
}
