/*
 * Tests RequestResult.loadData, which turns the ad server's JSON into a result with a code, a dt
 * value and a list of typed items. One test checks that adNetType picks the item class and that
 * unknown types are dropped; the other checks success by code and the fallback result for JSON
 * that cannot be parsed.
 */
package com.dalneno.adSdk.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestResultTest {

    @Test
    public void itemsAreTypedByAdNetTypeAndUnknownOnesDropped() {
        // Of five items, adNetType 1 and 4 become NordaRiaItem and 2 becomes SdkAdItem, while 7
        // and the empty object are dropped, leaving three in order.
        RequestResult result = RequestResult.loadData("{\"code\":0,\"dt\":3,\"items\":["
                + "{\"adNetType\":1,\"ads\":[{\"title\":\"own\"}]},{\"adNetType\":2,\"adPlatformId\":64},"
                + "{\"adNetType\":4,\"ads\":[]},{\"adNetType\":7},{}]}");
        assertTrue(result.hasSuccess());
        assertEquals(3, result.dt);
        assertEquals(3, result.itemsList.size());
        assertEquals("own", ((RequestResult.NordaRiaItem) result.itemsList.get(0)).ads.get(0).title);
        assertEquals(64, ((RequestResult.SdkAdItem) result.itemsList.get(1)).adPlatformId);
        assertTrue(result.itemsList.get(2) instanceof RequestResult.NordaRiaItem);
    }

    @Test
    public void onlyCodeZeroSucceedsAndBadJsonFails() {
        // A non-zero code makes hasSuccess false, but the items are still parsed: one item
        // remains.
        RequestResult refused = RequestResult.loadData("{\"code\":2,\"items\":[{\"adNetType\":2}]}");
        assertFalse(refused.hasSuccess());
        assertEquals(1, refused.itemsList.size());
        // Truncated JSON yields a result with code 1 and a fixed failure message, rather than an
        // exception.
        RequestResult broken = RequestResult.loadData("{\"code\":0,\"items\":");
        assertEquals(1, broken.code);
        assertEquals("load ad data fail", broken.msg);
    }
}
