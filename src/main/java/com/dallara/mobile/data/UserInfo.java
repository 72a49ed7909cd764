package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 账户信息
 */
@Data
public class UserInfo implements Serializable {
    /**
     * 用户名
     */
    public String nickName;
    /**
     * 手机号
     */
    public String bindMobile;
    /**
     * 微信
     */
    public String bindWx;
    /**
     * 头像地址
     */
    public String photo;
    /**
     * 金币数量
     */
    public Long gold;
}
