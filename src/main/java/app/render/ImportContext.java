/*
 * Collects the shared state of one OpenDocument import that is passed among converters: a reader,
 * target document and styles fixed at construction, a map of converters, a stack of open
 * containers, and per-element fields such as the current style name. Loss reports are plain
 * strings appended in call order.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import pdf.XmlNode;

/**
 * What the converters of an OpenDocument import share: the reader, the document, the styles, the
 * open containers, the tracked change being read and what could not be converted.
 */
public class ImportContext {
    /**
     * The characters that separate the words of a field instruction.
     */
    public static final char[] SEPARATORS = {' ', '\t'};

    public final Xml.Reader reader;
    public final DocumentSource document;
    public final Styles.Host styles;
    public final HashMap<String, ChildConverter> converters = new HashMap<>();
    public final Stack containers = new Stack();
    /**
     * The style named by the current element, and the scope its lookups are made in.
     */
    public String styleName;
    public int scope;
    public boolean isProtected;
    public boolean sectionStarted;
    public boolean sectionEnded;
    public RevisionInfo lastChange;
    public final ArrayList<String> losses = new ArrayList<>();

    public ImportContext(Xml.Reader reader, DocumentSource document, Styles.Host styles) {
        this.reader = reader;
        this.document = document;
        this.styles = styles;
    }

    /**
     * Reads the current attribute when every element has it (style-name, xml:id); false for any
     * other.
     */
    public final boolean skipAttribute(XmlCursor cursor) {
        // The cursor's current node must be an XmlNode attribute, since it is cast here.
        XmlNode attribute = (XmlNode) cursor.current;
        // Only style-name and id are consumed; id is accepted but its value is not kept.
        switch (attribute.getName()) {
            case "style-name":
                // Each style-name read overwrites the one before.
                this.styleName = attribute.getValue();
                return true;
            case "id":
                return true;
            default:
                return false;
        }
    }

    /**
     * Notes that element, or only some of its attributes, could not be converted; kind 1 is data
     * lost, 256 a feature not supported.
     */
    public final void reportLoss(int kind, String element, boolean whole) {
        // kind 1, element p and whole true give "1 element p"; with whole false the result is "1
        // attribute of p".
        this.losses.add(kind + (whole ? " element " : " attribute of ") + element);
    }

    public final void reportAttributeLoss(int kind, String element, String attribute, boolean whole) {
        // kind 256, element p and attribute x give "256 x of p".
        this.losses.add(kind + " " + attribute + " of " + element);
    }

    public final void reportUnknown(String element, String attribute) {
        // Element p with attribute x gives "unknown x of p".
        this.losses.add("unknown " + attribute + " of " + element);
    }
}
