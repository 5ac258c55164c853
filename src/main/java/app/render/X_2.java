/*
 * Holds a document's shared tables as public fields, each created empty with the object, so none
 * is null except w, which starts unset. Nested classes group the settings, layout flags and
 * variables.
 */
package app.render;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The base of a document: settings, fonts, styles, lists, paragraph groups, document variables
 * and the background shape; k is the next id for a chain of linked text boxes.
 */
public abstract class X_2 extends g2_2 {
    public Settings t = new Settings();
    public Layout b = new Layout();
    public h3_2 o = new h3_2();
    public W2_2 p = new W2_2();
    public Y1_2 q = new Y1_2();
    public v8 r = new v8();
    public Variables u = new Variables();
    public K2_2 w;
    /**
     * Starts at 1.
     */
    public int k = 1;

    {
        // Runs before any subclass constructor body, so p.a already points at this document while
        // a subclass is being built.
        p.a = this;
    }

    public final Settings J1() {
        return t;
    }

    /** The fonts. */
    public final h3_2 K1() {
        return o;
    }

    /**
     * Document settings: w2 the theme languages, x2 the compatibility options, r2 the revision
     * save ids (rsids), H the write protection.
     */
    public static final class Settings {
        public Ol w2 = new Ol();
        public o2_2 x2 = new o2_2(0);
        public v8 r2 = new v8();
        public GL H = new GL();
    }

    /** Page layout settings: Q when headers and footers differ on even and odd pages. */
    public static final class Layout {
        public boolean Q;
    }

    /** Document variables by name; b is the view of their entries. */
    public static final class Variables {
        /**
         * LinkedHashMap keeps the variables in insertion order.
         */
        public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
        /**
         * A live view: entries added to values show up in b, and removing an entry through b
         * removes it from values.
         */
        public final Set<Map.Entry<String, String>> b = values.entrySet();
    }
}
