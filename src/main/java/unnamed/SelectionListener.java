package unnamed;

public interface SelectionListener {
    /**
     * Hands over the adapter of risky apps with the label that counts them.
     */
    void showRiskApps(AppOptimizeAdapter adapter, String label);
}
