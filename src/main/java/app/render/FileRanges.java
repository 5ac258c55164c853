/*
 * Four mutable ranges that stay null until the table stream positions are read into them.
 */
package app.render;

/**
 * Where the note tables lie in a Word binary file's table stream.
 */
public final class FileRanges {
    public Range footnoteRefs;
    public Range footnoteTexts;
    public Range endnoteRefs;
    public Range endnoteTexts;
}
