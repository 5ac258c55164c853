/*
 * Node of kind 26 with text and run properties, both set to fresh empty values.
 */
package app.render;

/**
 * A special character node: its text f and run properties d. The field characters, form
 * fields, positional tabs and runs build on it.
 */
public class P2_2 extends g2_2 {
    public String f = "";
    public bp d = new bp();

    @Override
    public int c0() {
        return 26;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // Children are not visited, and false is returned only when F0 gives 2.
        return visitor.F0(this) != 2;
    }
}
