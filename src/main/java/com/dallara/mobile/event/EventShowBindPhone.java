package com.dallara.mobile.event;

import java.io.Serializable;

/**
 * 显示绑定手机的对话框
 */
public class EventShowBindPhone implements Serializable {
}
