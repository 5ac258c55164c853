/*
 * Carries the state that the OpenDocument readers pass between them. The cursor and target
 * document are fixed, while styleScope, inStyles and the change maps move on as reading proceeds.
 * Warnings are kept in the order they are reported.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import pdf.IntKeyHashMap;

/**
 * What the readers of an OpenDocument import share: the cursor, the document, the styles with the
 * style name of the element being read (styleScope), whether styles.xml is being read, the
 * tracked change regions by id of the styles and of the content, the regions open around the
 * content being read (by depth, from 0) and what could not be imported.
 */
public final class OdfReadContext {
    public final OdfCursor reader;
    public final Document document;
    public final Styles.Host styles = new Styles.Host();
    public String styleScope;
    public boolean inStyles;
    /**
     * Styles and content have separate maps, so the same id in both does not collide.
     */
    public final HashMap<String, ChangedRegion> styleChanges = new HashMap<>();
    public final HashMap<String, ChangedRegion> contentChanges = new HashMap<>();
    public final IntKeyHashMap changeStack = new IntKeyHashMap();
    public final ArrayList<String> warnings = new ArrayList<>();

    public OdfReadContext(OdfCursor reader, Document document) {
        this.reader = reader;
        this.document = document;
    }

    /**
     * Notes that the element, or only part of it, could not be imported; kind 1 is data lost.
     */
    public void warn(int kind, String element, boolean whole) {
        // Each warning is one string built from kind, whole and the element name, such as "1
        // element frame" or "1 part of frame".
        this.warnings.add(kind + (whole ? " element " : " part of ") + element);
    }
}
