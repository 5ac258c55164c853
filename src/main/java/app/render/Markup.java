package app.render;

/**
 * Markup read by the HTML tokenizer.
 */
public interface Markup {
    /**
     * A token of markup: a tag, text or a comment.
     */
    interface Token {
    }
}
