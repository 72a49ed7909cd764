package com.dallara.mobile.event;

import java.io.Serializable;

/**
 * 任务完成通知
 */
public class EventTaskFinish implements Serializable {
}
