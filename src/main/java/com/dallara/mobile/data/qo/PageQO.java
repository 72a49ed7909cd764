/*
 * Paging parameters that start at page 1 with 50 items per page.
 */
package com.dallara.mobile.data.qo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PageQO implements Serializable {
    /**
     * 当前页码
     */
    public Integer page = 1;
    /**
     * 数据条数
     */
    public Integer pageSize = 50;
}
