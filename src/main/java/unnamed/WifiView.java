package unnamed;

/**
 * Shows the connected Wi-Fi's name, and the end of the check.
 */
public interface WifiView {
	void showWifiName(String ssid);

	void onComplete();
}
