package unnamed;

/**
 * Delivers all isInstalled results in one call, as one boolean array.
 */
public interface ResultCallback {
    void onResult(boolean[] isInstalled);

}
