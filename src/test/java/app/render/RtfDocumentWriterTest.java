/*
 * Builds a small tree holding a text run and a math node and writes it as RTF to a byte buffer. It
 * checks the header, the escaping of braces and a non-ASCII letter, the math group, and that the
 * braces balance.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class RtfDocumentWriterTest {
    @Test
    public void writesEscapedTextAndClosesEveryGroup() {
        W_2 doc = new W_2();
        I2_2 section = new I2_2();
        doc.appendChild(section);
        f_2 body = new f_2();
        section.appendChild(body);
        q2_2 paragraph = new q2_2();
        body.appendChild(paragraph);
        E2_2 run = new E2_2(doc);
        run.f = "a{b}\u00e9";
        run.d.v(40, Boolean.TRUE);
        paragraph.appendChild(run);
        n2_2 math = new n2_2();
        paragraph.appendChild(math);

        pdf.Gl out = new pdf.Gl(0);
        new RtfDocumentWriter(0).B(new To(doc, out, "", new o2_2(0)));
        // ISO-8859-1 maps each byte to one char, so the checks see the raw output bytes.
        String rtf = new String(out.o(), StandardCharsets.ISO_8859_1);

        assertTrue(rtf, rtf.startsWith("{\\rtf1\\ansi\\ansicpg1252"));
        assertTrue(rtf, rtf.contains("{\\b a\\{b\\}\\'e9}"));
        assertTrue(rtf, rtf.contains("{\\mmath{\\*\\moMath}}"));
        // The scan skips the character after each backslash, so escaped braces such as \{ do not
        // change the depth.
        int depth = 0;
        for (int i = 0; i < rtf.length(); i++) {
            char c = rtf.charAt(i);
            if (c == '\\') {
                i++;
            } else {
                depth += c == '{' ? 1 : c == '}' ? -1 : 0;
            }
        }
        assertEquals(0, depth);
    }
}
