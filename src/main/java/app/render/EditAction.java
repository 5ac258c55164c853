/*
 * Subclasses define execute and read the target and flag, which are final and set at construction.
 */
package app.render;

/**
 * An editing step done on a target, such as an editor, when executed.
 */
public abstract class EditAction {
    public final Object target;
    public final boolean flag;

    public EditAction(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    public abstract void execute();
}
