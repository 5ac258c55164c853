/*
 * Checks that setBottomChar stores the character under attribute id 15190, where getAttribute
 * finds it.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathGrowPropertyTest {
    @Test
    public void closingCharacterIsStoredUnderTheEndId() {
        DelimiterElement delimiter = new DelimiterElement();
        delimiter.setBottomChar(']');
        assertEquals(']', delimiter.getAttribute(15190));
    }
}
