/*
 * getBeforeCount returns fieldType unchanged, so the field type also serves as the before count.
 */
package app.render;

/**
 * A piece that marks a field in the text, with the type of the field.
 */
public abstract class FieldMarker extends Dimension {
    public int fieldType;

    public final int getBeforeCount() {
        return this.fieldType;
    }
}
