package app.render;

/**
 * A box that closes a run of content, such as the end of a line: it knows the first and last
 * pieces before it.
 */
public class Barrier extends BlockWidget {
    public Barrier previous;
    public Object head;
    public Object tail;
    public int mark = -1;
    public int barrierFlags;

    public final boolean isEmpty() {
        return this.head == null;
    }

    public final void setFlag(int bit) {
        this.barrierFlags |= 1 << bit;
    }
}
