/*
 * Visits each widget in this chain widget's collected chain as a ChainChild between drawing.enter
 * and drawing.exit. Each child gets this widget's position and a chain extent that is computed
 * once and then reused.
 */
package app.render;

import java.util.ArrayList;

public final class ChildIterator extends Walker {
    /**
     * Integer.MIN_VALUE marks the extent as not yet computed.
     */
    public int level = 0x80000000;

    public ChildIterator(Widget widget) {
        super(widget);
    }

    @Override
    public final void visitChildren(Drawing drawing) {
        Widget w = (Widget) widget;
        ChainWidget cw = (ChainWidget) w;
        drawing.enter(this);
        ArrayList<ChainWidget> chain = cw.collectChain();
        for (ChainWidget kid : chain) {
            long kidPosition = w.position();
            if (level == 0x80000000) {
                level = ChainWidget.computeChainExtent((ChainWidget) w);
            }
            int kidLevel = level;
            ChainChild half = new ChainChild(kid);
            half.position = kidPosition;
            half.level = kidLevel;
            half.visitChildren(drawing);
        }
        drawing.exit();
    }
}
