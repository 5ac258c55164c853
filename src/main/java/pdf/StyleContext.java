/*
 * Links a resource map to the enclosing context, forming a chain through parent.
 */
package pdf;

import app.render.ResourceMap;

/**
 * Where styles are looked up while rendering: the document's resources, then the context this
 * one is inside of.
 */
public final class StyleContext {
    public final ResourceMap resources;
    public final StyleContext parent;

    public StyleContext(ResourceMap resources, StyleContext parent) {
        this.resources = resources;
        this.parent = parent;
    }
}
