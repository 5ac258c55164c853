/*
 * One static ElementCache, built with false, shared by every user in the process.
 */
package app.render;

import pdf.ElementCache;

/**
 * Shared caches of shape drawing: a holds the preset shape definitions read so far.
 */
public final class c6 {
    public static final ElementCache a = new ElementCache(false);

    private c6() {
    }
}
