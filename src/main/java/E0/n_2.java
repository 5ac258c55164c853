/*
 * Writes a run's character formatting as RTF keywords, mapping property ids to keywords through
 * two parallel tables handed to vo.props; j can reset formatting with \plain first.
 */
package E0;

import app.render.*;

/**
 * Writes run properties for the save state d through the RTF writer e; h_4 collects the nodes
 * of the body being written, f and g_3 hold the writer pairs of nested writers.
 */
public final class n_2 {
    /**
     * KEYS and WORDS pair by index, so 190 gives \fs and 880 gives \charrsid; both arrays must
     * keep the same length and order.
     */
    private static final int[] KEYS = {40, 50, 60, 70, 80, 90, 100, 130, 140, 150, 190, 200, 210, 220, 230, 231,
        232, 233, 880};
    private static final String[] WORDS = {"\\b", "\\i", "\\strike", "\\caps", "\\scaps", "\\outl", "\\shad", "\\v",
        "\\ul", "\\cf", "\\fs", "\\expndtw", "\\up", "\\lang", "\\f", "\\hich\\af", "\\dbch\\af", "\\af",
        "\\charrsid"};

    public final int kind;
    public Object h_4;
    public gp d;
    public Nq e;
    public ke f;
    public v_2 g_3;

    public n_2(int kind) {
        this.kind = kind;
    }

    /** Writes the run properties. */
    public final void r(bp props) {
        vo.props(d, props, KEYS, WORDS);
    }

    /** Writes the run properties, after \plain when plain is set. */
    public final void j(bp props, boolean plain) {
        if (plain) {
            e.i("\\plain");
        }
        r(props);
    }
}
