/*
 * Holds the name of one security switch, set once when the object is made.
 */
package pdf;

/**
 * A named security switch.
 */
public final class SecurityProperty {
    public final String name;

    public SecurityProperty(String name) {
        this.name = name;
    }
}
