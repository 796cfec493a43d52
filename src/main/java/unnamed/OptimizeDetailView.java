package unnamed;

public interface OptimizeDetailView {
    /**
     * Hands over the adapter of risky apps with the label that counts them.
     */
    void showRiskApps(AppOptimizeAdapter adapter, String label);
}
