package app.render;

/**
 * What a notice is about.
 */
public final class NotificationArgs {
}
