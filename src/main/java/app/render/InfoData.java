/*
 * Mutable container for document information kept outside the property set. The three nested
 * holders are final and are created with the object, so callers fill them in place rather than
 * replacing them. ThemeLanguages keeps plain ints, and the ints start at 0 until they are set.
 */
package app.render;

import java.io.ByteArrayOutputStream;

/**
 * What a document's information groups hold beyond its properties: two texts, the theme
 * languages, the bytes of its references and one typed value.
 */
public final class InfoData {
    public String primaryText;
    public String secondaryText;
    public final ThemeLanguages themeLanguages = new ThemeLanguages();
    /**
     * Raw reference bytes collect in an in-memory stream that grows as they are written.
     */
    public final Bytes references = new Bytes();
    /**
     * Holds any one object; value stays null until it is set.
     */
    public final Value record = new Value();

    /**
     * The languages of the theme fonts (\themelang, \themelangfe, \themelangcs).
     */
    public static final class ThemeLanguages {
        public int latin;
        public int eastAsian;
        public int complexScript;
    }

    public static final class Bytes {
        public final ByteArrayOutputStream items = new ByteArrayOutputStream();
    }

    public static final class Value {
        public Object value;
    }
}
