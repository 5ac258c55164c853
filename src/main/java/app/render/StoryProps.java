/*
 * Holds a story's layout settings, of which only the text direction is kept.
 */
package app.render;

/**
 * Layout properties of a story.
 */
public final class StoryProps {
    /**
     * Set for text that runs top to bottom.
     */
    public boolean vertical;

    public boolean isVertical() {
        return this.vertical;
    }
}
