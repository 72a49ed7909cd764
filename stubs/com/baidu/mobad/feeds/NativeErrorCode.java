package com.baidu.mobad.feeds;

/**
 * Stand-in for the ad network SDK's feed error codes (stubs/, not the real SDK).
 */
public enum NativeErrorCode {
    NO_FILL
}
