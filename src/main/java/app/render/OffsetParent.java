package app.render;

/**
 * What an offset is measured from.
 */
public interface OffsetParent {
}
