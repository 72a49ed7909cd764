/*
 * Serializable bean for an invited friend that derives a status label and a reward-button flag
 * from its two integer status fields.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class InvitedFriend implements Serializable {
    public Long rid;
    public String nickname;
    public String photo;
    public Integer astatus;
    public Integer pstatus;

    public boolean canEqual(Object o) {
        return o instanceof InvitedFriend;
    }

    /**
     * 返回邀请朋友的状况
     *
     * @return 已领奖，未激活，未领奖
     */
    public String getStatus() {
        // pstatus 1 is checked first, so it wins over astatus. Both fields are unboxed here, so a
        // null in either throws. For example, astatus 1 and pstatus 0 give "未领奖".
        if (pstatus == 1)
            return "已领奖";
        else if (astatus == 0)
            return "未激活";
        else
            return "未领奖";
    }

    public Boolean showRewardButton() {
        // True only when astatus is 1 and pstatus is 0, the same case that getStatus labels "未领奖".
        return astatus == 1 && pstatus == 0;
    }

}
