/*
 * Builds a MIME message whose multipart/related body nests a multipart/alternative part, parses
 * the top headers, and checks that splitting the root on its boundaries yields the nested tree
 * with each part's header read.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MultipartParserTest {
    @Test
    public void splitsNestedMultipartsOnTheirBoundaries() {
        // The inner boundary is given unquoted on a folded continuation line, unlike the quoted
        // outer one.
        String text = "Content-Type: multipart/related; boundary=\"outer\"\r\n\r\n"
                + "--outer\r\nContent-Type: multipart/alternative;\r\n boundary=inner\r\n\r\n"
                + "--inner\r\nContent-Type: text/plain\r\n\r\nhello\r\n"
                + "--inner\r\nContent-Type: text/html\r\n\r\n<p>hello</p>\r\n--inner--\r\n"
                + "--outer\r\nContent-Type: image/png\r\n\r\nPNG\r\n--outer--\r\n";
        MimePart root = new MimePart(text, null, HeaderParser.parse(text, 0, text.length(), true), 0, text.length());

        MultipartParser.splitMultipart(text, root);

        assertEquals(2, root.children.size());
        MimePart alternative = root.children.get(0);
        assertEquals(1, alternative.header.typeCode);
        assertEquals(2, alternative.children.size());
        assertEquals(0, root.children.get(1).header.typeCode);
    }
}
