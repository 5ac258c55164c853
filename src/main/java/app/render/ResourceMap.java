/*
 * A HashMap of resources by name that also carries the Transform2 in force where they are placed.
 */
package app.render;

import java.util.HashMap;

/**
 * Resources by name, and the transform in force where they are used.
 */
public class ResourceMap extends HashMap<String, Object> {
    public pdf.Transform2 transform;

    public pdf.Transform2 getTransform() {
        return this.transform;
    }
}
