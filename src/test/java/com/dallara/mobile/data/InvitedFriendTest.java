/*
 * Checks the status label and reward button that InvitedFriend derives from astatus and pstatus.
 */
package com.dallara.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InvitedFriendTest {

    private static InvitedFriend friend(Integer astatus, Integer pstatus) {
        InvitedFriend friend = new InvitedFriend();
        friend.setAstatus(astatus);
        friend.setPstatus(pstatus);
        return friend;
    }

    @Test
    public void statusFollowsPrizeThenActivation() {
        // pstatus 1 gives the claimed label even with astatus 0, so the prize is checked before
        // activation.
        assertEquals("已领奖", friend(0, 1).getStatus());
        assertEquals("未激活", friend(0, 0).getStatus());
        assertEquals("未领奖", friend(1, 0).getStatus());
    }

    @Test
    public void rewardButtonOnlyForActiveUnpaidFriend() {
        // The button shows only for astatus 1 with pstatus 0.
        assertTrue(friend(1, 0).showRewardButton());
        assertFalse(friend(1, 1).showRewardButton());
        assertFalse(friend(0, 0).showRewardButton());
    }
}
