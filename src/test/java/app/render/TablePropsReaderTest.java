/*
 * Reads a table property element into LayoutProps. It checks the width with its type, the
 * alignment, the indent, the row band size and the top border, and an unknown border child is
 * passed over.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import org.junit.Test;

public class TablePropsReaderTest {
    @Test
    public void readsWidthAlignmentIndentAndBorders() {
        String xml = "<w:tblPr xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
                + "<w:tblW w:w=\"2500\" w:type=\"pct\"/><w:jc w:val=\"center\"/><w:tblInd w:w=\"120\" w:type=\"dxa\"/>"
                + "<w:tblBorders><w:top w:val=\"double\" w:sz=\"4\" w:color=\"FF0000\"/><w:bogus/></w:tblBorders>"
                + "<w:tblStyleRowBandSize w:val=\"2\"/></w:tblPr>";
        ParserState parser = new ParserState(new StringReader(xml));
        LayoutProps props = new LayoutProps();
        TablePropsReader.applyTableProperties(props, new DocumentReader(parser, null, null, new StyleSheet()), true);

        Measure width = (Measure) props.getOwn(4230);
        assertEquals(2500, width.value);
        assertEquals(3, width.type);
        assertEquals(1, props.get(4010));
        // The row band size is stored as a long, hence 2L.
        assertEquals(2L, props.get(4500));
        assertEquals(120, props.getBorderWidth());
        BorderStyle top = (BorderStyle) props.getOwn(4050);
        assertEquals(3, top.id);
        assertEquals(4, top.width);
        // The color FF0000 gives a red component of 255.
        assertEquals(255, top.color.getRed());
    }
}
