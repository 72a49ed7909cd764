package unnamed;

/**
 * Callback that NativeHandler.setCallback hands to its video feed items (BaiduNativeAdItem of
 * type AD_TYPE_VIDEO). No caller names a member of it.
 */
public interface NativeAdCallback {
}
