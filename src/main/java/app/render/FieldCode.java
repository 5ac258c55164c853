package app.render;

import java.util.ArrayList;
import java.util.function.ToIntFunction;

/**
 * A field code split into its type word, its arguments and its switches, such as
 * SEQ Figure \r 3 \h. A switch of kind 2 takes the next token as its value.
 */
public final class FieldCode implements SwitchSet {
    public final String fieldType;
    private final ArrayList<String> arguments = new ArrayList<>();
    private final ArrayList<String> switchNames = new ArrayList<>();
    private final ArrayList<String> switchValues = new ArrayList<>();

    public FieldCode(String code, ToIntFunction<String> switchKind) {
        ArrayList<String> tokens = tokenize(code == null ? "" : code);
        this.fieldType = tokens.isEmpty() ? "" : tokens.get(0);
        for (int i = 1; i < tokens.size(); i++) {
            String token = tokens.get(i);
            if (token.length() > 1 && token.charAt(0) == '\\') {
                String value = null;
                if (switchKind.applyAsInt(token) == 2 && i + 1 < tokens.size()) {
                    value = tokens.get(++i);
                }
                this.switchNames.add(token);
                this.switchValues.add(value);
            } else {
                this.arguments.add(token);
            }
        }
    }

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
        return value == null ? null : clean(value, true, keepEscapes);
    }

    private static String clean(String raw, boolean unquote, boolean keepEscapes) {
        String text = raw;
        if (unquote && text.length() >= 2 && text.charAt(0) == '"' && text.charAt(text.length() - 1) == '"') {
            text = text.substring(1, text.length() - 1);
        }
        if (keepEscapes) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length() && (text.charAt(i + 1) == '\\' || text.charAt(i + 1) == '"')) {
                c = text.charAt(++i);
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Tokens are runs of non-space characters or quoted strings; a quoted string keeps its quotes.
     */
    private static ArrayList<String> tokenize(String code) {
        ArrayList<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < code.length()) {
            if (Character.isWhitespace(code.charAt(i))) {
                i++;
                continue;
            }
            int start = i;
            if (code.charAt(i) == '"') {
                i++;
                while (i < code.length() && code.charAt(i) != '"') {
                    i += code.charAt(i) == '\\' ? 2 : 1;
                }
                i = Math.min(i + 1, code.length());
            } else {
                while (i < code.length() && !Character.isWhitespace(code.charAt(i))) {
                    i++;
                }
            }
            tokens.add(code.substring(start, i));
        }
        return tokens;
    }
}
