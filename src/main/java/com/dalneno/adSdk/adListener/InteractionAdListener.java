/*
 * Adds a close notice, carrying the request id, to the shared ad callbacks.
 */
package com.dalneno.adSdk.adListener;

public interface InteractionAdListener extends AdListener {
    void onAdActivityClose(String reqId);
}
