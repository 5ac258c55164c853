/*
 * A Segment built run by run: addRun keeps width as the sum of the run widths, getHeight takes the
 * tallest ascent and the deepest descent, and getGeometry lays the runs side by side.
 */
package pdf;

import app.render.LineMetrics;
import java.util.ArrayList;

/**
 * A segment of text (type 0) or blanks (type 1) made of runs, each drawn after the one before.
 */
public final class RunSegment extends Segment {
    public final int type;
    public final ArrayList<TextRun> runs = new ArrayList<>();

    public RunSegment(int type) {
        this.type = type;
    }

    public final void addRun(TextRun run) {
        // Adding to runs directly would leave width behind, so addRun keeps the two in step.
        this.runs.add(run);
        this.width += run.getWidth();
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final LineMetrics getHeight() {
        LineMetrics metrics = new LineMetrics();
        for (TextRun run : this.runs) {
            metrics.width = Math.max(metrics.width, run.style.ascent());
            metrics.leading = Math.max(metrics.leading, run.style.descent());
        }
        // Here metrics.width carries the ascent: runs with ascent 10 and descent 3 and with ascent
        // 8 and descent 5 give width 10, leading 5 and advance 15.
        metrics.advance = metrics.width + metrics.leading;
        return metrics;
    }

    /**
     * A layer at x holding, for each run, a layer at the run's offset with the run's text in its
     * style.
     */
    @Override
    public final Shape getGeometry() {
        Layer layer = new Layer();
        layer.path = new PathShape();
        layer.path.moveTo((float) this.x, 0);
        double offset = 0;
        for (TextRun run : this.runs) {
            Layer runLayer = new Layer();
            runLayer.path = new PathShape();
            runLayer.path.moveTo((float) offset, 0);
            runLayer.addGeometry(new Run(run.getText(), run.style));
            layer.addGeometry(runLayer);
            // Offsets are running sums: widths 30 and 20 put the runs at 0 and 30 inside the layer
            // at x.
            offset += run.getWidth();
        }
        return layer;
    }
}
