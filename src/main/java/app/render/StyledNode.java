/*
 * Text node that adds a style, a text string and hidden and enabled flags; its position arguments
 * go unchanged to TextNode.
 */
package app.render;

import text.TextNode;

public final class StyledNode extends TextNode {
    public NodeStyle style;
    public String text;
    public boolean hidden;
    public boolean enabled;

    public StyledNode(int charIndex, int offset) {
        super(charIndex, offset);
    }
}
