/*
 * One-method interface through which style definition words are offered to a paragraph handler.
 */
package app.render;

/**
 * Handles the paragraph words a style definition may hold; false for a word it does not know.
 */
public interface ParagraphHandler {
    boolean handle(RtfToken token);
}
