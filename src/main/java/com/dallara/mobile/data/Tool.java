/*
 * Describes one tool entry: a drawable resource id, a name and an Intent.
 */
package com.dallara.mobile.data;

import android.content.Intent;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Tool implements Serializable {
    /**
     * 图片资源 R.drawable.
     */
    public int imgResId;
    /**
     * 工具名称
     */
    public String name;
    /**
     * 意图
     */
    public Intent intent;

    public Tool(int imgResId, String name, Intent intent) {
        this.imgResId = imgResId;
        this.name = name;
        this.intent = intent;
    }
}
