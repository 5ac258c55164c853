package app.render;

/**
 * Where a comment's content lives.
 */
public interface CommentTarget {
}
