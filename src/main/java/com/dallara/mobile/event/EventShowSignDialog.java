package com.dallara.mobile.event;

import java.io.Serializable;

/**
 * 展示签到弹窗请求
 */
public class EventShowSignDialog implements Serializable {
}
