/*
 * Lets a character format ask its owner whether it is read-only.
 */
package app.render;

/**
 * What a character format belongs to.
 */
public interface FormatOwner {
    boolean isReadOnly();
}
