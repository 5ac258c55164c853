/*
 * A shape info that always reports a text box, with one DEFAULT rectangle until textboxRects is
 * replaced.
 */
package app.render;

/**
 * A shape that holds text, with the rectangles the text goes in.
 */
public final class TextboxShapeInfo extends ShapeInfo {
    public BorderSet[] textboxRects = {BorderSet.DEFAULT};

    @Override
    public boolean hasTextbox() {
        return true;
    }

    public BorderSet[] getTextboxRects() {
        return this.textboxRects;
    }
}
