package unnamed;

/**
 * Stand-in for the remote-config task's completion callback.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
