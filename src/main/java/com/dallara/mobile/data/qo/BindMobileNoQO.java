/*
 * Request body pairing a mobile number with a code.
 */
package com.dallara.mobile.data.qo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BindMobileNoQO implements Serializable {
    public String mobile;
    public String code;
}
