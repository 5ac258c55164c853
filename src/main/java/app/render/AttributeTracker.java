/*
 * Stateless helper, called after an element's attributes are read, that clears the map it is
 * passed.
 */
package app.render;

import pdf.AttributeMap;

/**
 * Ends the reading of an element's attributes.
 */
public final class AttributeTracker {
    /**
     * Forgets the attributes read, so the map is ready for the next element.
     */
    public static void finish(AttributeMap attributes) {
        attributes.clear();
    }
}
