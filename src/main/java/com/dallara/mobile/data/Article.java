/*
 * Article record built on AdItem, so it also carries ad state.
 */
package com.dallara.mobile.data;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper adds the AdItem fields to equals and hashCode.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class Article extends AdItem {
    public Long aid;
    public String img;
    public String aname;
    public Integer tag;
    public Integer action;
    public String targetUrl;
    public Long viewNum;
    /**
     * Defaults to 15000 ms.
     */
    public Long rewardTimeMs = 15000L;

}
