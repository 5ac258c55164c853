/*
 * Splits a field code into its type word, its positional arguments and its switches, and records
 * where each token starts in the text so that a value can come back either as cleaned text or as a
 * range within the original code. The constructor tokenizes once. A classifier passed in by the
 * caller decides which switches take a value: a kind-2 switch takes the token after it. Lookups by
 * name see only the first switch of that name. argument and switchValue return ranges with the
 * quotes trimmed. getArgument and getSwitchValue return strings with the quotes and backslash
 * escapes optionally removed.
 */
package app.render;

import java.util.ArrayList;
import java.util.function.ToIntFunction;

/**
 * A field code split into its type word, its arguments and its switches, such as
 * SEQ Figure \r 3 \h. A switch of kind 2 takes the next token as its value.
 */
public final class FieldCode implements SwitchSet {
    /**
     * The first token as written, with case kept; it is empty when the code has no tokens.
     */
    public final String fieldType;
    /**
     * The field the code belongs to, once it has parsed it.
     */
    public FieldNode field;
    /**
     * The code that every range from at() points into; it is never null.
     */
    private final String text;
    /**
     * The arguments and their start offsets are kept in step by index.
     */
    private final ArrayList<String> arguments = new ArrayList<>();
    private final ArrayList<Integer> argumentStarts = new ArrayList<>();
    /**
     * The three switch lists are kept in step by index; a switch without a value holds null and a
     * start of -1.
     */
    private final ArrayList<String> switchNames = new ArrayList<>();
    private final ArrayList<String> switchValues = new ArrayList<>();
    private final ArrayList<Integer> switchValueStarts = new ArrayList<>();

    public FieldCode(String code, ToIntFunction<String> switchKind) {
        // A null code is treated as empty, so fieldType becomes "" and there are no arguments or
        // switches.
        this.text = code == null ? "" : code;
        ArrayList<Integer> starts = new ArrayList<>();
        ArrayList<String> tokens = tokenize(this.text, starts);
        this.fieldType = tokens.isEmpty() ? "" : tokens.get(0);
        for (int i = 1; i < tokens.size(); i++) {
            String token = tokens.get(i);
            // A token counts as a switch only if it is a backslash followed by at least one more
            // character; a lone "\" is stored as an argument. A quoted token starts with a quote
            // and so is never a switch.
            if (token.length() > 1 && token.charAt(0) == '\\') {
                String value = null;
                int valueStart = -1;
                // For "SEQ Figure \r 3 \h" with \r of kind 2, \r takes "3", which starts at 14,
                // and \h gets null. A kind-2 switch that is the last token keeps a null value.
                if (switchKind.applyAsInt(token) == 2 && i + 1 < tokens.size()) {
                    // The pre-increment uses up the value token, so it is not read again as an
                    // argument.
                    value = tokens.get(++i);
                    valueStart = starts.get(i);
                }
                // Repeated switches are all stored, but indexOf in the lookups finds only the
                // first one.
                this.switchNames.add(token);
                this.switchValues.add(value);
                this.switchValueStarts.add(valueStart);
            } else {
                // Argument indexes count from 0 after the type word and leave out switches and
                // their values; in the example above, "Figure" is argument 0.
                this.arguments.add(token);
                this.argumentStarts.add(starts.get(i));
            }
        }
    }

    /**
     * The index-th argument with the range of its text in the code (quotes left out), or null.
     */
    public final FieldArgument argument(int index) {
        // The index must not be negative, because ArrayList.get would then throw.
        return index < this.arguments.size() ? at(this.arguments.get(index), this.argumentStarts.get(index)) : null;
    }

    /**
     * The value of the first such switch with the range of its text in the code, or null.
     */
    public final FieldArgument switchValue(String name) {
        int index = this.switchNames.indexOf(name);
        // An absent switch and a switch with no value both give null.
        return index < 0 || this.switchValues.get(index) == null ? null : at(this.switchValues.get(index), this.switchValueStarts.get(index));
    }

