package unnamed;

/**
 * Stand-in for the billing helper's result: a response code and a message.
 */
public class BillingStatus {
    private final int response;
    private final String message;

    public BillingStatus(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "BillingStatus: " + message + " (response: " + response + ")";
    }
}
