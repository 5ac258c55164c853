/*
 * Holds three strings, a, b and c, which the constructor sets from a name, a namespace and a
 * value.
 */
package app.render;

/**
 * A smart tag attribute: a the name, b the namespace URI, c the value.
 */
public final class S_2 {
    public String a;
    public String b;
    public String c;

    public S_2(String name, String namespace, String value) {
        this.a = name;
        this.b = namespace;
        this.c = value;
    }
}
