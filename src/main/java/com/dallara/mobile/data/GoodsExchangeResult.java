/*
 * Serializable bean holding a goods id, name and image alongside action, attach and status values;
 * Lombok @Data generates accessors, equals and hashCode.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoodsExchangeResult implements Serializable {
    public Long gid;
    public String goodsName;
    public String img;
    public Integer action;
    public String attach;
    public Integer status;

    public boolean canEqual(Object o) {
        return o instanceof GoodsExchangeResult;
    }
}
