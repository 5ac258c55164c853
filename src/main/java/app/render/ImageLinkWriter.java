/*
 * Writes one element through the writer's XmlWriter, named by the first argument. It gets simple
 * xlink attributes that embed the target in the second argument on load, and a draw:class-id from
 * the third.
 */
package app.render;

import pdf.ControlWordTable;

public final class ImageLinkWriter {
    public static final ControlWordTable MANIFEST_ATTRS = new ControlWordTable(new String[]{"media-type", "full-path"});
    public PackageWriter writer;
    public String mediaType;
    public String fullPath;
    public PackagePart entry;

    public final void writeImageLink(String string, String string2, String string3) {
        XmlWriter xmlWriter = this.writer.xml;
        xmlWriter.startElement(string);
        xmlWriter.writeAttribute("xlink:href", string2);
        xmlWriter.writeAttribute("xlink:type", "simple");
        xmlWriter.writeAttribute("xlink:show", "embed");
        xmlWriter.writeAttribute("xlink:actuate", "onLoad");
        xmlWriter.writeAttribute("draw:class-id", string3);
        xmlWriter.closeElement(false);
    }
}
