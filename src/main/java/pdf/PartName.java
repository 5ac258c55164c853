/*
 * Holds the name string of one package part.
 */
package pdf;

/**
 * The name of a part of a package, such as "/Resources/Fonts/1.odttf".
 */
public final class PartName {
    public final String name;

    public PartName(String name) {
        this.name = name;
    }
}
