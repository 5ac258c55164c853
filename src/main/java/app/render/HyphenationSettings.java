/*
 * Defaults to hyphenation off, a 360-twip (quarter-inch) hot zone, no consecutive limit and
 * capitals hyphenated.
 */
package app.render;

/**
 * Automatic hyphenation: on or off, the hot zone in twips, the most hyphens in a row (0 no limit)
 * and whether capitals are hyphenated.
 */
public final class HyphenationSettings {
    public boolean automatic;
    public int hotZone = 360;
    public int consecutiveLimit;
    public boolean caps = true;
}
