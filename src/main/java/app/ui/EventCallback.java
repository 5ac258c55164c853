package app.ui;

/**
 * Implemented by MultiTargetDispatcher; no method of it is known.
 */
public interface EventCallback {
}
