/*
 * PropertyTable implements this, returning its provider's defaults, or null when there is no
 * provider.
 */
package app.render;

/**
 * Properties that fall back to another set of properties.
 */
public interface PropertySource {
    CharFormat getFallback();
}
