package A2;

/**
 * Object identifier in dotted form, such as "1.3.6.1.4.1.8301.3.1.3.4.1".
 */
public final class n_2 {
    public final String id;

    public n_2(String id) {
        this.id = id;
    }

    /**
     * The identifier one arc below parent.
     */
    public n_2(n_2 parent, String branch) {
        this(parent.id + "." + branch);
    }

    @Override
    public final String toString() {
        return this.id;
    }
}
