/*
 * Pins the default font index of CharacterDefaults.INSTANCE at 3.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharacterDefaultsTest {
    @Test
    public void defaultFontIndexIsThree() {
        assertEquals(3, CharacterDefaults.INSTANCE.getFontIndex());
    }
}
