/*
 * A mutable counter field with no logic; callers read and advance a themselves.
 */
package C0;

/**
 * A counter handing out ids: a is the next one.
 */
public final class ToggleSettings {
    public int a;
}
