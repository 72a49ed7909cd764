/*
 * Holds one task entry: a drawable resource id, a title, a description, a gold amount kept as text
 * and an Intent.
 */
package com.dallara.mobile.data;

import android.content.Intent;

import java.io.Serializable;

import lombok.Data;

@Data
public class Task implements Serializable {
    /**
     * 图片资源 R.drawable.
     */
    public int imgResourceId;
    /**
     * 标题
     */
    public String name;
    /**
     * 描述
     */
    public String desc;
    /**
     * 金币数
     */
    public String gold;
    /**
     * 意图
     */
    public Intent intent;

    public Task(int imgResourceId, String name, String desc, String gold, Intent intent) {
        this.imgResourceId = imgResourceId;
        this.name = name;
        this.desc = desc;
        this.gold = gold;
        this.intent = intent;
    }
}
