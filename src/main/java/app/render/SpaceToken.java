/*
 * A Token subclass that passes its kind to Token and adds nothing else.
 */
package app.render;

/**
 * A token of blank space between words.
 */
public class SpaceToken extends Token {
    public SpaceToken(int kind) {
        super(kind);
    }
}
