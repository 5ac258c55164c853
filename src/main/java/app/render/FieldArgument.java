/*
 * Refers to the argument text by its range within the field code rather than holding a copy.
 */
package app.render;

/**
 * An argument or switch value of a field code, by the range of its text in the code.
 */
public final class FieldArgument {
    public final TextRange range;

    public FieldArgument(TextRange range) {
        this.range = range;
    }
}
