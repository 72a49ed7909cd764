/*
 * Serializable holder pairing a goods list with a category list; the constructor starts both lists
 * empty, so callers can add to them without null checks.
 */
package com.dallara.mobile.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CategoryAndGoods implements Serializable {
    public List<Goods> goods;
    public List<Category> category;

    public CategoryAndGoods() {
        goods = new ArrayList<>();
        category = new ArrayList<>();
    }

    public boolean canEqual(Object o) {
        return o instanceof CategoryAndGoods;
    }
}
