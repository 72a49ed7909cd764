/*
 * Serializable bean pairing an overall signed flag with a per-day SignInPrize list; the
 * constructor starts the list empty, while signed stays null until it is set.
 */
package com.dallara.mobile.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SignInfo implements Serializable {

    public List<SignInPrize> prizeList;
    public Boolean signed;

    public SignInfo() {
        prizeList = new ArrayList<>();
    }

    public boolean canEqual(Object o) {
        return o instanceof SignInfo;
    }
}
