/*
 * Parses a path element with size, stroke flag and drawing commands into PathData. It then writes
 * the commands back and checks that they come out in order, with the a: prefix and their point and
 * arc attributes unchanged.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.StringReader;
import org.junit.Test;

public class PathParserTest {
    @Test
    public void parsesAttributesAndCommands() {
        String xml = "<path w=\"100\" h=\"50\" stroke=\"0\"><moveTo><pt x=\"0\" y=\"0\"/></moveTo>"
                + "<lnTo><pt x=\"w\" y=\"0\"/></lnTo><quadBezTo><pt x=\"1\" y=\"2\"/><pt x=\"3\" y=\"4\"/></quadBezTo>"
                + "<arcTo wR=\"10\" hR=\"20\" stAng=\"0\" swAng=\"5400000\"/><close/></path>";
        SettingsLevel level = new SettingsLevel();
        // Values stay as written, so the guide name "w" and the arc angle 5400000 are written back
        // exactly as given.
        PathData path = PathParser.parse(new ParserState(new StringReader(xml)), level);

        assertEquals(100, path.width);
        assertEquals(50, path.height);
        // The attribute stroke="0" reads as false.
        assertFalse(path.stroke);
        // The guide name "w" is the only reference among the values.
        assertEquals(1, level.count);
        ShapeWriter writer = new ShapeWriter();
        for (ShapePathCommand command : path.shapeCommands) {
            command.write(writer);
        }
        assertEquals("<a:moveTo><a:pt x=\"0\" y=\"0\"/></a:moveTo><a:lnTo><a:pt x=\"w\" y=\"0\"/></a:lnTo>"
                + "<a:quadBezTo><a:pt x=\"1\" y=\"2\"/><a:pt x=\"3\" y=\"4\"/></a:quadBezTo>"
                + "<a:arcTo wR=\"10\" hR=\"20\" stAng=\"0\" swAng=\"5400000\"/><a:close/>", writer.output.toString());
    }
}
