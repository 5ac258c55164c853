/*
 * Carries an argument's size level in a plain public field, under type number 8.
 */
package app.render;

/**
 * The properties of an argument: its size level, -2 to 2.
 */
public class MathLevelProperty extends AttributeSet {
    public int level;

    @Override
    public int getType() {
        return 8;
    }
}
