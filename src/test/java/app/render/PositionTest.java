/*
 * Checks that currentHash gives back the font whose name setFontName last set.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PositionTest {
    @Test
    public void currentHashReturnsFontSetByName() {
        Position position = new Position();
        position.setFontName("Consolas");

        assertEquals("Consolas", position.currentHash().name);
    }
}
