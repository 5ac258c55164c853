/*
 * Entry holding paint limits that start at Integer.MIN_VALUE, with an alignment that starts at -1.
 */
package app.render;

public final class PaintState extends AbstractLabelledEntry {
    public int minLeft = Integer.MIN_VALUE;
    public int minTop = Integer.MIN_VALUE;
    public byte alignment = -1;
}
