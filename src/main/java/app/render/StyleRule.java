/*
 * Base for rules that write CSS properties directly onto one element's target.
 */
package app.render;

/**
 * A built-in style rule that sets properties on an element's style target.
 */
public abstract class StyleRule {
    public abstract void apply(TextFlags flags, StyleTarget target);
}
