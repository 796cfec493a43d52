package unnamed;

public interface ReportListener {
    /**
     * Callback carrying one user's name, role, status and numeric id.
     */
    void onReport(String userName, String userRole, String userStatus, int userId);
}
