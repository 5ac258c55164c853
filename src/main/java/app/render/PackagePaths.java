/*
 * Turns part names into a single form for lookups.
 */
package app.render;

/**
 * The names of the parts of a package.
 */
public final class PackagePaths {
    /** The characters that separate the folders of a name. */
    public static final char[] separators = {'/', '\\'};

    private PackagePaths() {
    }

    /**
     * The name with forward slashes only and one leading slash: "word\\a.xml" gives "/word/a.xml".
     */
    public static String normalize(String name) {
        // Backslashes are replaced first, so "\word\a.xml" already starts with a slash and does
        // not get a second one.
        String path = name.replace('\\', '/');
        return path.startsWith("/") ? path : "/" + path;
    }
}
