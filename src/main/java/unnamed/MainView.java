package unnamed;

public interface MainView {
    /**
     * Callback carrying the status text, its detail, its colour and the bubble icon.
     */
    void showStatus(String status, String statusDetail, String statusColor, int icon);
}
