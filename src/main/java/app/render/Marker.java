package app.render;

/**
 * A node that opens or closes a range.
 */
public interface Marker {
}
