package com.kwad.sdk.protocol.model;

/**
 * Stand-in for the ad network SDK's ad request scene (stubs/, not the real SDK): the position id
 * and the number of ads asked for.
 */
public class AdScene {
    public final long posId;
    public int adNum = 1;

    public AdScene(long posId) {
        this.posId = posId;
    }
}
