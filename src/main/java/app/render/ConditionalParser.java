/*
 * A recursive-descent parser that first drains source into a string and then parses it, moving pos
 * forward as it goes. parseOr calls parseAnd, which calls parseTerm, so & binds tighter than | and
 * both group left to right. A failing step returns null and the null passes up, so parse records
 * status 1 and leaves result null. Set source, call parse, then read state.status and result().
 */
package app.render;

import java.io.IOException;
import pdf.TextSource;

/**
 * Parses the condition of a conditional comment from source: or (|) of and (&) of terms, where a
 * term is !term, (condition) or [lt|lte|gt|gte] feature [version].
 */
public final class ConditionalParser {
    public TextSource source;
    public final State state = new State();
    private String text;
    private int pos;
    private ConditionalExpr result;

    /**
     * Status 0 after a good parse, 1 after a syntax error.
     */
    public static final class State {
        public int status;
    }

    public final void parse() {
        StringBuilder sb = new StringBuilder();
        try {
            for (int c = this.source.read(); c != -1; c = this.source.read()) {
                sb.append((char) c);
            }
        } catch (IOException e) {
            this.state.status = 1;
            return;
        }
        this.text = sb.toString();
        this.pos = 0;
        this.result = parseOr();
        skipSpaces();
        // Leftover text also fails: in "mso 9 junk" the parse stops before junk, so the whole
        // condition is rejected.
        if (this.result == null || this.pos < this.text.length()) {
            this.state.status = 1;
            this.result = null;
        }
    }

    /**
     * Null when the parse failed.
     */
    public final ConditionalExpr result() {
        return this.result;
    }

    private ConditionalExpr parseOr() {
        ConditionalExpr left = parseAnd();
        while (left != null && accept('|')) {
            ConditionalExpr right = parseAnd();
            // A failed right side throws away the whole chain: "mso|" gives null.
            left = right == null ? null : new ConditionalExpr(ConditionalExpr.OR, left, right);
        }
        return left;
    }

    private ConditionalExpr parseAnd() {
        ConditionalExpr left = parseTerm();
        while (left != null && accept('&')) {
            ConditionalExpr right = parseTerm();
            left = right == null ? null : new ConditionalExpr(ConditionalExpr.AND, left, right);
        }
        return left;
    }

    private ConditionalExpr parseTerm() {
        // ! takes one term only, so "!mso & vml" means (!mso) & vml.
        if (accept('!')) {
            ConditionalExpr inner = parseTerm();
            return inner == null ? null : new ConditionalExpr(ConditionalExpr.NOT, inner, null);
        }
        if (accept('(')) {
            ConditionalExpr inner = parseOr();
            // A missing closing parenthesis fails the term: "(mso" gives null.
            return inner != null && accept(')') ? inner : null;
        }
        String word = readWord();
        if (word.isEmpty()) {
            return null;
        }
        String operator = null;
        // Operator words are recognised only in lowercase and must be followed by a feature; for
        // that reason a feature named lt cannot be tested.
        if (word.equals("lt") || word.equals("lte") || word.equals("gt") || word.equals("gte")) {
            operator = word;
            word = readWord();
            if (word.isEmpty()) {
                return null;
            }
        }
        skipSpaces();
        int start = this.pos;
        // Digits and dots are collected even with no space before them, so "mso9" gives feature
        // mso with version 9. "9.0.1" fails in Double.valueOf, and the term becomes null.
        while (this.pos < this.text.length() && (Character.isDigit(this.text.charAt(this.pos)) || this.text.charAt(this.pos) == '.')) {
            this.pos++;
        }
        Double version = null;
        if (this.pos > start) {
            try {
                version = Double.valueOf(this.text.substring(start, this.pos));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return new ConditionalExpr(word, operator, version);
    }

    private String readWord() {
        skipSpaces();
        int start = this.pos;
        // Character.isLetter accepts letters of any script but not digits, so "supportLists" reads
        // as one word and "mso9" stops before the 9.
        while (this.pos < this.text.length() && Character.isLetter(this.text.charAt(this.pos))) {
            this.pos++;
        }
        return this.text.substring(start, this.pos);
    }

    private boolean accept(char c) {
        skipSpaces();
        // Whitespace is skipped before the test, so spaces may appear around every operator and
        // parenthesis.
        if (this.pos < this.text.length() && this.text.charAt(this.pos) == c) {
            this.pos++;
            return true;
        }
        return false;
    }

    private void skipSpaces() {
        while (this.pos < this.text.length() && Character.isWhitespace(this.text.charAt(this.pos))) {
            this.pos++;
        }
    }
}
