package unnamed;

/**
 * Shows the risk-count text, and the check state of each risk.
 */
public interface RiskView {
	void showRiskCount(String text);

	void showRisks(boolean[] checks);
}
