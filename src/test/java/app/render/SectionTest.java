/*
 * Checks that deep-copying a section that has only a header leaves the copy's body null and gives
 * the copy its own header object instead of sharing it.
 */
package app.render;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SectionTest {
    @Test
    public void sectionWithoutBodyCopiesItsHeader() {
        Section section = new Section(new Document(), 0);
        section.getOrCreateHeader();

        Section copy = section.deepCopy();

        assertNull(copy.body);
        assertNotSame(section.header, copy.header);
    }
}
