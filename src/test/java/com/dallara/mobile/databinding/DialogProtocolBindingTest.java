/*
 * Inflates dialog_protocol and checks DialogProtocolBindingImpl. The binding must pick up the
 * root, the two buttons tagged binding_1 and binding_2, and the webView by its id. A click on the
 * reject button must reach the dialog's listener.
 */
package com.dallara.mobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.dallara.mobile.R;
import com.dallara.mobile.view.ProtocolDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogProtocolBindingTest {

    private View root;

    @Before
    public void inflate() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        root = LayoutInflater.from(activity).inflate(R.layout.dialog_protocol, null);
    }

    @Test
    public void mapsTaggedAndIdOnlyViewsIntoTheirSlots() {
        // The tagged views are looked up before the binding is built; assertSame below then checks
        // that the binding holds these very instances.
        View reject = root.findViewWithTag("binding_1");
        View agree = root.findViewWithTag("binding_2");

        DialogProtocolBindingImpl binding = new DialogProtocolBindingImpl(null, root);

        assertSame(root, binding.mboundView0);
        assertSame(reject, binding.mboundView1);
        assertSame(agree, binding.mboundView2);
        assertSame(root.findViewById(R.id.webView), binding.webView);
    }

    @Test
    public void buttonClickReachesTheDialog() {
        DialogProtocolBindingImpl binding = new DialogProtocolBindingImpl(null, root);
        ProtocolDialogFragment dialog = new ProtocolDialogFragment();
        StringBuilder answers = new StringBuilder();
        dialog.listener = new ProtocolDialogFragment.ProtocolListener() {
            @Override
            public void onAgree() {
                answers.append("agree");
            }

            @Override
            public void onReject() {
                answers.append("reject");
            }
        };
        binding.setDialog(dialog);
        // setDialog schedules the binding's update; idling the main looper runs it, so the click
        // listeners are in place before the click.
        shadowOf(Looper.getMainLooper()).idle();

        // mboundView1 is the button tagged binding_1, so only onReject may append.
        binding.mboundView1.performClick();

        assertEquals("reject", answers.toString());
    }
}
