/*
 * Position built with no owner; toLocation returns this same object, not a copy.
 */
package app.render;

/**
 * A place in a text, as a range walk reaches it.
 */
public final class TextLocation extends DocumentPosition {
    public TextLocation(String text, int offset) {
        super(null, text, offset);
    }

    @Override
    public TextLocation toLocation() {
        return this;
    }
}
