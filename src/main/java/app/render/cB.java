/*
 * g reads only what is set on this holder, d reads what is in effect, and u sets a border under a
 * key.
 */
package app.render;

import pdf.OrderedMap;

/**
 * Something whose borders (BorderStyle) are kept by property key.
 */
public interface cB {
    /** The value set here, or null. */
    Object g(int key);

    /** The value in effect. */
    Object d(int key);

    void u(int key, BorderStyle border);

    /** The border keys this holder has, or null when it has the usual ones. */
    OrderedMap n();
}
