package app.render;

/**
 * Context a settings level is resolved in.
 */
public interface LevelContext {
}
