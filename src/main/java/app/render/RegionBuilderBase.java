/*
 * Subclasses turn item into a region, one way for buildSingle and another for buildMultiple.
 */
package app.render;

/**
 * Builds the region a drawn item covers.
 */
public abstract class RegionBuilderBase {
    public Object item;

    public abstract core.Region buildSingle();

    public abstract core.Region buildMultiple();
}
