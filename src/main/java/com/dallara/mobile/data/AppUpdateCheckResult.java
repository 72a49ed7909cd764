/*
 * Serializable Lombok holder for an update check result: version, hint, boxed mode and redirect
 * URL.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppUpdateCheckResult implements Serializable {

    public String lastVersion;
    public String hint;
    public Integer updateMode;
    public String redirectUrl;
}
