/*
 * Drives Home's settings button into SettingsActivity. It checks that the settings list shows a
 * non-empty about title and holds two rows, and that the back button finishes the screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import flc.ast.activity.SettingsActivity;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Home's settings button opens the about rows; its back button closes the screen. */
    @Test
    public void settingsOpenFromHomeAndListTheAboutRows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivSettings).performClick();
        // Device.next yields the SettingsActivity that the click started.
        SettingsActivity settings = Device.next(SettingsActivity.class);

        ViewGroup list = settings.findViewById(R.id.rvSettings);
        assertTrue(((TextView) list.findViewById(R.id.tvAboutTitle)).getText().length() > 0);
        // The count of two comes from the adapter reached through the data binding, not from the
        // views that were laid out.
        assertEquals(2, settings.mDataBinding.rvSettings.getAdapter().getItemCount());
        settings.findViewById(R.id.ivSettingsBack).performClick();
        assertTrue(settings.isFinishing());
    }
}
