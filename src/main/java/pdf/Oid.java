/*
 * Holds a dotted object identifier and builds child identifiers by appending a dot and one more
 * arc.
 */
package pdf;

/**
 * Object identifier in dotted form, such as "1.3.6.1.4.1.11591.15".
 */
public final class Oid {
    public final String id;

    public Oid(String id) {
        this.id = id;
    }

    /**
     * The identifier one arc below parent: new Oid(new Oid("1.2"), "3") is "1.2.3".
     */
    public Oid(Oid parent, String branch) {
        this(parent.id + "." + branch);
    }

    @Override
    public final String toString() {
        // Returns the dotted text unchanged, so an Oid can be joined straight into other text.
        return this.id;
    }
}
