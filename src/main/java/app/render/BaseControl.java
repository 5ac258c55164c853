/*
 * Subclasses receive a destination's tokens through start, readControl, appendText and finish. By
 * default only text reaches the render context. endFieldCode calls emitProperties so that
 * subclasses can add their switches.
 */
package app.render;

/**
 * Reads an RTF destination whose text and control words become a field code in the parser's
 * render context.
 */
public abstract class BaseControl {
    public final ParserContext parser;
    /**
     * Where the field code starts in the render context.
     */
    public int fieldStart;

    protected BaseControl(ParserContext parser) {
        this.parser = parser;
    }

    /**
     * The state of the innermost open group.
     */
    public final DocState getDocState() {
        return this.parser.stateStack.current();
    }

    /**
     * Control words the destination does not know are skipped.
     */
    public void readControl(ControlToken token) {
    }

    /**
     * Text goes into the field code.
     */
    public void appendText(ControlToken token) {
        // The buffer's whole current contents are appended as they stand.
        this.parser.renderContext.append(token.textBuffer.toString());
    }

    public void start(ControlToken token) {
    }

    public void finish() {
    }

    /**
     * Writes the field switches that the control words set.
     */
    public void emitProperties() {
    }

    /**
     * Ends the field code with its switches.
     */
    public final void endFieldCode() {
        emitProperties();
    }
}
