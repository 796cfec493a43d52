package unnamed;

/**
 * Shows each scanned app with the count and progress, and the summary of viruses, risks and junk.
 */
public interface ScanView {
	void showScannedApp(String count, String appName, int progress);

	void showSummary(String virusCount, String riskCount, String junkSize, int progress);
}
