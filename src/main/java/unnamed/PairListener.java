package unnamed;

/**
 * Overloads report a key-value change, an adapter with a label, or a flag array.
 */
public interface PairListener {
    void onPairChanged(String key, String value);

    void onPairChanged(AppOptimizeAdapter opt, String label);

    void onPairChanged(boolean[] flags);
}
