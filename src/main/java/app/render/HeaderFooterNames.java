/*
 * Maps kind codes to WordML names through a fixed table; the class cannot be instantiated.
 */
package app.render;

/**
 * WordML names of header and footer kinds: 0 even pages, 1 odd pages, 2 the first page.
 */
public final class HeaderFooterNames {
    private static final String[] NAMES = { "even", "odd", "first" };

    private HeaderFooterNames() {
    }

    /**
     * With upperCase, the name starts with a capital ("Even").
     */
    public static String getName(int kind, boolean upperCase) {
        // A kind outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        String name = NAMES[kind];
        return upperCase ? Character.toUpperCase(name.charAt(0)) + name.substring(1) : name;
    }
}
