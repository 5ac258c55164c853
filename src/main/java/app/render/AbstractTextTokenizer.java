/*
 * Walks the node stream from the given iterable one character at a time, grouping consecutive
 * characters of one class into segments and reporting them through the abstract hooks. Each
 * advance() call resumes from currentToken and pos and returns true when a segment has ended. It
 * skips everything while depth is above zero, which is between a type-22 node and its closing
 * type-23 or type-24 node, and everything under the last type-5 block. A type-8 node swaps in a
 * new Paragraph context, and a type-5 node clears the context on the next call.
 */
package app.render;

import pdf.ElementCache;
import pdf.PackedSize;

public abstract class AbstractTextTokenizer {
    public final ElementCache tokens;
    public Paragraph context;
    public DocumentNode currentToken;
    /**
     * Index of the current character inside a type-21 TextRun; it is reset to 0 whenever a new
     * node is read.
     */
    public int pos;
    /**
     * Group nesting level; content is skipped while this is positive.
     */
    public int depth;
    public boolean finished;
    /**
     * Most recent type-5 block; its descendants are skipped so a block is handled once.
     */
    public BlockNode lastToken;
    /**
     * Class of the character or node that ended the last segment: 1 word, 2 punctuation, 3 other,
     * 4 a type-8 node, 5 a type-5 block.
     */
    public int kind;
    /**
     * Class of the segment being built; 0 means no segment is open yet.
     */
    public int segmentKind = 0;
    /**
     * True after a digit and through any following kind-1 characters, so "1,5" keeps the comma in
     * the word while "a,b" makes it kind 3.
     */
    public boolean lastWasDigit;
    public Paragraph previousContext;

    public AbstractTextTokenizer(Iterable tokens2, Paragraph context2) {
        this.tokens = new ElementCache(tokens2.iterator());
        this.context = context2;
    }

    public void onTokenEnd() {
    }

    public void onGroupEnd() {
    }

    public abstract void onSegmentStart();

    public abstract void emitChar(char c);

    public abstract void emitPendingChar(char c);

    public boolean advance() {
        // Returns false only once the stream is exhausted and no segment was pending.
        if (!this.finished) {
            DocumentNode node = this.currentToken;
            if (node != null) {
                // The node that closed the previous segment takes effect only now, at the start of
                // the next one.
                if (node.getNodeType() == 8) {
                    this.previousContext = this.context;
                    this.context = (Paragraph) this.currentToken;
                }
                if (this.currentToken.getNodeType() == 5) {
                    this.previousContext = this.context;
                    this.context = null;
                }
                // The segment being opened inherits the kind of the character or node that closed
                // the last one.
                this.segmentKind = this.kind;
                onSegmentStart();
            }
            while (true) {
                DocumentNode token = this.currentToken;
                if (token == null || token.getNodeType() != 21 || this.pos >= ((TextRun) this.currentToken).text.length()) {
                    // Reached when there is no node yet, the node is not text, or the text run is
                    // used up.
                    if (this.tokens.moveNext()) {
                        this.currentToken = (DocumentNode) this.tokens.current;
                        this.pos = 0;
                        int c0 = this.currentToken.getNodeType();
                        if (c0 == 22) {
                            this.depth++;
                        } else if (c0 == 23) {
                            this.depth--;
                            onGroupEnd();
                        } else if (c0 == 24) {
                            // A field end without a separator only closes the depth it opened;
                            // otherwise depth is left as is.
                            if (!((FieldEndNode) this.currentToken).hasSeparator) {
                                this.depth--;
                            }
                            onGroupEnd();
                        }
                    } else {
                        this.finished = true;
                        // A segment still open at the end of the stream is reported once.
                        return this.segmentKind != 0;
                    }
                } else {
                    this.pos++;
                }
                if (this.depth > 0) {
                    continue;
                }
                BlockNode last = this.lastToken;
                if (last != null && this.currentToken.isDescendantOf(last)) {
                    continue;
                }
                int c02 = this.currentToken.getNodeType();
                // Only types 5, 8, 28 and text runs with a character left at pos reach the hooks.
                if (!(c02 == 5 || c02 == 8 || (c02 == 21 ? this.pos < this.currentToken.getText().length() : c02 == 28))) {
                    continue;
                }
                onTokenEnd();
                int c03 = this.currentToken.getNodeType();
                if (c03 == 5) {
                    this.kind = 5;
                    this.lastToken = (BlockNode) this.currentToken;
                    if (this.segmentKind != 0) {
                        return true;
                    }
                    // With no open segment the block is not a boundary, so scanning continues by
                    // recursion.
                    if (!advance()) {
                        return false;
                    }
                    return true;
                }
                if (c03 == 8) {
                    break;
                }
                if (c03 != 21) {
                    continue;
                }
                char charAt = ((TextRun) this.currentToken).text.charAt(this.pos);
                int i;
                // Char 30, the apostrophe, char 160, hyphens, letters and digits all count as word
                // characters.
                if (charAt == 30 || charAt == '\'' || charAt == 160) {
                    i = 1;
                } else if (charAt == ',' || charAt == '.') {
                    // a separator between digits stays part of the number
                    i = this.lastWasDigit ? 1 : 3;
                } else if (charAt == '-') {
                    i = 1;
                } else if (Character.isLetterOrDigit(charAt)) {
                    i = 1;
                } else if (PackedSize.isPunctuation(charAt)) {
                    i = 2;
                } else {
                    i = 3;
                }
                this.kind = i;
                if (this.kind != 1) {
                    this.lastWasDigit = false;
                } else if (Character.isDigit(charAt)) {
                    this.lastWasDigit = true;
                }
                int i2 = this.segmentKind;
                // Kind-1 and kind-2 segments run until the class changes, while kinds 3 to 5 end
                // at the next character. For example, "ab!" yields "ab", then "!".
                if (i2 == 1 ? this.kind != 1 : i2 == 2 ? this.kind != 2 : (i2 == 3 || i2 == 4 || i2 == 5)) {
                    // The character that starts the next segment goes to emitChar. The next call
                    // steps past it with pos++ without passing it again.
                    emitChar(charAt);
                    return true;
                }
                this.segmentKind = this.kind;
                emitPendingChar(charAt);
            }
            // A type-8 node ends the current segment like a separator of its own kind.
            this.kind = 4;
            this.lastWasDigit = false;
            if (this.segmentKind != 0) {
                return true;
            }
            if (!advance()) {
                return false;
            }
            return true;
        }
        return false;
    }
}
