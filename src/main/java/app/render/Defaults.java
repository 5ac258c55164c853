/*
 * Holds one shared table of the two HTML charset labels for lookups; no instances are made.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * The charset labels of HTML that name no byte encoding.
 */
public final class Defaults {
    public static final ControlWordTable table = new ControlWordTable(new String[] {"unicode", "unicodefffe"});

    private Defaults() {
    }
}
