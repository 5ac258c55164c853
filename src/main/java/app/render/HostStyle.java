/*
 * Holds one reference to StyleDefaults, which is null until it is set.
 */
package app.render;

/**
 * The style of a host: its default style properties.
 */
public final class HostStyle {
    public StyleDefaults defaults;
}
