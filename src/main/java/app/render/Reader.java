/*
 * A Tokens reader whose skipCurrent passes over the whole current element through skipElement.
 */
package app.render;

import xml.Tokens;

/**
 * The XML reader of a document part.
 */
public final class Reader extends Tokens {
    public Reader(java.io.Reader source) {
        super(source);
    }

    public final void skipCurrent() {
        skipElement();
    }
}
