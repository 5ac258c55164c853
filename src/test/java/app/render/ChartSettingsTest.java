/*
 * Checks when ChartSettings.isValid turns true. It stays false for fresh settings and after
 * setValue(6, ","), and turns true for a copy given setValue(11, true). A copy made after an
 * extension entry is added is valid too.
 */
package app.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import pdf.ExtensionList;

public class ChartSettingsTest {
    @Test
    public void detectsChangesFromTheDefaults() {
        ChartSettings settings = new ChartSettings(null, (PartWriter) null);
        assertFalse(settings.isValid());
        settings.setValue(6, ",");
        assertFalse(settings.isValid());
        ChartSettings copy = settings.copy();
        copy.setValue(11, true);
        assertTrue(copy.isValid());
        // The original stays false, so a change to the copy does not reach it.
        assertFalse(settings.isValid());
    }

    @Test
    public void onlyUnknownExtensionsCount() {
        ChartSettings settings = new ChartSettings(null, (PartWriter) null);
        settings.setSubOption(1, false);
        assertFalse(settings.isValid());
        ExtensionList extensions = (ExtensionList) settings.getValue(19);
        extensions.add(new ExtensionEntry("{0000}", null), false, "{0000}");
        assertTrue(settings.copy().isValid());
    }
}
