package app.render;

/**
 * A measured piece of content; type 3 is a table.
 */
public abstract class Dimension {
    public int type;

    public final int getType() {
        return this.type;
    }

    /**
     * Copies the state kept here to target.
     */
    public final void copyStateTo(Dimension target) {
        target.type = this.type;
    }

    public abstract Dimension copy();

    public abstract int getLength();

    public abstract String getText();

    public abstract int getTypeCode();

    public abstract int getWidth();
}
