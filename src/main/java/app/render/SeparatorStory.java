/*
 * Represents note separator and continuation stories. It passes the story type and document to the
 * base, and layout treats it as a body node.
 */
package app.render;

/**
 * A note separator or continuation story (story types 12 to 17), with its paragraphs as children.
 */
public final class SeparatorStory extends StoryBase {
    public SeparatorStory(int storyType, Document document) {
        super(storyType, document);
    }

    /**
     * A story is laid out as a body, node type 3.
     */
    @Override
    public int getNodeType() {
        return 3;
    }
}
