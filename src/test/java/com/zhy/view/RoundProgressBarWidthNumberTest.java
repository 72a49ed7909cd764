/*
 * Checks that RoundProgressBarWidthNumber reads its styleable attributes from an AttributeSet into
 * its radius, bar height and text-visibility fields.
 */
package com.zhy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundProgressBarWidthNumberTest {

    @Test
    public void readsItsStyleableAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Only the unreached bar height is given (4px); the reached height is left unset.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.dallara.mobile.R.attr.radius, "40px")
                .addAttribute(com.dallara.mobile.R.attr.progress_unreached_bar_height, "4px")
                .addAttribute(com.dallara.mobile.R.attr.progress_text_visibility, "invisible")
                .build();

        RoundProgressBarWidthNumber bar = new RoundProgressBarWidthNumber(activity, attrs);

        assertEquals(40, bar.radius);
        // The reached height of 10 comes from the view's default, because no reached-height
        // attribute was given.
        assertEquals(10, bar.reachedBarHeight);
        // The enum value invisible for text visibility leaves textVisible false.
        assertFalse(bar.textVisible);
    }
}
