/*
 * Checks the walk over a layer with nodes flagged 4. Leaf image shapes move into a new first layer
 * as copies, the source layer is returned second, and flagged and plain nodes stay in the source
 * in their order.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import pdf.ImageShape;
import pdf.Layer;
import pdf.Node;

public class TreeVisitorTest {
    @Test
    public void walkSplitsMarkedNodesFromLeafShapes() {
        Layer source = new Layer();
        Node marked = new Node();
        marked.flags = 4;
        ImageShape image = new ImageShape(0L, 0L, new byte[0], "picture");
        source.add(marked);
        source.add(image);

        Layer[] parts = TreeVisitor.applyWalk(4, source);

        assertEquals(1, parts[0].children.size());
        assertTrue(parts[0].children.get(0) instanceof ImageShape);
        // The image in the new layer is a different object from the one taken out of the source.
        assertNotSame(image, parts[0].children.get(0));
        assertSame(source, parts[1]);
        // Only the marked node is left, so the image was removed from the source.
        assertEquals(1, source.children.size());
        assertSame(marked, source.children.get(0));
    }

    @Test
    public void walkLeavesMarkedNodesInTheirPlace() {
        Layer source = new Layer();
        Node marked = new Node();
        marked.flags = 4;
        Node plain = new Node();
        source.add(marked);
        source.add(plain);

        TreeVisitor.applyWalk(4, source);

        assertSame(marked, source.children.get(0));
        assertSame(plain, source.children.get(1));
    }
}
