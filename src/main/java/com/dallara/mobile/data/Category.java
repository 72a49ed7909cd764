/*
 * Serializable Lombok pair of a boxed cid and cname, with no-arg and all-args constructors.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Category implements Serializable {
    public Long cid;
    public String cname;
}
