/*
 * A table of contents entry field whose type identifier starts as "C". Binding any key returns the
 * field itself.
 */
package app.render;

/**
 * A table of contents entry field, TC: the entry's text, its type identifier (the \f switch,
 * "C" by default) and its level.
 */
public final class SymbolField extends FieldNode implements ScanItem {
    /**
     * Stays "C" unless the reader sets a value from the \f switch.
     */
    public String symbol = "C";

    /**
     * The entry under a placeholder key: the same field, which is where the key's bookmark goes.
     */
    @Override
    public Object bind(String key) {
        return this;
    }
}
