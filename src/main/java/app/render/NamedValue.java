/*
 * Pairs a final name and Position; the constructor takes the Position first.
 */
package app.render;

public final class NamedValue {
    public final String name;
    public final Position props;

    public NamedValue(Position position, String string) {
        this.name = string;
        this.props = position;
    }
}
