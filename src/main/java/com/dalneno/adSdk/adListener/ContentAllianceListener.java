package com.dalneno.adSdk.adListener;

import androidx.fragment.app.Fragment;

/**
 * Content alliance delivers a fragment; it is held as an AdListener by the controllers, so the
 * other AdListener callbacks do nothing here.
 */
public interface ContentAllianceListener extends AdListener {
    /**
     * The content comes as a fragment for the app to place. Only this callback and onAdFailed need
     * an implementation.
     */
    void onGetContentFragment(Fragment fragment);

    @Override
    default void onAdPresent() {
    }

    @Override
    default void onAdClick() {
    }

    @Override
    default boolean onNordaRiaClickCallBack(String clickUrl, Object extFields) {
        return false;
    }
}
