/*
 * Checks the reading timer of WebViewActivity under Robolectric's paused main looper. open starts
 * the activity with a URL and a requested time, then calls the WebView client's onPageFinished by
 * hand, since no page is fetched. The first test shows that time while paused is not counted in
 * the duration returned on back; the second that destroying the page early leaves no timer message
 * queued.
 */
package com.dallara.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String URL = "http://127.0.0.1/page";

    /** The page, loaded, with the time it asks for (-1: none). */
    private static ActivityController<WebViewActivity> open(long time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, URL).putExtra(WebViewActivity.EXTRA_TIME, time);
        // setup() resumes the activity; the binding's WebView is then in place for the client
        // call.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView webView = controller.get().binding.webView;
        // The shadow gives the client the activity installed, so calling it stands for the page
        // finishing loading.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        return controller;
    }

    @Test
    public void theTimeUpToAPauseCountsAndTheTimeAwayDoesNot() {
        // -1 asks for no time, so only the measured duration matters.
        ActivityController<WebViewActivity> controller = open(-1L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause();
        // These 5 seconds pass while paused and must not count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back ends the page and puts the duration into the result intent.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // 3 seconds before the pause plus 1 after the resume: 3000 + 1000 = 4000 ms.
        assertEquals(4000L, shadowOf(controller.get()).getResultIntent().getLongExtra(WebViewActivity.EXTRA_DURATION, 0L));
    }

    @Test
    public void theTimerStopsWhenThePageIsDestroyedBeforeItsTime() {
        // A requested 10000 ms, of which only 1 second passes before the page is destroyed.
        ActivityController<WebViewActivity> controller = open(10000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop().destroy();
        // No MSG_TIMER left in the handler means destroy removed the pending tick.
        assertFalse(controller.get().timerHandler.hasMessages(WebViewActivity.MSG_TIMER));
    }
}
