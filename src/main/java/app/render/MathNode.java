package app.render;

/**
 * An equation (node type 33): its Office Math markup (the content of an m:oMath element) and the
 * run formatting it is written with.
 */
public final class MathNode extends InlineNode {
    public String element = "";
    public RunProperties properties = new RunProperties();

    @Override
    public int getNodeType() {
        return 33;
    }
}
