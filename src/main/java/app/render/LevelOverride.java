/*
 * Pairs a replacement level with flags telling whether its start value, its format or both apply.
 */
package app.render;

/**
 * How a list changes one level of its definition: a new start value, a new format, or both.
 */
public final class LevelOverride {
    public ListLevel level = new ListLevel();
    public boolean startOverridden;
    public int startValue;
    public boolean formatOverridden;
}
