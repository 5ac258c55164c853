/*
 * What an RTF destination exposes to the formatting words: a character format plus optional
 * paragraph and style properties. The properties default to none.
 */
package app.render;

/**
 * An RTF destination whose group keeps a character format and paragraph properties that the
 * formatting words write into.
 */
public interface RtfGroupDestination {
    /**
     * The character format the words write into.
     */
    Position getPosition();

    /**
     * Defaults to getPosition, so overriding getPosition changes both methods.
     */
    default Position getFormat() {
        return getPosition();
    }

    /**
     * The paragraph properties the words write into; none by default.
     */
    default PropertySet getProperties() {
        return null;
    }

    /**
     * Delegates to getProperties, so it is null unless that method is overridden.
     */
    default PropertySet currentState() {
        return getProperties();
    }

    /**
     * The style properties the words write into; none by default.
     */
    default PropertyBag getPropertyBag() {
        return null;
    }
}
