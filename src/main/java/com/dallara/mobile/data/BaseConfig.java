/*
 * Serializable Lombok holder of seven string settings, grouped into send_ and limit_ values.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseConfig implements Serializable {

    public String send_mobile;
    public String send_vedio;
    public String send_article;
    public String send_share;

    public String limit_share;
    public String limit_vedio;
    public String limit_article;

}
