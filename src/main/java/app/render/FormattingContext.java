/*
 * Gives the WordML part writers their output, the document, the settings and lookups for ids and
 * names, without tying them to the exporter. Writers fetch the XML writer, then ask for annotation
 * ids, style ids and shape names as they go. The pending list label text and its font come as a
 * pair for the paragraph being written.
 */
package app.render;

/**
 * What the WordML part writers need from the exporter: the writer, the document and settings,
 * ids for annotations, style and shape names, and the list label waiting for the next paragraph.
 */
public interface FormattingContext extends Resources {
    XmlWriter getXmlWriter();

    DocumentBase getDocument();

    /**
     * Narrows the inherited settings to export settings, so writers need no cast.
     */
    @Override
    ExportSettings getSettings();

    /**
     * A new annotation id.
     */
    int nextId();

    /**
     * The style id written for the style number, or null.
     */
    String getStyleId(int styleIndex);

    /**
     * The name of the shape with that id, or null.
     */
    String getShapeName(int shapeId);

    /**
     * The text (escaped) of the list label of the paragraph being written, or null.
     */
    String getPendingText();

    /**
     * The font of that list label, or null.
     */
    String getStyleName();

    /**
     * The attribute a linked picture gives its address in.
     */
    String getLinkAttribute();

    /**
     * The attribute an image gives its data address in.
     */
    String getSourceAttribute();

    /**
     * The value written where a number is not given.
     */
    int getDefaultValue();

    /**
     * A name as the output writes it.
     */
    String convertName(String name);

    /**
     * Writes the separators of the notes.
     */
    void writeNotes(NoteContainer container, boolean skipEmpty);
}
