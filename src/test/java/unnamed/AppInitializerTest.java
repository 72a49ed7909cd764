/*
 * Checks that AppInitializer withholds the startup task until the protocol is agreed, runs it once
 * on agreement, and runs it at once on a later init.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void startupWaitsForTheProtocolAgreement() {
        AppInitializer initializer = AppInitializer.getInstance();
        int[] runs = {0};
        initializer.init(RuntimeEnvironment.getApplication(), () -> runs[0]++);
        // Idling the main looper runs every posted task, so a zero count means withheld, not
        // merely pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs[0]);

        initializer.onProtocolAgreed();
        assertEquals(1, runs[0]);

        // the next start remembers the agreement
        initializer.init(RuntimeEnvironment.getApplication(), () -> runs[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs[0]);
    }
}
