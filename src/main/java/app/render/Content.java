/*
 * Two public flags with read accessors; both start false until a caller sets them.
 */
package app.render;

/**
 * What a drawing object shows, and how it sits among the text.
 */
public class Content {
    public boolean floating;
    public boolean anchored;

    public final boolean isFloating() {
        return this.floating;
    }

    public final boolean isAnchored() {
        return this.anchored;
    }
}
