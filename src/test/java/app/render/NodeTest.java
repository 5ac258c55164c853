/*
 * Checks that a deep cloneNode of a Run copies its attached box instead of sharing it, and that
 * the copy's run state targets the copy.
 */
package app.render;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NodeTest {
    @Test
    public void copySharesNeitherBoxesNorRunStateWithTheOriginal() {
        Run run = new Run(null, "a");
        Run box = new Run(null, "b");
        run.attach(box);
        run.getRunState();

        Node copy = run.cloneNode(true);

        assertNotSame(box, copy.firstChild);
        assertSame(copy, copy.getRunState().target);
    }
}
