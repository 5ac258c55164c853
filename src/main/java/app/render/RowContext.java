package app.render;

/**
 * A laid-out row: the chain of its lines.
 */
public final class RowContext extends TableContext {
}
