/*
 * Writes an o:diagram element with its diagram attributes and, when relations exist, a nested
 * o:relationtable. Each relation becomes an o:rel whose three shape references are turned into
 * names through idMap. The writer, relations and idMap fields are typed Object and cast on use, so
 * they must hold a VmlWriter, a DiagramRelation array and a ShapeIdMap.
 */
package app.render;

/** Writes an o:diagram element with attributes and relation table containing o:rel entries. */
public final class DiagramWriter {
  public Object writer;
  public int relCount;
  public Object relations;
  public Object idMap;
  public String dgmStyle;
  public String dgmScaleX;
  public String dgmScaleY;
  public String dgmFontSize;
  public String constrainBounds;
  public String autoFormat;
  public String reverse;
  public String layoutName;

  public void writeDiagram() {
    // Nothing at all is written when relCount is zero or negative, even if relations is filled.
    if (relCount > 0) {
      VmlWriter w = (VmlWriter) writer;
      w.startElement("o:diagram");
      w.attribute("v:ext", "edit");
      w.attribute("dgmstyle", dgmStyle);
      w.attribute("dgmscalex", dgmScaleX);
      w.attribute("dgmscaley", dgmScaleY);
      w.attribute("dgmfontsize", dgmFontSize);
      w.attribute("constrainbounds", constrainBounds);
      w.attribute("autoformat", autoFormat);
      w.attribute("reverse", reverse);
      DiagramRelation[] rl = (DiagramRelation[]) relations;
      // The table element is left out when the relation array is null or empty, while the diagram
      // element is still written.
      if (rl != null && rl.length > 0) {
        w.startElement("o:relationtable");
        w.attribute("v:ext", "edit");
        for (DiagramRelation r : (DiagramRelation[]) relations) {
          w.startElement("o:rel");
          w.attribute("v:ext", "edit");
          w.attribute("idsrc", ((ShapeIdMap) idMap).nameOf(r.source));
          w.attribute("iddest", ((ShapeIdMap) idMap).nameOf(r.destination));
          w.attribute("idcntr", ((ShapeIdMap) idMap).nameOf(r.connector));
          w.endElement(false);
        }
        // The end calls close, in order, each o:rel, then the relation table, then the diagram.
        w.endElement(false);
      }
      w.endElement(false);
    }
  }
}
