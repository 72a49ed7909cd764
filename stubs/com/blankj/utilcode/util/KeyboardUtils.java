package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the utility library's keyboard helper, with the members the project calls:
 * a(Activity) hides the soft input, registerSoftInputChangedListener reports the keyboard height
 * on each change (0 once it is gone), and b(Activity) removes that listener.
 */
public final class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static final Map<View, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    private KeyboardUtils() {
    }

    public static void a(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void registerSoftInputChangedListener(Activity activity,
            final OnSoftInputChangedListener listener) {
        b(activity);
        final View decor = activity.getWindow().getDecorView();
        final int[] last = {0};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int height = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(decor, layoutListener);
    }

    public static void b(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(decor);
        if (layoutListener != null) {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
