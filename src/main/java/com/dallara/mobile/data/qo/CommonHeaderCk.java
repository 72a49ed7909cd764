/*
 * Carries common request values: platform, app version, package name, channel, sub-channel and
 * token.
 */
package com.dallara.mobile.data.qo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CommonHeaderCk implements Serializable {
    public String platform;
    public String appVersion;
    public String packName;
    public String channel;
    public String subChannel;
    public String token;
}
