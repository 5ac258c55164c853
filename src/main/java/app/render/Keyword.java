/*
 * Style keyword value that passes its name straight to StyleKeyword.
 */
package app.render;

/**
 * A keyword value of a declaration in a built-in style rule.
 */
public final class Keyword extends StyleKeyword {
    public Keyword(String name) {
        super(name);
    }
}
