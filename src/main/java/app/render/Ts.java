/*
 * Holds the three values its constructor gets, in order, in a, b and c.
 */
package app.render;

/**
 * An embedded OLE object: a its class name, b its storage, c its presentation data (or null).
 */
public final class Ts {
    public String a;
    public pdf.P3_2 b;
    public byte[] c;

    public Ts(String className, pdf.P3_2 storage, byte[] presentation) {
        this.a = className;
        this.b = storage;
        this.c = presentation;
    }
}
