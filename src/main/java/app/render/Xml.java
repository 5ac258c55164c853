/*
 * Groups OpenDocument reading under Xml; Reader adds named wrappers over XmlCursor so that import
 * code can read children and skip elements.
 */
package app.render;

/**
 * OpenDocument XML reading.
 */
public abstract class Xml {
    /**
     * The cursor an OpenDocument import reads content with.
     */
    public static class Reader extends XmlCursor {
        public Reader(java.io.Reader source) {
            super(source);
        }

        /**
         * Moves to the next child of the open element named parentName; false once it ends.
         */
        public final boolean readNext(int mode, String parentName) {
            // Forwards to nextChild, with mode and parentName passed unchanged.
            return nextChild(mode, parentName);
        }

        /**
         * Passes over the current element and its content.
         */
        public final void skip() {
            // Forwards to skipElement.
            skipElement();
        }
    }
}
