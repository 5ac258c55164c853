/*
 * Base for layouts that each report the nesting depth they handle.
 */
package app.render;

/**
 * A layout for one nesting depth.
 */
public abstract class DepthLayout {
    public abstract int getDepth();
}
