/*
 * Holds the laid-out document, and lays out a text box's text on its own as one row holding a line
 * for each paragraph.
 */
package rtf;

import app.render.LaidOutFrame;
import app.render.LineItem;
import app.render.Paragraph;
import app.render.RowContext;
import app.render.Run;
import app.render.ShapeElement;

/**
 * The page layout of a document: the laid-out document (an app.render.LayoutDocument).
 */
public final class LayoutModel {
    public final Object document;

    public LayoutModel(Object document) {
        this.document = document;
    }

    /**
     * Lays out the text of a text box on its own: one row with a line for each paragraph, its
     * runs' text at the font size of its first run (18 points when it has none); null for a box
     * without text.
     */
    public LaidOutFrame layout(ShapeElement box) {
        // A box with no text frame, or a frame whose body is null, gets null instead of an empty
        // frame.
        if (box.textFrame == null || box.textFrame.getBody() == null) {
            return null;
        }
        RowContext row = new RowContext();
        LineItem last = null;
        for (Paragraph paragraph : box.textFrame.getBody().paragraphs) {
            StringBuilder text = new StringBuilder();
            // Only the first run's size counts; later runs' sizes are ignored, and a first run
            // without a size keeps 18. Runs at 12 and 24 points give a 12-point line, and a
            // paragraph with no runs gives an empty line at 18.
            float fontSize = 18;
            for (int i = 0; i < paragraph.runs.size(); i++) {
                Run run = (Run) paragraph.runs.get(i);
                text.append(run.text);
                if (i == 0 && run.getProperties().fontSize != null) {
                    fontSize = run.getProperties().fontSize.size;
                }
            }
            LineItem line = new LineItem(text.toString(), fontSize);
            row.addChild(line);
            // Lines are chained through next in paragraph order as well as added to the row; the
            // first line has no predecessor to link.
            if (last != null) {
                last.next = line;
            }
            last = line;
        }
        LaidOutFrame frame = new LaidOutFrame();
        // The row goes into the frame's table; a body with no paragraphs still returns a frame
        // holding one empty row.
        frame.getTable(true).addChild(row);
        return frame;
    }
}
