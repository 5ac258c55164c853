/*
 * Holds one \lsdlockedexcept entry's values, with width as the style identifier. The fields are
 * set once in the constructor.
 */
package app.render;

/**
 * The values one \lsdlockedexcept entry sets for a style (width is its style identifier).
 */
public final class SectionEntry {
    public final int width;
    public final boolean evenOdd;
    public final boolean firstPage;
    public final boolean sameHeader;
    public final int sectionType;
    public final boolean titleFlag;

    public SectionEntry(int width, boolean evenOdd, boolean firstPage, boolean sameHeader, int sectionType,
            boolean titleFlag) {
        this.width = width;
        this.evenOdd = evenOdd;
        this.firstPage = firstPage;
        this.sameHeader = sameHeader;
        this.sectionType = sectionType;
        this.titleFlag = titleFlag;
    }
}
