/*
 * Serializable bean for one sign-in prize, holding an image, two gold amounts, a day number and a
 * signed flag, with Lombok accessors.
 */
package com.dallara.mobile.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class SignInPrize implements Serializable {
    public String img;
    public Long realGold;
    public Long gold;
    public Integer day;
    public Boolean signed;

    public boolean canEqual(Object o) {
        return o instanceof SignInPrize;
    }
}
