/*
 * Holds a flag byte and the ResourcePart list gathered for an HTML document; capacity only
 * pre-sizes the list, which still grows past it.
 */
package app.render;

import java.util.ArrayList;

/**
 * Gathers the files an HTML document refers to while it is written.
 */
public final class ResourceCollector {
    public final byte flags;
    public final ArrayList<ResourcePart> resources;

    public ResourceCollector(byte flags, int capacity) {
        this.flags = flags;
        this.resources = new ArrayList<>(capacity);
    }

}
