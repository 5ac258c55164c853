package app.render;

/**
 * Classifies the switches of a field code.
 */
public interface SwitchParser {
    /**
     * Returns 0 for a switch the field does not know.
     */
    int getSwitchType(String word);
}