    private FieldArgument at(String token, int start) {
        // A token needs a matching quote at each end to count as quoted. A lone quote, or an
        // unterminated "ab, keeps its full range.
        boolean quoted = token.length() >= 2 && token.charAt(0) == '"' && token.charAt(token.length() - 1) == '"';
        int from = quoted ? start + 1 : start;
        // For the token "a b" (with quotes) starting at 5, the range runs from 6 to 9 and covers
        // only a b.
        int to = quoted ? start + token.length() - 1 : start + token.length();
        return new FieldArgument(new TextRange(new TextLocation(this.text, from), new TextLocation(this.text, to), null));
    }

    public final String argumentText(int index, boolean unquote, boolean keepEscapes) {
        return getArgument(index, unquote, keepEscapes);
    }

    /**
     * Unlike argumentText, this always strips enclosing quotes.
     */
    public final String switchArgument(String name, boolean keepEscapes) {
        return getSwitchValue(name, keepEscapes);
    }

    /**
     * The argument of the first such switch, or null when the switch is absent or has none.
     */
    public final FontRef findSwitch(String name, boolean keepEscapes) {
        // A null value stays null, so callers can test the result to see whether the value is
        // present.
        String value = getSwitchValue(name, keepEscapes);
        return value == null ? null : new FontRef(value);
    }

    /**
     * Uses exact, case-sensitive matching, so \h and \H are different switches.
     */
    public final boolean hasSwitch(String name) {
        return this.switchNames.contains(name);
    }

    @Override
    public final boolean has(String name) {
        return hasSwitch(name);
    }

    /**
     * The index-th argument after the type word, or null; unquote drops the enclosing quotes, and
     * keepEscapes leaves backslash escapes as written.
     */
    public final String getArgument(int index, boolean unquote, boolean keepEscapes) {
        // Indexes past the end give null, but a negative index throws.
        if (index >= this.arguments.size()) {
            return null;
        }
        return clean(this.arguments.get(index), unquote, keepEscapes);
    }

    /**
     * The unquoted value of the first such switch, or null when the switch is absent or has none.
     */
    public final String getSwitchValue(String name, boolean keepEscapes) {
        int index = this.switchNames.indexOf(name);
        String value = index < 0 ? null : this.switchValues.get(index);
        // Switch values are always unquoted; only the escapes depend on keepEscapes.
        return value == null ? null : clean(value, true, keepEscapes);
    }

    private static String clean(String raw, boolean unquote, boolean keepEscapes) {
        String text = raw;
        // Only one matched pair of enclosing quotes is removed.
        if (unquote && text.length() >= 2 && text.charAt(0) == '"' && text.charAt(text.length() - 1) == '"') {
            text = text.substring(1, text.length() - 1);
        }
        if (keepEscapes) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only \\ and \" are escapes, so a\"b\\c\d becomes a"b\c\d. Any other backslash, and a
            // trailing one, is kept.
            if (c == '\\' && i + 1 < text.length() && (text.charAt(i + 1) == '\\' || text.charAt(i + 1) == '"')) {
                c = text.charAt(++i);
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Tokens are runs of non-space characters or quoted strings; a quoted string keeps its quotes.
     * The start of each token goes to starts.
     */
    private static ArrayList<String> tokenize(String code, ArrayList<Integer> starts) {
        ArrayList<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < code.length()) {
            if (Character.isWhitespace(code.charAt(i))) {
                i++;
                continue;
            }
            int start = i;
            // A quoted token runs to the closing quote, so it may contain spaces.
            if (code.charAt(i) == '"') {
                i++;
                while (i < code.length() && code.charAt(i) != '"') {
                    // A backslash steps over the next character, so \" does not end the string.
                    // This step may go past the end of the code.
                    i += code.charAt(i) == '\\' ? 2 : 1;
                }
                // Moves past the closing quote, but is clamped so that an unterminated "ab of
                // length 3 yields the whole "ab.
                i = Math.min(i + 1, code.length());
            } else {
                // An unquoted token ends only at whitespace, so a quote inside it, as in a"b,
                // stays part of it.
                while (i < code.length() && !Character.isWhitespace(code.charAt(i))) {
                    i++;
                }
            }
            tokens.add(code.substring(start, i));
            starts.add(start);
        }
        return tokens;
    }
}
