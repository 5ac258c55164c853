/*
 * Builds, once, a sorted map from reference names to their text and answers prefix queries on it,
 * so a tokenizer can read a name one character at a time and stop as soon as no longer name could
 * match. Every name is stored with a trailing semicolon, and the legacy ones also without it. C1
 * is filled by a static block that decodes bytes 128 to 159 with the windows-1252 charset.
 */
package app.render;

import java.nio.charset.Charset;
import java.util.TreeMap;

/**
 * HTML named character references, read a character at a time, and the windows-1252 meaning of
 * the numeric references 128 to 159.
 */
public final class CharRefs {
    /**
     * The text for numeric references 128 to 159; codes that windows-1252 leaves out stay as they
     * are.
     */
    public static final String[] C1 = new String[32];

    /**
     * The names of U+00A0 to U+00FF, which may also be written without the semicolon.
     */
    private static final String LATIN1 = "nbsp iexcl cent pound curren yen brvbar sect uml copy ordf laquo not shy reg macr "
            + "deg plusmn sup2 sup3 acute micro para middot cedil sup1 ordm raquo frac14 frac12 frac34 iquest "
            + "Agrave Aacute Acirc Atilde Auml Aring AElig Ccedil Egrave Eacute Ecirc Euml Igrave Iacute Icirc Iuml "
            + "ETH Ntilde Ograve Oacute Ocirc Otilde Ouml times Oslash Ugrave Uacute Ucirc Uuml Yacute THORN szlig "
            + "agrave aacute acirc atilde auml aring aelig ccedil egrave eacute ecirc euml igrave iacute icirc iuml "
            + "eth ntilde ograve oacute ocirc otilde ouml divide oslash ugrave uacute ucirc uuml yacute thorn yuml";

    /**
     * Further names with their code points; the first four may also go without the semicolon.
     */
    private static final Object[] OTHERS = { "amp", 38, "lt", 60, "gt", 62, "quot", 34, "apos", 39,
            "OElig", 338, "oelig", 339, "Scaron", 352, "scaron", 353, "Yuml", 376, "fnof", 402, "circ", 710,
            "tilde", 732, "ensp", 8194, "emsp", 8195, "thinsp", 8201, "zwnj", 8204, "zwj", 8205, "lrm", 8206,
            "rlm", 8207, "ndash", 8211, "mdash", 8212, "lsquo", 8216, "rsquo", 8217, "sbquo", 8218,
            "ldquo", 8220, "rdquo", 8221, "bdquo", 8222, "dagger", 8224, "Dagger", 8225, "bull", 8226,
            "hellip", 8230, "permil", 8240, "prime", 8242, "Prime", 8243, "lsaquo", 8249, "rsaquo", 8250,
            "euro", 8364, "trade", 8482, "larr", 8592, "uarr", 8593, "rarr", 8594, "darr", 8595, "harr", 8596,
            "minus", 8722, "infin", 8734, "ne", 8800, "le", 8804, "ge", 8805 };

    /**
     * Must stay after LATIN1 and OTHERS: the constructor reads OTHERS, which is assigned in
     * textual order and would still be null if TABLE came first.
     */
    public static final CharRefs TABLE = new CharRefs();

    /**
     * Sorted keys are what lets lookup test for longer names with higherKey.
     */
    private final TreeMap<String, String> names = new TreeMap<>();

    /**
     * What a name read so far gives: the text of the reference it names ("" if none), and
     * whether the search is over because no longer name starts with it.
     */
    public static final class Lookup {
        public final String value;
        public final boolean found;

        public Lookup(String value, boolean found) {
            this.value = value;
            this.found = found;
        }
    }

    private CharRefs() {
        String[] latin1 = LATIN1.split(" ");
        for (int i = 0; i < latin1.length; i++) {
            // The names are listed in code-point order, so the i-th name gets 160 + i; e.g. "nbsp"
            // gets 160 and "yuml" 255.
            put(latin1[i], 160 + i, true);
        }
        for (int i = 0; i < OTHERS.length; i += 2) {
            // i < 8 marks the first four pairs, at indices 0, 2, 4 and 6, as legacy names.
            put((String) OTHERS[i], (Integer) OTHERS[i + 1], i < 8);
        }
    }

    private void put(String name, int codePoint, boolean legacy) {
        String text = new String(Character.toChars(codePoint));
        this.names.put(name + ";", text);
        if (legacy) {
            this.names.put(name, text);
        }
    }

    public final Lookup lookup(String name) {
        // Names with a given prefix sort right after it, so the next key tells whether one is
        // longer.
        String higher = this.names.higherKey(name);
        // E.g. "amp" gives "&" with found false, since "amp;" sorts next and starts with it;
        // "amp;" gives "&" with found true, as no key after it starts with "amp;".
        return new Lookup(this.names.getOrDefault(name, ""), higher == null || !higher.startsWith(name));
    }

    static {
        Charset windows1252 = Charset.forName("windows-1252");
        for (int i = 0; i < 32; i++) {
            String text = new String(new byte[] { (byte) (128 + i) }, windows1252);
            // Bytes the charset leaves undefined decode to U+FFFD, and then the code itself is
            // kept as a char.
            C1[i] = text.charAt(0) == '\ufffd' ? String.valueOf((char) (128 + i)) : text;
        }
    }
}
