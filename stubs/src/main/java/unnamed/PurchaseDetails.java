package unnamed;

/**
 * Stand-in for a completed purchase. The billing stand-in never makes one.
 */
public class PurchaseDetails {
    private final String sku;

    public PurchaseDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
