/*
 * Callback that reports progress as a float, then completion.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(float progress);
    void onComplete();
}
