/*
 * Describes how one list level is overridden: restarted at a, replaced by f, or both.
 */
package app.render;

/**
 * A level override of a list override: b restarts at a, c replaces the level with f.
 */
public final class hz {
    public boolean b;
    public boolean c;
    public int a;
    public a2_2 f;
}
