/*
 * One flag, false by default, set when the document recommends read-only.
 */
package app.render;

/**
 * Whether the document asks to be opened read-only.
 */
public final class ReadOnlySettings {
    public boolean recommended;
}
