/*
 * Holds a fixed span from start to end with its name and script name; subclasses say what kind of
 * range it is through getKind.
 */
package app.render;

/**
 * A named range of positions, start to end, with the name of the script it belongs to.
 */
public abstract class NamedRange {
    public final int start;
    public final int end;
    public final String name;
    public final String scriptName;

    public NamedRange(int start, int end, String name, String scriptName) {
        this.start = start;
        this.end = end;
        this.name = name;
        this.scriptName = scriptName;
    }

    public abstract int getKind();
}
