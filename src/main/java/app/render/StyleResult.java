/*
 * An unchangeable pair that a shaping step returns: the run it chose and whether analysis goes on.
 */
package app.render;

/**
 * The run a shaping analysis settled on, with its state: 0 to go on, any other value final.
 */
public final class StyleResult {
    public final Object run;
    public final int state;

    public StyleResult(Object run, int state) {
        this.run = run;
        this.state = state;
    }
}
