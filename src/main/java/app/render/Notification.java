package app.render;

/**
 * A notice a progress handler can be given to pass on.
 */
public final class Notification {
}
