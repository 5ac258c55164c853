package app.render;

/**
 * Base of pooled objects.
 */
public abstract class ObjectPool {
}
