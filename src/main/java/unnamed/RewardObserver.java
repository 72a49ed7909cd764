package unnamed;

/**
 * Hands the gold paid by a reward call to its callback.
 */
public class RewardObserver extends ApiObserver<Long> {

    public RewardObserver(ResultCallback<Long> callback) {
        // All handling comes from ApiObserver; this class only fixes the result type to Long.
        super(callback);
    }
}
