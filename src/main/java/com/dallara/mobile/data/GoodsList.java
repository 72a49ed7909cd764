/*
 * Serializable wrapper around a single goods list, which stays null until it is set because no
 * constructor initializes it.
 */
package com.dallara.mobile.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoodsList implements Serializable {
    public List<Goods> goods;

    public boolean canEqual(Object o) {
        return o instanceof GoodsList;
    }
}
