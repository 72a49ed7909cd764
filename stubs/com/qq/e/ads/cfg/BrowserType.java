package com.qq.e.ads.cfg;

/**
 * Stand-in for the ad network SDK's landing page browser choice (stubs/, not the real SDK).
 */
public enum BrowserType {
    Sys
}
