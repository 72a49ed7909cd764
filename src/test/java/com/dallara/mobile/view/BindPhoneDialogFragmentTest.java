package com.dallara.mobile.view;

import static com.dallara.mobile.view.AccountTestSupport.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.waitFor;

import android.os.Looper;

import com.dallara.mobile.databinding.ActivitySettingBindingImpl;
import com.dallara.mobile.databinding.DialogBindPhoneBindingImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneDialogFragmentTest {

    private static final String MOBILE = "13800138000";
    private AccountTestSupport support;

    @Before
    public void start() throws Exception {
        support = new AccountTestSupport();
    }

    @After
    public void stop() {
        support.stop();
    }

    @Test
    public void sendsACodeCountsDownAndBindsWithTheRightCode() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((ActivitySettingBindingImpl) activity.binding).mboundView4.performClick();
        // Idles so the click's dialog transaction commits and the fragment can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        BindPhoneDialogFragment dialog = (BindPhoneDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bindPhone");
        DialogBindPhoneBindingImpl binding = (DialogBindPhoneBindingImpl) dialog.binding;
        binding.etMobileNo.setText(MOBILE);

        String code = smsCode(MOBILE, () -> {
            binding.mboundView1.performClick();
            // The countdown reaching 60 marks the send as started before System.out is restored.
            waitFor(() -> dialog.countdown.get() == 60);
        });
        // One simulated second takes the countdown from 60 to 59, and the button stays disabled
        // while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重发剩余(59)s", binding.mboundView1.getText().toString());
        assertFalse(binding.mboundView1.isEnabled());

        // Picks any code other than the real one, using "111111" when the real code happens to be
        // "000000", so the first try is always wrong.
        binding.etSmsCode.setText(code.equals("000000") ? "111111" : "000000");
        binding.mboundView2.performClick();
        waitFor(() -> "手机号绑定失败:验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        binding.etSmsCode.setText(code);
        binding.mboundView2.performClick();
        // The reward event is the sign that the bind finished; exactly one reward of 100 is
        // expected.
        waitFor(() -> !support.rewards.isEmpty());
        assertEquals(Collections.singletonList(100L), support.rewards);
        assertEquals(MOBILE, UserManager.getInstance().getUserData().getUserInfo().getBindMobile());
    }

    @Test
    public void theCountdownStopsWhenTheDialogIsClosed() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((ActivitySettingBindingImpl) activity.binding).mboundView4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BindPhoneDialogFragment dialog = (BindPhoneDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bindPhone");
        dialog.binding.etMobileNo.setText(MOBILE);
        ((DialogBindPhoneBindingImpl) dialog.binding).mboundView1.performClick();
        waitFor(() -> dialog.countdown.get() == 60);

        dialog.dismiss();
        // Three simulated seconds would take a running countdown to 57; it still reads 60, so
        // dismissing the dialog stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(60, dialog.countdown.get());
    }
}
