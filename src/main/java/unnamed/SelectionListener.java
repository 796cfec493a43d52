package unnamed;

public interface SelectionListener {
    /**
     * Callback for when an AppOptimizeAdapter entry is chosen, with its label.
     */
    void onSelected(AppOptimizeAdapter opt, String label);
}
