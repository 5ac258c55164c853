/*
 * A character format that holds math object properties by id. getDefaults returns null, so a
 * lookup finds only ids set explicitly and has no fallback values.
 */
package app.render;

/**
 * Properties of a math object by id, such as its begin (15180), end (15190) and separator
 * (15200) characters and whether its delimiters grow with the content (15210).
 */
public final class MathCharFormat extends CharFormat {
    /**
     * No defaults: an id not set here has no value.
     */
    @Override
    public final CharFormat getDefaults() {
        return null;
    }
}
