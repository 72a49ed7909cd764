/*
 * Serializable bean holding a gold amount, reason text and the numeric inout, logType and time
 * fields, with Lombok-generated accessors.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoldDetail implements Serializable {
    public Integer inout;
    public Long gold;
    public String reason;
    public Integer logType;
    public Long time;

    public boolean canEqual(Object o) {
        return o instanceof GoldDetail;
    }
}
