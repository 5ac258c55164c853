/*
 * toLowerCase must change only the capitals, keeping the space and the lower-case c.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharactersTest {
    @Test
    public void lowerCaseKeepsEveryCharacter() {
        assertEquals("abc d", Characters.of("ABc D").toLowerCase().text());
    }
}
