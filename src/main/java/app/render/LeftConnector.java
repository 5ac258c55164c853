/*
 * Sums the lengths of the lines it is connected to.
 */
package app.render;

/**
 * The connection on a segment's left.
 */
public final class LeftConnector extends Guide implements render.Area {
    /**
     * The length of the lines moved here, together.
     */
    @Override
    public int getLength() {
        int length = 0;
        // Walks from head through tail inclusive and stops there even if tail has a next; a null
        // head gives 0.
        for (Widget line = this.head; line != null; line = line == this.tail ? null : line.next) {
            length += line.getLength();
        }
        return length;
    }
}
