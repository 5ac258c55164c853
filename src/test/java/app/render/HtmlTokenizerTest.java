/*
 * Checks that reading RCDATA decodes character references and keeps all other text, even an
 * unrelated end tag, until the end tag that matches the last start tag, compared without case.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlTokenizerTest {
    @Test
    public void readsRcdataUpToTheMatchingEndTag() {
        HtmlTokenizer tokenizer = new HtmlTokenizer();
        tokenizer.reader = new CharReader("a &lt; b &#x41;&copy </b></TITLE>rest");
        tokenizer.output = new StringBuilder();
        tokenizer.lastStartTag = "title";
        tokenizer.readRcdata(true);
        // The named reference with no semicolon is still decoded, and the lowercase "</b>" stays
        // as text because it does not match "title".
        assertEquals("a < b A\u00a9 </b>", tokenizer.output.toString());
        // The reader stops one character before the end tag, as the callers advance first.
        tokenizer.reader.advance(1);
        assertEquals("</TITLE>rest", tokenizer.reader.peek(12));
    }
}
