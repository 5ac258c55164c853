/*
 * Maps bookmark names to parts in a mutable map that is empty at creation.
 */
package app.render;

import java.util.HashMap;

/**
 * The parts of an HTML document split into files; fragments tells which part holds each
 * bookmark.
 */
public final class HtmlPartSet {
    public final HashMap<String, HtmlPart> fragments = new HashMap<>();
}
