/*
 * Base for heading line parsers. Subclasses decide which characters are markers and whether a line
 * is accepted, and matchBase splits a line into indent, marker run and rest for them. parseInto
 * simply delegates to accept, and getKind is always 1.
 */
package app.render;

import java.util.ArrayList;

/**
 * A heading line: up to some indent, a run of marker characters, then the rest of the line. As a
 * Markdown block, level is its heading level.
 */
public abstract class HeadingNode extends CellNode {
    /** The indent before the marker run. */
    public String marker = "";
    /** The run of marker characters. */
    public String number = "";
    /** What follows the marker run. */
    public String suffix = "";
    public final ArrayList suffixes = new ArrayList();
    public int numberLength;
    public int level;

    public abstract boolean accept(int start, String line);

    @Override
    public abstract byte getType();

    @Override
    public final boolean parseInto(int start, String line) {
        return accept(start, line);
    }

    @Override
    public final int getKind() {
        return 1;
    }

    public abstract boolean isMarker(char ch);

    /**
     * Splits line from start into indent, marker run and rest; false when no marker follows the
     * indent. "  ## Title" gives "  ", "##" and " Title".
     */
    public final boolean matchBase(int start, String line) {
        int i = start;
        // Only spaces and tabs count as indent, and any amount is taken here.
        while (i < line.length() && (line.charAt(i) == ' ' || line.charAt(i) == '\t')) {
            i++;
        }
        int runStart = i;
        while (i < line.length() && isMarker(line.charAt(i))) {
            i++;
        }
        // On failure the fields are left untouched, so they keep any values from an earlier match.
        if (i == runStart) {
            return false;
        }
        // The three parts cover the line from start to its end with nothing dropped; text before
        // start is in none of them.
        this.marker = line.substring(start, runStart);
        this.number = line.substring(runStart, i);
        this.suffix = line.substring(i);
        return true;
    }
}
