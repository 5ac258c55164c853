/*
 * Records one evaluation of sequence fields, tied to the field context it belongs to.
 */
package app.render;

/**
 * One evaluation of the sequence fields of a context.
 */
public final class SequenceState {
    public final FieldContext context;

    public SequenceState(FieldContext context) {
        this.context = context;
    }
}
