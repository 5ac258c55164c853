/*
 * One-method callback that tries a single RTF token and tells whether it took it.
 */
package app.render;

/**
 * Handles the character words a style definition may hold; false for a word it does not know.
 */
public interface ColorHandler {
    boolean handle(RtfToken token);
}
