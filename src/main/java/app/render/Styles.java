/*
 * Holds the styles read from an OpenDocument import. They are kept by name in two maps, automatic
 * and common, and a third map links each style object to what it was read into. write fills these
 * maps, and find picks a map by the auto flag and can fall back to the other. lookup chains find
 * and the targets map, and findDefault asks the source.
 */
package app.render;

import java.util.HashMap;

/**
 * The styles of an OpenDocument import.
 */
public abstract class Styles {
    /**
     * Styles by name, automatic styles apart from common ones; source gives the defaults.
     */
    public static final class Host {
        public final HashMap<String, PairInfo> automatic = new HashMap<>();
        public final HashMap<String, PairInfo> common = new HashMap<>();
        public final HashMap<PairInfo, Object> targets = new HashMap<>();
        public Object source;

        /**
         * Keeps style under its name among the automatic or common styles, with the target it
         * was read for.
         */
        public final void write(PairInfo style, Object target, boolean auto) {
            (auto ? this.automatic : this.common).put(style.key, style);
            // targets is keyed by the style object, not by its name. A style that is written again
            // under the same name adds a second entry here, and the first stays.
            this.targets.put(style, target);
        }

        /**
         * The style named key: an automatic one when auto, else a common one; with fallback the
         * other kind is looked at too. family is not checked by name lookups.
         */
        public final PairInfo find(String key, String family, boolean auto, boolean fallback) {
            if (key == null) {
                return null;
            }
            // Example: find("P1", f, true, true) looks in automatic first and then in common. With
            // fallback false it looks only in automatic.
            PairInfo style = (auto ? this.automatic : this.common).get(key);
            if (style == null && fallback) {
                style = (auto ? this.common : this.automatic).get(key);
            }
            return style;
        }

        /**
         * The style named key for an element read in scope: automatic styles first, then common
         * ones when inherit is set; the scope an element is read in does not narrow the lookup.
         */
        public final PairInfo find(String key, String family, int scope, boolean inherit) {
            // scope and family are passed on or dropped without effect, so two calls that differ
            // only in scope always give the same style.
            return find(key, family, true, inherit);
        }

        /**
         * What the style that find finds was read into, such as a paragraph's style; null when
         * there is no such style.
         */
        public final Object lookup(String key, String family, boolean auto, boolean fallback) {
            PairInfo style = find(key, family, auto, fallback);
            // Null either when no style matches or when the style was written with a null target.
            return style == null ? null : this.targets.get(style);
        }

        /**
         * The default style of the family, from source when it is a StyleSource; name is not
         * used.
         */
        public static PairInfo findDefault(StyleSource source, String name, String family) {
            return source == null ? null : source.getDefault(family);
        }
    }
}
