/*
 * Character-level parts of an HTML tokenizer that share one CharReader. A tag is built in
 * tempBuffer and the pending attribute buffers, then packed into pendingToken. Text and decoded
 * character references go to output. startToken must come before each tag so the flags and the
 * attribute list start fresh, and emitToken flushes the last attribute before packing. readRcdata
 * reads text up to an end tag that matches lastStartTag, and parseConditional evaluates a
 * bracketed condition against the tree builder, both using mark and rewind to give back input they
 * do not take.
 */
package app.render;

import pdf.ListUtil;
import pdf.Strings;
import pdf.TextSource;

public final class HtmlTokenizer
{
    public int state;
    public CharReader reader;
    public TreeBuilder tree;
    public StringBuilder output;
    public Markup.Token pendingToken;
    public String lastStartTag;
    public StringBuilder tempBuffer;
    public StringBuilder pendingName;
    public StringBuilder pendingValue;
    public boolean endTag;
    public boolean selfClosingFlag;
    public AttributeList attributes;

    /**
     * Only space, tab, line feed and form feed count; carriage return is not in the set.
     */
    public static boolean isWhitespace(final char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\f';
    }

    /**
     * Peeks s.length() characters and consumes them only when regionMatches with mode 6 accepts
     * them; on a miss the reader stays put. consumeExact does the same with exact equality.
     */
    public final boolean consumeIfMatches(final String s) {
        if (Strings.regionMatches(6, this.reader.peek(s.length()), s)) {
            this.reader.advance(s.length());
            return true;
        }
        return false;
    }

    public final boolean consumeExact(final String s) {
        if (Strings.equalsExact(this.reader.peek(s.length()), s)) {
            this.reader.advance(s.length());
            return true;
        }
        return false;
    }

    /**
     * Resets the tag-name buffer, both flags and the attribute list, but leaves pendingName and
     * pendingValue unchanged.
     */
    public final void startToken(final boolean endTag) {
        this.tempBuffer.setLength(0);
        this.endTag = endTag;
        this.selfClosingFlag = false;
        this.attributes = new AttributeList();
    }

    /**
     * The flush comes first so an attribute still being built gets into this token. The node
     * stores the name in text, the end-tag flag in hidden, the self-closing flag in enabled and
     * the attributes in style. The next startToken makes a new list instead of clearing this one.
     */
    public final void emitToken() {
        this.flushPending();
        final String string = this.tempBuffer.toString();
        final boolean endTag = this.endTag;
        final boolean selfClosingFlag = this.selfClosingFlag;
        final AttributeList attributes = this.attributes;
        final StyledNode styledNode = new StyledNode(3, 4);
        styledNode.text = string;
        styledNode.hidden = endTag;
        styledNode.enabled = selfClosingFlag;
        styledNode.style = attributes;
        this.pendingToken = styledNode;
    }

    /**
     * An attribute is added only when its name is non-empty, and then both buffers are cleared for
     * the next attribute.
     */
    public final void flushPending() {
        final StringBuilder pendingName = this.pendingName;
        if (pendingName.length() > 0) {
            this.attributes.add(new Attribute(pendingName.toString(), this.pendingValue.toString()));
            pendingName.setLength(0);
            this.pendingValue.setLength(0);
        }
    }

