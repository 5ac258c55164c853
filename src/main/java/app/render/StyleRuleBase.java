/*
 * Base for rules that add declarations to a whole style sheet rather than to one element.
 */
package app.render;

/**
 * A built-in style rule that adds declarations to a style sheet.
 */
public abstract class StyleRuleBase {
    public abstract void apply(TextFlags flags, StyleSheet styleSheet);
}
