package unnamed;

/**
 * Settings of one Baidu feed request: the download policy passed to the network.
 */
public class FeedRequestParameters {
    public final int policy;

    FeedRequestParameters(int policy) {
        this.policy = policy;
    }

    public static class Builder {
        /**
         * The policy stays 0 if setPolicy is never called.
         */
        int policy;

        public Builder setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        public FeedRequestParameters build() {
            return new FeedRequestParameters(policy);
        }
    }
}
