/*
 * Serializable bean for one goods entry with id, name, price, image string, exchange count and
 * exchangeability flag; Lombok adds accessors and equality.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class Goods implements Serializable {
    public Long gid;
    public String goodsName;
    public Long price;
    public Integer rt;
    public String img;
    public Long exchangeNum;
    public Boolean canExchange;

    public boolean canEqual(Object o) {
        return o instanceof Goods;
    }
}
