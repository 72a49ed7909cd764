/*
 * Event payload carrying a reward amount, plus optional action and button text.
 */
package com.dallara.mobile.event;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取奖励事件
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class EventReward implements Serializable {

    public Long rewardValue;
    public String action;
    public String buttonText;

    /**
     * Leaves action and buttonText null.
     */
    public EventReward(Long rewardValue) {
        this.rewardValue = rewardValue;
    }
}
