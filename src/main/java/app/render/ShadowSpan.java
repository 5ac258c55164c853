/*
 * Span style copy that adds an autoSized flag and a maxSize limit, with maxSize set to 100000 when
 * built from a source.
 */
package app.render;

public final class ShadowSpan extends SpanStyle {
    public boolean autoSized;
    public int maxSize;

    public ShadowSpan(SpanStyle source) {
        super(source);
        this.maxSize = 100000;
    }

    @Override
    public final SpanStyle duplicate() {
        // The marker constructor skips that default, so both fields are copied explicitly and the
        // preset 100000 is overwritten at once.
        ShadowSpan copy = new ShadowSpan(this, 0);
        copy.maxSize = 100000;
        copy.autoSized = this.autoSized;
        copy.maxSize = this.maxSize;
        return copy;
    }

    public final SpanState toSnapshot() {
        SpanState state = new SpanState();
        state.autoSized = this.autoSized;
        state.level = this.level;
        // A snapshot always reports overridden as false.
        state.overridden = false;
        return state;
    }

    public ShadowSpan() {
    }

    public ShadowSpan(SpanStyle source, int marker) {
        super(source);
    }
}
