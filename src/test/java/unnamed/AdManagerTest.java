/*
 * Drives AdManager in a Robolectric activity: show() must build an engine URL carrying the user id
 * as one encoded parameter and size the WebView to the screen's short side, and destroy() must
 * take the benefit popup off the screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tuia.ad_base.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The user id reaches the engine page as one parameter, in a popup as wide as the portrait screen. */
    @Test
    public void popupShowsTheUsersEnginePageAcrossTheScreen() {
        AdManager manager = new AdManager("dallara-h5", "9001", "a b&c+d");
        manager.init(activity, null, null);
        manager.show();
        // Space, ampersand and plus become %20, %26 and %2B; a raw & would split the id into two
        // parameters.
        assertTrue(manager.getEngineUrl(), manager.getEngineUrl().contains("&userId=a%20b%26c%2Bd&"));
        assertEquals(ScreenUtils.getShortSide(), manager.getWebView().getLayoutParams().width);
    }

    @Test
    public void destroyDismissesTheBenefitPopupOfTheFullScreenStyle() {
        AdManager manager = new AdManager("dallara-h5", "9001");
        manager.init(activity, new FrameLayout(activity), null);
        // The popup is held before destroy so the checks see the same instance afterwards.
        BasePopupView benefit = manager.getBenefitPopup().q();
        manager.destroy();
        assertFalse(benefit.m());
        assertNull(benefit.getParent());
    }
}
