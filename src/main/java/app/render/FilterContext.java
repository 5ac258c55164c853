package app.render;

/**
 * What a geometry filter is matched against.
 */
public interface FilterContext {
}
