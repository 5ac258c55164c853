/*
 * Carries one FileRanges instance, created with the header and never replaced.
 */
package app.render;

/**
 * The file information block of a Word binary file: where its tables lie.
 */
public final class WordFileHeader {
    public final FileRanges ranges = new FileRanges();
}
