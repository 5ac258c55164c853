/*
 * Ties the layout node of a paragraph to its first and last lines and to its page-break flags.
 */
package render;

import app.render.Barrier;
import app.render.LayoutNode;
import app.render.Widget;
import java.util.ArrayList;

/**
 * The layout node of a paragraph: its lines from first to last and its format.
 */
public abstract class Paragraph extends LayoutNode {
    public Barrier first;
    public Barrier last;
    /**
     * Starts with flags 0, so no break rule applies until flags are set.
     */
    public ParagraphFormat format = new ParagraphFormat();

    /**
     * The lines from the given one (the first when null) to the last.
     */
    public final ArrayList getItems(Widget from) {
        ArrayList<Widget> lines = new ArrayList<>();
        // The walk stops after adding last, or earlier at a null next. With lines A, B, C and last
        // B, null gives [A, B] and B gives [B]. With from and first both null the list is empty.
        for (Widget line = from != null ? from : this.first; line != null; line = line == this.last ? null : line.next) {
            lines.add(line);
        }
        return lines;
    }
}
