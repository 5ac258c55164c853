/*
 * Answers font lookups from two sets of names, and the lookups match only names stored in lower
 * case.
 */
package app.render;

import java.util.HashSet;

/**
 * A document's settings for drawing and printing its pages: the fonts available to draw with, and
 * which of them are East Asian.
 */
public class PrintSettings {
    public final HashSet<String> availableFonts = new HashSet<>();
    public final HashSet<String> eastAsianFonts = new HashSet<>();

    /**
     * Whether the font name is available, names compared without case; mode 0 is the only one in
     * use.
     */
    public final FontMatch lookup(int mode, String name) {
        // Only the requested name is lowered, so entries in the sets must already be lower case to
        // match; a null name is treated as an empty name.
        String key = name == null ? "" : name.toLowerCase();
        boolean available = this.availableFonts.contains(key);
        // Availability fills the first two arguments, and East Asian membership fills the third,
        // found apart from availability.
        return new FontMatch(available, available, this.eastAsianFonts.contains(key));
    }

    /**
     * Gives the same result as lookup; mode is passed along, but neither method reads it.
     */
    public final FontMatch lookupFont(int mode, String name) {
        return lookup(mode, name);
    }
}
