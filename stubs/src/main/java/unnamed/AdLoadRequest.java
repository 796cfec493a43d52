package unnamed;

/**
 * Stand-in for the ad SDK's load request. It only records the test devices it was given.
 */
public class AdLoadRequest {
    private final java.util.List<String> testDevices;

    private AdLoadRequest(java.util.List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final java.util.List<String> testDevices = new java.util.ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdLoadRequest build() {
            return new AdLoadRequest(testDevices);
        }
    }
}
