/*
 * Lets code find a style by name and family from a given scope.
 */
package app.render;

/**
 * Finds the style with a name in a family, as seen from a scope; with inherit set the common
 * styles are looked at too.
 */
public interface StyleLookup {
    Object find(String name, String family, int scope, boolean inherit);
}
