package app.render;

import pdf.ControlWordTable;

public final class ImageLinkWriter {
    public static final ControlWordTable MANIFEST_ATTRS = new ControlWordTable(new String[]{"media-type", "full-path"});
    public PackageWriter writer;
    public String mediaType;
    public String fullPath;
    public PackagePart entry;

    /**
     * Writes a self-closing element that embeds a linked object. The element name, href and class
     * id come from the caller.
     */
    public final void writeImageLink(String string, String string2, String string3) {
        XmlWriter xmlWriter = this.writer.xml;
        xmlWriter.startElement(string);
        xmlWriter.attribute("xlink:href", string2);
        xmlWriter.attribute("xlink:type", "simple");
        xmlWriter.attribute("xlink:show", "embed");
        xmlWriter.attribute("xlink:actuate", "onLoad");
        xmlWriter.attribute("draw:class-id", string3);
        xmlWriter.write("/>", false);
    }
}
