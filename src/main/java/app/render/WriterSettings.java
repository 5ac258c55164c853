/*
 * Plain mutable flags and the XML writer that a text writer consults; every field starts at its
 * Java default.
 */
package app.render;

/**
 * Settings and state of a text writer.
 */
public final class WriterSettings {
    /**
     * While set, text is not written.
     */
    public boolean suppressed;
    public boolean spanOptional;
    public boolean styleInherited;
    public TextXmlWriter xml;
    public Object currentElement;
}
