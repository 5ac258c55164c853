/*
 * Read access to something's current text.
 */
package core;

/**
 * Something whose current text can be read.
 */
public interface TextSource {
    String getText();
}
