/*
 * Marks a keyword as coming from markup; StyleKeyword keeps its name.
 */
package app.render;

/**
 * A keyword value of a CSS declaration made for an HTML element.
 */
public final class CssKeyword extends StyleKeyword {
    public CssKeyword(String name) {
        super(name);
    }
}
