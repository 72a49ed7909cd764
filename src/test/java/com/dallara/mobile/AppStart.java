/*
 * Launches the app as one Robolectric test and records where it lands. start opens each activity
 * from its intent's component class, findText finds the agree button in the protocol dialog by its
 * string, and collectTexts walks the final window for visible texts. Posted work runs only as the
 * main looper is idled, so the loop below advances that looper by hand.
 */
package com.dallara.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallara.mobile.view.ProtocolDialogFragment;
import com.dalneno.adSdk.request.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;
import appserver.AppServer;
import unnamed.StandInServer;

/**
 * The start command (README): `mvn -B -q test -Dtest=AppStart -Dapp.start=true`. Starts the app
 * server and ad server stand-ins on this machine, starts the app under Robolectric from the
 * manifest's launcher intent, agrees to the privacy protocol, follows the activities the app starts,
 * and writes a PNG of the screen it reaches and the texts on it to target/app-start/. Without
 * -Dapp.start=true it does nothing (surefire's default run does not pick it up by name either).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case;
        // otherwise the test passes without doing anything.
        if (!Boolean.getBoolean("app.start")) {
            return;
        }
        AppServer server = StandInServer.start();
        AdServer adServer = AdServer.start(0);
        // The ad server's URL goes into a system property before the app starts, so the app's
        // first ad requests reach it.
        System.setProperty(AdRequest.AD_SERVER_URL_PROPERTY, adServer.url());
        Context context = RuntimeEnvironment.getApplication();
        // the permissions the manifest asks for, as the install and the user in the settings grant them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(intent);
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProtocolDialogFragment) {
                // The dialog must hold a view whose text equals the protocol_agree string;
                // otherwise findText returns null.
                View agree = findText(((ProtocolDialogFragment) fragment).binding.getRoot(),
                        context.getString(R.string.protocol_agree));
                agree.performClick();
            }
        }
        // follow the started activities (the launcher hands over after its splash ad) until the
        // screen settles: no new activity for 3 s
        Class<?> launcher = activity.getClass();
        // The whole run is capped at 60 s; the loop goes on while still on the launcher or within
        // 3 s of the last start, so a launcher that never hands over ends at the cap.
        long deadline = System.currentTimeMillis() + 60000;
        long settled = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < deadline
                && (activity.getClass() == launcher || System.currentTimeMillis() < settled)) {
            // Each pass advances the main looper's clock by 100 ms, then sleeps 20 ms of real time
            // so that work on other threads, such as the servers, can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // getNextStartedActivity removes the intent from the shadow's queue, so each start is
            // followed once; only the current activity's starts are watched.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
                settled = System.currentTimeMillis() + 3000;
            }
        }

        View root = activity.getWindow().getDecorView();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at the display's pixel size makes the view tree match the
        // bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/app-start").getAbsoluteFile();
        dir.mkdirs();
        File png = new File(dir, "screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        // The first line of screen.txt names the activity reached; the texts follow in depth-first
        // view order.
        texts.add("activity: " + activity.getClass().getName());
        collectTexts(root, texts);
        File txt = new File(dir, "screen.txt");
        Files.write(txt.toPath(), texts, StandardCharsets.UTF_8);
        server.stop();
        adServer.stop();
        System.out.println("screen of " + activity.getClass().getSimpleName() + ": " + png + " (texts: " + txt + ")");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; the class is loaded by name and asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the returned activity is on
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View findText(View view, String text) {
        // contentEquals compares against the view's CharSequence, so styled text matches too; the
        // first hit in depth-first order wins, and null means none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks the ancestors, so a hidden view's whole subtree is skipped; empty
        // texts are left out below.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
