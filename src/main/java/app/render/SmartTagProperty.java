/*
 * An immutable triple of namespace, name and value, stored as given without null checks.
 */
package app.render;

/**
 * A named value of a smart tag, with the namespace of its name.
 */
public final class SmartTagProperty {
    public final String uri;
    public final String name;
    public final String value;

    public SmartTagProperty(String uri, String name, String value) {
        this.uri = uri;
        this.name = name;
        this.value = value;
    }
}
