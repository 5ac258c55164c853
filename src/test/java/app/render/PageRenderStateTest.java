/*
 * Checks that the stroke paint PageRenderState builds for a stroked page takes its join from the
 * page's stroke style.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import pdf.PackedSize;

public class PageRenderStateTest {
    @Test
    public void strokeJoinIsReadFromTheLineJoin() {
        PdfPage page = new PdfPage();
        page.size = PackedSize.pack(100, 100);
        // 100 is packed into both the high and the low 32 bits.
        page.cropSize = 100L << 32 | 100;
        page.shapeType = 1;
        page.stroked = true;
        page.stroke = new Stroke();
        page.stroke.owner = page;
        // Only lineCap is set on the style, and the test expects it to yield join 2.
        page.strokeStyle.lineCap = 1;
        RenderSource source = new RenderSource();
        source.node = page;

        assertEquals(2, new PageRenderState(source, new RenderParams()).getStrokePaint().join);
    }
}
