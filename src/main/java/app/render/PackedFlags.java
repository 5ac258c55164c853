/*
 * Plain holder for three byte settings and a visibility flag.
 */
package app.render;

public final class PackedFlags {
    public byte mode;
    public byte style;
    public byte weight;
    public boolean visible;
}
