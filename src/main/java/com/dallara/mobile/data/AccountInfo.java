/*
 * Serializable Lombok holder for one boxed balance, which may be null.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccountInfo implements Serializable {
    public Long balance;
}
