package app.render;

/**
 * Switches an RTF group sets for the words read in it.
 */
public final class GroupFlags {
    /**
     * Set by \ltrch and \rtlch: values then go only to the slot of the chosen direction.
     */
    public boolean directionExplicit;
}
