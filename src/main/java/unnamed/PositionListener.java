package unnamed;

/**
 * Reports a position within the given AppUsageAdapter.
 */
public interface PositionListener {
    void onPositionChanged(AppUsageAdapter adapter, int position);
}
