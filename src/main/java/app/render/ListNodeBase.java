/*
 * Gathers the lines of a leaf block, taking each following paragraph line's content into items.
 */
package app.render;

import java.util.ArrayList;

/**
 * A Markdown leaf block made of lines, such as a paragraph; items holds its lines.
 */
public abstract class ListNodeBase extends TextNodeBase {
    public final ArrayList<String> items = new ArrayList<>();
    public Object style;

    /**
     * Takes a following paragraph line (type 13) as one more line of this block.
     */
    @Override
    public boolean canContain(TextNodeBase other) {
        // Other node types are refused and leave items unchanged.
        if (other.getType() == 13) {
            this.items.add(other.content);
            return true;
        }
        return false;
    }
}
