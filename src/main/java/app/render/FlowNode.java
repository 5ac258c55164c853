/*
 * Doubly linked reading-order chain of flow boxes. The links are plain fields set by whoever
 * chains the boxes and are null at either end.
 */
package app.render;

/**
 * A box of the text flow, linked to the boxes before and after it in reading order.
 */
public class FlowNode extends WidgetBase {
    public FlowNode nextFlow;
    public FlowNode previousFlow;

    public final FlowNode nextInFlow() {
        return this.nextFlow;
    }

    public final FlowNode previousInFlow() {
        return this.previousFlow;
    }
}
