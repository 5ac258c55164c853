/*
 * Owner of a story, which reports the document the story belongs to.
 */
package app.render;

/**
 * What a story, such as a header or footer, is made for: it belongs to that document.
 */
public interface StoryParent {
    Document getDocument();
}
