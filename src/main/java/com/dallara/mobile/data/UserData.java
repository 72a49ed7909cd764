/*
 * Groups five records into one user-data object; Lombok @Data adds accessors, equals and toString.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户信息
 */
@Data
public class UserData implements Serializable {
    public UserInfo userInfo;
    public CustomerInfo customerInfo;
    public SignInfo signInfo;
    public BaseConfig baseConfig;
    public AdConfig adConfig;
}
