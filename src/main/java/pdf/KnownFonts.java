/*
 * Holds only a constant list of family names and cannot be instantiated.
 */
package pdf;

/**
 * Font families every system is taken to have.
 */
public final class KnownFonts {
    public static final String[] NAMES = {"Arial", "Courier New", "Times New Roman", "Symbol", "Wingdings", "Calibri",
        "Cambria", "Tahoma", "Verdana", "Georgia", "Trebuchet MS", "Comic Sans MS", "Segoe UI"};

    private KnownFonts() {
    }
}
