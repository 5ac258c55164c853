package app.render;

/**
 * A field that takes switches.
 */
public interface SwitchedField {
    /**
     * Returns 0 for a switch the field does not know.
     */
    int getSwitchKind(String word);
}
