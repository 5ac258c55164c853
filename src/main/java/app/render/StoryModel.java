/*
 * Layout node for one story, tying it to its section, its first laid-out run and its properties.
 */
package app.render;

/**
 * A story (kind 32): the main text of a section, a header or footer, or a note's text
 * (story type 2 for footnotes, 3 for endnotes).
 */
public class StoryModel extends LayoutModel {
    /**
     * The section the story belongs to.
     */
    public Object section;
    public RunLayout firstRun;
    /**
     * The story's StoryProps.
     */
    public Object properties;
    public int storyType;

    public StoryModel(Object section, int storyType) {
        // Kind 32 marks this layout node as a story.
        super(32);
        this.section = section;
        this.storyType = storyType;
    }
}
