/*
 * Receiving end of region building, called for each path item.
 */
package core;

/**
 * Takes the regions built from path items; null for an item that makes none.
 */
public interface RegionSink {
    void accept(Region region);
}
