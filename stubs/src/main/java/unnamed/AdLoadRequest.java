package unnamed;

/**
 * Stand-in for the ad SDK's load request. No ad is requested, so it carries nothing.
 */
public class AdLoadRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
