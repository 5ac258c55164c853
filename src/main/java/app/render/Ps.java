/*
 * Wraps a ProgId string in the field a.
 */
package app.render;

/**
 * An OLE object type known by its ProgId (a); g_3 is the OLE package, which wraps any file.
 */
public final class Ps {
    /**
     * A single shared instance for the package type.
     */
    public static final Ps g_3 = new Ps("Package");

    public final String a;

    public Ps(String progId) {
        this.a = progId;
    }
}
