/*
 * Text settings, with one shared instance for callers that have no settings of their own.
 */
package pdf;

/**
 * Text settings.
 */
public final class Settings {
    public static final Settings DEFAULT = new Settings();
}
