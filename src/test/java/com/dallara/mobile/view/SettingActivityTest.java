/*
 * Edits the nickname through SettingActivity's dialog and checks both the screen and the server. A
 * three-letter name is refused with a toast and the server keeps the old name; a four-character
 * name is saved, shown in the binding and returned by the next refresh. A second test clears the
 * user data first and checks that the bind-phone entry then shows no fragment. editNickName opens
 * the dialog, types into its only EditText found by find, and presses the positive button.
 */
package com.dallara.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.waitFor;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dallara.mobile.databinding.ActivitySettingBindingImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.StandInServer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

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
    public void nickNameOfThreeLettersIsRefusedAndAValidOneIsSaved() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Cast to the generated binding class to reach its mboundView fields, which have no ids to
        // look them up by.
        ActivitySettingBindingImpl binding = (ActivitySettingBindingImpl) activity.binding;
        // Read before any edit, to show the refused name leaves the server unchanged.
        String oldName = UserManager.getInstance().getUserData().getUserInfo().getNickName();

        // Three letters are below the allowed length of 4 to 16, so no request is sent.
        editNickName(binding, "abc");
        assertEquals("昵称长度必须是4-16位", ShadowToast.getTextOfLatestToast());
        assertEquals(oldName, StandInServer.await(UserManager.getInstance()::refreshUserData).getUserInfo().getNickName());

        // Four characters, the shortest accepted length.
        editNickName(binding, "新的昵称");
        // The save answers off the main thread, so the toast is polled for.
        waitFor(() -> "昵称修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the binding apply the new name before mboundView3 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新的昵称", binding.mboundView3.getText().toString());
        assertEquals("新的昵称", StandInServer.await(UserManager.getInstance()::refreshUserData).getUserInfo().getNickName());
    }

    @Test
    public void bindPhoneBeforeTheUserDataHasLoadedOpensNothing() throws Exception {
        // With no user data loaded, the bind-phone entry has nothing to open.
        AccountTestSupport.forgetUserData();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((ActivitySettingBindingImpl) activity.binding).mboundView4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("bindPhone"));
    }

    private static void editNickName(ActivitySettingBindingImpl binding, String name) {
        // mboundView2 opens the nickname dialog, which becomes the latest dialog.
        binding.mboundView2.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input is found by type, since the test has no id for it.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the view itself when it matches, else the first match among
     * its children in order, else null; for a dialog the first EditText in the decor tree is
     * returned.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
