/*
 * Builds two formula nodes by hand and checks the guide text that emitOps writes for them into an
 * ImageList.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import pdf.ImageList;
import pdf.IntKeyHashMap;
import pdf.SlotTable;

public class FormulaBuilderTest {
    @Test
    public void shapeFormulasBecomeGuides() {
        FormulaNode min = FormulaBuilder.newNode(4, -5, 70000, 0);
        // product of formula 0 (a reference, bit 0x20) and the literals 2 and 3
        FormulaNode product = FormulaBuilder.newNode(1, 1024, 2, 3);
        product.flags = 0x20;
        FormulaBuilder builder = new FormulaBuilder();
        builder.nodes = new FormulaNode[] {min, product};
        builder.operandMap = new IntKeyHashMap();
        builder.slotMap = new SlotTable();
        ImageList guides = new ImageList();

        builder.emitOps(null, guides, 1, 0);

        assertEquals(2, guides.size);
        // Operands print as unsigned 16-bit values: -5 becomes 65531, and 70000 becomes 4464,
        // which is 70000 - 65536.
        assertEquals("min 65531 4464", ((FormulaOp) guides.get(0, null)).text);
        // With the reference flag set, the first operand prints as T0 instead of 1024.
        assertEquals("*/ T0 2 3", ((FormulaOp) guides.get(1, null)).text);
    }
}
