/*
 * Gives a document part the story type that tells which story it holds.
 */
package app.render;

/**
 * A story of a document outside its main text, known by its story type.
 */
public abstract class StoryBase extends Part {
    public final int storyType;

    protected StoryBase(int storyType, Document document) {
        super(document);
        this.storyType = storyType;
    }
}
