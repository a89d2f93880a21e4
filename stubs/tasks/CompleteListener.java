package tasks;

/** Stand-in for the Play services OnCompleteListener. */
public interface CompleteListener {
    void onComplete(PendingTask task);
}
