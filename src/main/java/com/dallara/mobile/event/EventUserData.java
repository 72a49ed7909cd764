/*
 * Event payload wrapping one UserData, with Lombok accessors and constructors.
 */
package com.dallara.mobile.event;

import com.dallara.mobile.data.UserData;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户信息变化
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class EventUserData implements Serializable {

    public UserData userData;
}
