/*
 * Checks that the splash activity starts Home. It then clicks each tab and checks that a control
 * belonging to that tab's fragment is shown while the other two tabs' controls are not.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher opens Home, whose three tabs each show their own fragment. */
    @Test
    public void launcherOpensHomeWithThreeTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        // Each pair holds a tab button and a control found only in that tab's fragment.
        int[][] tabControls = {{R.id.tvPlay, R.id.ivCtr}, {R.id.tvFile, R.id.llOne}, {R.id.tvAlbum, R.id.ivAddMenu}};
        for (int[] tab : tabControls) {
            home.findViewById(tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int[] other : tabControls) {
                // other == tab compares the pair arrays by reference, so exactly one control is
                // expected to be shown on each pass.
                assertEquals(other == tab, home.findViewById(other[1]).isShown());
            }
        }
    }
}
