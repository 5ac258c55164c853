/*
 * Holds layout work on range markers for later. When applied, it commits either one marker or
 * every marker in a list.
 */
package app.render;

import java.util.List;

/**
 * Layout work a walk leaves for later: kind 4 lays out one range, kind 5 a list of ranges.
 */
public final class DeferredAction extends PendingAction implements ActionTarget {
    public final Widget owner;
    public final int kind;
    public final Object[] args;

    public DeferredAction(Widget owner, int kind, Object[] args) {
        this.owner = owner;
        this.kind = kind;
        this.args = args;
        // The action is its own target.
        this.target = this;
    }

    @Override
    public void apply(PendingAction action) {
        // The argument is not used, and the work comes from args[0]. For kind 4 that must be a
        // RangeMarker, for kind 5 a List of them, and any other kind does nothing.
        if (this.kind == 4) {
            ((RangeMarker) this.args[0]).commit();
        } else if (this.kind == 5) {
            for (Object marker : (List<?>) this.args[0]) {
                ((RangeMarker) marker).commit();
            }
        }
    }
}
