package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for the Play services Tasks.call: runs the callable on the executor; the task completes either way. */
public final class TaskUtil {
    public static PendingTask call(Callable<?> callable, Executor executor) {
        PendingTask task = new PendingTask();
        executor.execute(() -> {
            try {
                // The callable's return value is discarded, while Tasks.call makes it the task's
                // result.
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            task.complete();
        });
        return task;
    }
}
