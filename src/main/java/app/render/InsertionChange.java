package app.render;

/**
 * A tracked insertion.
 */
public final class InsertionChange extends ChangeRecord {
}
