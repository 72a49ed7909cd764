package com.dallara.mobile.event;

import java.io.Serializable;

/**
 * 金币值变化事件
 */
public class EventGoldChange implements Serializable {
}