    /**
     * Decodes the character reference after an ampersand and returns its text, or "&" when nothing
     * matches. The reader's lookahead picks the case. Whitespace, '&', '<' or end of input take
     * nothing, '#' reads a numeric reference, and any other character starts a named lookup. The
     * flag b applies the attribute rule to named references.
     */
    public final String consumeCharRef(final boolean b) {
        final CharReader reader = this.reader;
        final char next = reader.next;
        String s = "";
        if (next != '\t' && next != '\n' && next != '\f' && next != ' ') {
            int i = 0;
            if (next != '#') {
                if (next != '&' && next != '<' && next != '\uffff') {
                    final StringBuilder sb = new StringBuilder();
                    final LayoutTracker mark = reader.mark();
                    // mark2 starts at the same spot as mark and moves to the end of the longest
                    // name that gave a non-empty value, so with no match the rewind below puts the
                    // reader back where it began.
                    LayoutTracker mark2 = reader.mark();
                    String s2 = "";
                    boolean b2 = false;
                    // Each pass reads one more character into sb and looks it up; the loop ends
                    // when the lookup reports found or the input runs out.
                    while (!CharRefs.TABLE.lookup(sb.toString()).found) {
                        reader.advance(1);
                        final char current = reader.current;
                        if (current == '\uffff') {
                            break;
                        }
                        sb.append(current);
                        final String value = CharRefs.TABLE.lookup(sb.toString()).value;
                        if (value.length() <= 0) {
                            continue;
                        }
                        // Records whether this match ended with a semicolon.
                        b2 = (reader.current == ';');
                        s2 = value;
                        mark2 = reader.mark();
                    }
                    reader.rewind(mark2.layout);
                    // With b set, a match without a semicolon that is followed by a letter, digit
                    // or '=' is undone, and the ampersand stays literal.
                    if (b && !b2 && (Strings.isAlphanumeric(reader.next) || reader.next == '=')) {
                        reader.rewind(mark.layout);
                    } else {
                        s = s2;
                    }
                }
            } else {
                final LayoutTracker mark3 = reader.mark();
                reader.advance(1);
                int n;
                // Digits build up in n, as decimal or, after x or X, as hex, while i counts them.
                if (reader.next != 'x' && reader.next != 'X') {
                    n = 0;
                    while (Strings.isDecimalDigit(reader.next)) {
                        ++i;
                        reader.advance(1);
                        // stop accumulating once past the highest code point
                        if (n <= 1114111) {
                            // Since n stops growing once it passes 1114111, it never exceeds
                            // 1114111 * 10 + 9 = 11141119, so no digit run can overflow an int.
                            // For example, &#65; gives 6 * 10 + 5 = 65.
                            n = n * 10 + (reader.current - 48);
                        }
                    }
                } else {
                    reader.advance(1);
                    n = 0;
                    while (Strings.isHexDigit(reader.next)) {
                        ++i;
                        reader.advance(1);
                        if (n <= 1114111) {
                            // The same cap holds in hex, where n is at most (1114111 << 4) + 15 =
                            // 17825791.
                            n = (n << 4) + Strings.hexValue(reader.current);
                        }
                    }
                }
                if (reader.next == ';') {
                    reader.advance(1);
                }
                // With no digits the reader rewinds to before the '#', s stays empty and the
                // method returns "&".
                if (i == 0) {
                    reader.rewind(mark3.layout);
                }
                else if (n != 0 && (n < 55296 || n > 57343) && n <= 1114111) {
                    // C1 control range uses its replacement table
                    if (n >= 128 && n <= 159) {
                        // For this range the index n - 128 runs from 0 to 31.
                        s = CharRefs.C1[n - 128];
                    }
                    else {
                        s = Strings.codePointToString(n);
                    }
                }
                else {
                    // Zero, the surrogate range 55296 to 57343 and values above 1114111 all decode
                    // to U+FFFD.
                    s = Strings.repeatChar('\ufffd', 1);
                }
            }
        }
        if (s.length() > 0) {
            return s;
        }
        return "&";
    }

    /**
     * Copies text into output until it meets an end tag whose lowercased name equals lastStartTag,
     * then rewinds so the caller reads that tag again; b turns on character-reference decoding.
     * State n is 0 for text, 1 after '<', 2 after "</" and 3 inside the name. sb holds the
     * lowercase name and sb2 the raw spelling for copying back.
     */
    public final void readRcdata(final boolean b) {
        final StringBuilder sb = new StringBuilder();
        final StringBuilder sb2 = new StringBuilder();
        LayoutTracker mark = null;
        int n = 0;
        final StringBuilder output = this.output;
        final CharReader reader = this.reader;
        while (true) {
            final char current = reader.current;
            // End of input stops the method only in text state. In the other states the half-read
            // "<", "</" or name is written out first, and the end is met again in state 0.
            if (current == '\uffff' && n == 0) {
                reader.reconsume();
                return;
            }
            if (current == '<') {
                reader.reconsume();
                // This mark is where a matching end tag rewinds to, so the tag never lands in
                // output.
                mark = reader.mark();
                reader.advance(1);
            }
            final int n2 = 1;
            int n3 = 0;
            final int n4 = 0;
            switch (n) {
                default: {
                    n3 = n4;
                    break;
                }
                case 0: {
                    char c = reader.current;
                    switch (c) {
                        default: {
                            char c2 = c;
                            if (c == '\0') {
                                c2 = '\ufffd';
                            }
                            output.append(c2);
                            break;
                        }
                        case '&': {
                            if (b) {
                                output.append(this.consumeCharRef(false));
                                break;
                            }
                            output.append('&');
                            break;
                        }
                        case '<': {
                            n3 = n2;
                            break;
                        }
                    }
                    break;
                }
                case 1: {
                    if (reader.current == '/') {
                        sb2.setLength(0);
                        n3 = 2;
                        break;
                    }
                    output.append('<');
                    // reconsume, together with the advance at the end of the loop, makes the next
                    // pass read this same character in state 0.
                    reader.reconsume();
                    break;
                }
                case 2: {
                    if (Strings.isAsciiLetter(reader.current)) {
                        sb.setLength(0);
                        sb.append(Strings.toLowerAscii(reader.current));
                        sb2.append(reader.current);
                        n3 = 3;
                        break;
                    }
                    output.append("</");
                    reader.reconsume();
                    break;
                }
                case 3: {
                    if (Strings.isAsciiLetter(reader.current)) {
                        sb.append(Strings.toLowerAscii(reader.current));
                        sb2.append(reader.current);
                        n3 = 3;
                        break;
                    }
                    // A name ends at whitespace, '/' or '>'. For example, with lastStartTag
                    // "title", "x</b></TITLE>" copies "x</b>" and stops before "</TITLE>".
                    if (isAttrNameEnd(reader.current) && Strings.equalsExact(sb.toString(), this.lastStartTag)) {
                        reader.rewind(mark.layout);
                        return;
                    }
                    // On a mismatch the raw spelling goes back out after "</" so its case is kept,
                    // and the ending character is reread as text.
                    ListUtil.appendTo(output.append("</"), sb2.toString());
                    sb2.setLength(0);
                    sb.setLength(0);
                    reader.reconsume();
                    n3 = n4;
                    break;
                }
            }
            reader.advance(1);
            n = n3;
        }
    }

