/*
 * Serializable bean of three contact strings; Lombok @Data generates the accessors, equals and
 * hashCode, and equals consults canEqual.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class CustomerInfo implements Serializable {
    public String wx;
    public String qq;
    public String email;

    public boolean canEqual(Object o) {
        return o instanceof CustomerInfo;
    }
}
