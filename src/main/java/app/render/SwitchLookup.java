package app.render;

/**
 * A field handler that classifies its switches by word.
 */
public interface SwitchLookup extends SwitchParser {
}
