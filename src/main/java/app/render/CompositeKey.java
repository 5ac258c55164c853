/*
 * Pairs a name with a Position; hashCode multiplies the name's hash by 397 and XORs in the props
 * hash, treating null as 0.
 */
package app.render;

public final class CompositeKey {
    public String name;
    public Position props = new Position();

    @Override
    public final int hashCode() {
        String string = this.name;
        int n = (string != null ? string.hashCode() : 0) * 397;
        CharFormat format = this.props;
        return n ^ (format != null ? format.hashCode() : 0);
    }
}
