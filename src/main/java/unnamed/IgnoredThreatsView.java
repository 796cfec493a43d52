package unnamed;

/**
 * Shows which of the three risks are ignored, all in one call, as one boolean array.
 */
public interface IgnoredThreatsView {
    void showIgnored(boolean[] ignored);

}
