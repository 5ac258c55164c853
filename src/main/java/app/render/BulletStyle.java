/*
 * Mutable bullet settings; character starts out non-null, so it can be read without a check.
 */
package app.render;

/**
 * The bullet of a paragraph: its type (0 none, 2 a character) and character.
 */
public final class BulletStyle {
    public int type;
    public String character = "";
}
