/*
 * Holds a run's revision group id, which vo.props writes as the number after the keyword.
 */
package app.render;

/**
 * The revision group of a run: b its id.
 */
public final class vH {
    public int b;

    public vH(int id) {
        this.b = id;
    }
}
