/*
 * Holds the helper for an in-progress sequence; null until it is set.
 */
package app.render;

/**
 * A sequence being encoded, through its helper.
 */
public final class EncodeTask {
    public EncodeHelper helper;
}
