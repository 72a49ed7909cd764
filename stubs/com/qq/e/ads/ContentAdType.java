package com.qq.e.ads;

/**
 * Stand-in for the ad network SDK's content type (stubs/, not the real SDK): the stand-in's feeds
 * hold ads only.
 */
public enum ContentAdType {
    AD
}
