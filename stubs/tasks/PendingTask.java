package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for a Play services Task: completes once, then runs each complete listener on its
 * executor (at once when added after completion).
 */
public final class PendingTask {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;

    public PendingTask addCompleteListener(Executor executor, CompleteListener listener) {
        Runnable run = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                pending.add(run);
                return this;
            }
        }
        run.run();
        return this;
    }

    /**
     * Completion carries no result or exception here, while a real Task ends as successful, failed
     * or cancelled.
     */
    void complete() {
        List<Runnable> toRun;
        synchronized (this) {
            complete = true;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable run : toRun) {
            run.run();
        }
    }
}
