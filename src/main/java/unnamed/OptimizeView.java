package unnamed;

/**
 * Reports the titles, the risky-app adapter with its label, and the check flags.
 */
public interface OptimizeView {
    void setTitles(String title, String detail);

    void showAdapter(AppOptimizeAdapter adapter, String label);

    void setChecks(boolean[] flags);
}
