/*
 * Holds one list level's settings as public fields, with a start value of 1, empty level text and
 * a style index of 0x2FFF. D() returns the same paragraph properties object, so changes made
 * through it change the level.
 */
package app.render;

/**
 * A list level: its index, number format (\levelnfc), start value, alignment, level text
 * (with level place holders as chars 0 to 8), follow character (r: 0 tab, 1 space, 2 none),
 * style index, and paragraph and run properties.
 */
public final class a2_2 {
    public int index;
    public int numberFormat;
    public int startAt = 1;
    public int alignment;
    public String text = "";
    public int follow;
    public int styleIndex = 0x2FFF;
    public boolean legal;
    public boolean noRestart;
    public xs paragraph = new xs();
    public bp run = new bp();

    public final int S() {
        return index;
    }

    public final int K() {
        return styleIndex;
    }

    public final xs D() {
        return paragraph;
    }

    public final int r() {
        return follow;
    }
}
