/*
 * Serializable Lombok holder for an enable flag, an appid and four string ID lists.
 */
package com.dallara.mobile.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class AdConfig implements Serializable {

    /**
     * Boxed, so it can be null, and unboxing it then throws.
     */
    public Boolean enable;

    public String appid;

    /**
     * Starts empty, so reads need no null check unless replaced.
     */
    public List<String> interstitialPids = new ArrayList<>();

    public List<String> feedPids = new ArrayList<>();

    public List<String> splashPids = new ArrayList<>();

    public List<String> vedioPids = new ArrayList<>();
}
