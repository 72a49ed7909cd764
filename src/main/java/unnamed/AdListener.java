package unnamed;

/**
 * Events of the H5 ad popups of {@link AdManager}; not the ad SDK's com.dalneno AdListener.
 */
public interface AdListener {

    void onLoadingShow();

    void onLoadingDismiss();

    void onAdShow();

    void onAdDismiss();

    /**
     * The reward popup's own pair, apart from the main ad popup's onAdShow/onAdDismiss.
     */
    void onRewardShow();

    void onRewardDismiss();
}
