/*
 * Splits a field code into tokens, then sorts every token after the first into arguments and
 * switches; switch lookups follow options.ignoreCase. A token is either a word ending at
 * whitespace or a quote, or a double-quoted string in which \" stands for a quote. a and
 * emptyRange wrap text in a range of one E2_2 run made from the field's start node when d is set,
 * so d has to be set before they are called if the run is to take the start's a0 value.
 */
package app.render;

import java.util.ArrayList;

/**
 * A field code split into its arguments (h_4) and switches (i, as name and value pairs; the
 * value is the token after the switch when that is not a switch itself). The first word, the
 * field name, is left out. d is the field the code belongs to, when there is one.
 */
public final class xI {
    public final ArrayList<String> h_4 = new ArrayList<>();
    public final ArrayList<String[]> i = new ArrayList<>();
    public e0_2 d;
    private final R0 options;

    public xI(String code, R0 options) {
        this.options = options;
        ArrayList<String> tokens = new ArrayList<>();
        ArrayList<Boolean> quoted = new ArrayList<>();
        int pos = 0;
        while (pos < code.length()) {
            char ch = code.charAt(pos);
            if (Character.isWhitespace(ch)) {
                pos++;
            } else if (ch == '"') {
                StringBuilder sb = new StringBuilder();
                pos++;
                while (pos < code.length() && code.charAt(pos) != '"') {
                    // Inside quotes, a backslash before a quote is dropped and the quote kept:
                    // "say \"hi\"" gives say "hi".
                    if (code.charAt(pos) == '\\' && pos + 1 < code.length() && code.charAt(pos + 1) == '"') {
                        pos++;
                    }
                    sb.append(code.charAt(pos++));
                }
                // This skips the closing quote; a string with no closing quote runs to the end of
                // the code.
                pos++;
                tokens.add(sb.toString());
                quoted.add(true);
            } else {
                int start = pos;
                // A quote also ends a plain word: abc"d e" gives abc and then the quoted d e.
                while (pos < code.length() && !Character.isWhitespace(code.charAt(pos)) && code.charAt(pos) != '"') {
                    pos++;
                }
                tokens.add(code.substring(start, pos));
                quoted.add(false);
            }
        }
        // Starting at 1 leaves out the field name, which is the first token.
        for (int t = 1; t < tokens.size(); t++) {
            String token = tokens.get(t);
            // A switch is an unquoted token of exactly two characters starting with a backslash.
            // \* counts, so \* MERGEFORMAT gives the switch \* with the value MERGEFORMAT, but
            // \abc counts as an argument.
            if (!quoted.get(t) && token.length() == 2 && token.charAt(0) == '\\') {
                String value = null;
                // The next token becomes the value when it is quoted or does not start with a
                // backslash. So \f "x" \h gives [\f, x] and [\h, null], while a quoted "\h" after
                // \f is taken as its value.
                if (t + 1 < tokens.size() && (quoted.get(t + 1) || !tokens.get(t + 1).startsWith("\\"))) {
                    // The ++t uses up the value token, so it never becomes an argument as well.
                    value = tokens.get(++t);
                }
                i.add(new String[] {token, value});
            } else {
                h_4.add(token);
            }
        }
    }

    /** The argument at index, or null; trimmed when trim is set. */
    public final String h(int index, boolean unquote, boolean trim) {
        // An index out of range gives null and does not throw.
        if (index < 0 || index >= h_4.size()) {
            return null;
        }
        String value = h_4.get(index);
        return trim ? value.trim() : value;
    }

    /** The switch of the name (such as "\\f"), or null. */
    public final String[] g(String name) {
        for (String[] s : i) {
            // With a repeated switch, the first one wins.
            if (options.ignoreCase ? s[0].equalsIgnoreCase(name) : s[0].equals(name)) {
                return s;
            }
        }
        return null;
    }

    public final boolean c(String name) {
        return g(name) != null;
    }

    /** The value of the switch, or null. */
    public final String n(String name, boolean unquote) {
        String[] s = g(name);
        return s == null ? null : s[1];
    }

    /** The argument at index as a range holding its text, or null. */
    public final CI a(int index) {
        String text = h(index, true, false);
        if (text == null) {
            return null;
        }
        // The run takes the a0 value of the field's start node when there is one, and null
        // otherwise.
        E2_2 run = new E2_2(d != null && d.start() != null ? d.start().a0() : null);
        run.f = text;
        return new CI(new Gw(run, true, run, true, null));
    }

    /** A range holding one empty run. */
    final Gw emptyRange() {
        E2_2 run = new E2_2(d != null && d.start() != null ? d.start().a0() : null);
        return new Gw(run, true, run, true, null);
    }
}
