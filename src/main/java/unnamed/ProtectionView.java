package unnamed;

/**
 * Shows the ignored-threats text, and the risk-count text with whether any risk is detected.
 */
public interface ProtectionView {
    void showIgnoredThreats(String text);

    void showRiskCount(String text, boolean riskDetected);
}