    /**
     * Looks for "[if", gathers the characters up to "]>" and evaluates them as a condition against
     * the tree builder. It returns 0 when there is no "[if" or no closing "]>", 1 when the text
     * fails to parse, 2 when the condition is false and 3 when it is true.
     */
    public final int parseConditional() {
        final CharReader reader = this.reader;
        final LayoutTracker mark = reader.mark();
        int result = 0;
        if (this.consumeIfMatches("[if")) {
            final StringBuilder sb = new StringBuilder();
            reader.advance(1);
            while (reader.current != '\uffff') {
                if (reader.current == ']') {
                    reader.advance(1);
                    if (reader.current == '>') {
                        result = 1;
                        break;
                    }
                    // A ']' that is not followed by '>' stays part of the condition text.
                    reader.reconsume();
                }
                char c = reader.current;
                if (c == '\0') {
                    c = '\ufffd';
                }
                sb.append(c);
                reader.advance(1);
            }
            if (reader.current == '\uffff') {
                reader.reconsume();
            }
            if (result != 0) {
                final String string = sb.toString();
                final ConditionalParser conditionalParser = new ConditionalParser();
                final TextSource source = new TextSource(string);
                conditionalParser.source = source;
                ConditionalExpr expr;
                int status;
                try {
                    conditionalParser.parse();
                    expr = conditionalParser.result();
                    status = conditionalParser.state.status;
                }
                finally {
                    // The source is closed even when parsing throws.
                    source.close();
                }
                // A non-zero parser status throws away any result, so bad syntax returns 1.
                if (status != 0) {
                    expr = null;
                }
                conditionalParser.source = null;
                if (expr != null) {
                    if (expr.evaluate(this.tree)) {
                        result = 3;
                    }
                    else {
                        result = 2;
                    }
                }
            }
        }
        // only a matching condition keeps the consumed input
        if (result != 3) {
            reader.rewind(mark.layout);
        }
        return result;
    }

    public static boolean isAttrNameEnd(final char c) {
        return isWhitespace(c) || c == '/' || c == '>';
    }

    /**
     * Reads a quoted attribute value after skipping whitespace; n is 0 before a quote, 1 inside
     * double quotes and 2 inside single quotes. A closing quote returns the text with true. Any
     * other opening character is pushed back and gives (null, false), which leaves unquoted values
     * to the caller. End of input or '>' stops the scan in every state: before a quote the result
     * is (null, true), and inside one it is the text so far with false.
     */
    public final AttrValue readAttrValue() {
        String s = null;
        boolean b = false;
        StringBuilder sb = null;
        int n = 0;
        CharReader reader;
        while (true) {
            reader = this.reader;
            final char current = reader.current;
            if (current == '\uffff' || current == '>') {
                break;
            }
            if (n != 0) {
                if (n != 2) {
                    if (current == '\"') {
                        return new AttrValue(sb.toString(), true);
                    }
                    char c = current;
                    if (current == '\0') {
                        c = '\ufffd';
                    }
                    sb.append(c);
                }
                else {
                    if (current == '\'') {
                        return new AttrValue(sb.toString(), true);
                    }
                    char c2 = current;
                    if (current == '\0') {
                        c2 = '\ufffd';
                    }
                    sb.append(c2);
                }
            }
            else if (!isWhitespace(current)) {
                final char current2 = reader.current;
                if (current2 != '\"') {
                    if (current2 != '\'') {
                        reader.reconsume();
                        return new AttrValue(null, false);
                    }
                    sb = new StringBuilder();
                    n = 2;
                }
                else {
                    sb = new StringBuilder();
                    n = 1;
                }
            }
            reader.advance(1);
        }
        reader.reconsume();
        if (sb != null) {
            s = sb.toString();
        }
        if (n == 0) {
            b = true;
        }
        return new AttrValue(s, b);
    }
}
