/*
 * One flag, on by default, so switch names match without case unless it is set to false.
 */
package app.render;

/**
 * How field switches are matched: ignoreCase compares switch names without case.
 */
public final class R0 {
    public boolean ignoreCase = true;
}
