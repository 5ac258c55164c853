/*
 * Runs a linear layout pass in its required order: parameters, item collection, overflow check,
 * scaling and placement. Two children are together too wide for the constraint, and the direction
 * runs from the right.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import pdf.MapUtil;
import pdf.ParameterList;
import rtf.LinearParams;

public class LinearLayoutPassTest {
    @Test
    public void overflowingChildrenShrinkAndRunFromTheRight() {
        LayoutHost host = new LayoutHost();
        host.area = new LayoutArea();
        LinearLayoutPass pass = new LinearLayoutPass(host);
        pass.context = new LinearParams();
        ParameterList params = new ParameterList();
        params.names.add("linDir");
        params.values.add("fromR");
        pass.applyParams(params);
        LayoutChild first = new LayoutChild();
        first.metrics = MapUtil.pack(100f, 20f);
        LayoutChild second = new LayoutChild();
        second.metrics = MapUtil.pack(100f, 40f);
        pass.children.add(first);
        pass.children.add(second);
        // The two widths of 100 add up to 200 against the 100 allowed, so the pass starts out
        // overflowing.
        pass.constraints = MapUtil.pack(100f, 50f);

        pass.collectItems();
        assertTrue(pass.isOverflowing());
        pass.scaleItems();
        assertFalse(pass.isOverflowing());
        pass.placeNodes();

        // The x coordinate is read from the low 32 bits of the packed position. Running from the
        // right, the first child takes x 50 and the second x 0, which fits both widths scaled from
        // 100 down to 50.
        assertEquals(50f, Float.intBitsToFloat((int) first.position), 0f);
        assertEquals(10f, MapUtil.getY(first.position), 0f);
        assertEquals(0f, Float.intBitsToFloat((int) second.position), 0f);
    }
}
