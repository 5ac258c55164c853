/*
 * Appends everything to one flat items list while also keeping a stack of open nodes. add records
 * each node as lastChild of the innermost open node, or of a private body node when none is open.
 * The field marks are written here, but field nesting lives in context.fieldState, which
 * endFieldResult moves back to the parent frame.
 */
package app.render;

import java.util.ArrayList;
import pdf.NodeList;

/**
 * The content an RTF reader builds, in Word's text-stream form: text, nodes, and the marks of
 * paragraph (13), section (12) and field start (19), separator (20) and end (21), in reading
 * order in items. Open nodes such as shapes take what is read until they are closed.
 */
public final class ContentStack {
    public final ParseState context;
    public final NodeList items = new NodeList();
    private final ArrayList<ContentNode> open = new ArrayList<>();
    /**
     * Serves as top() when no node is open, so add never meets null.
     */
    private final ContentNode body = new ContentNode() {
    };

    public ContentStack(ParseState context) {
        this.context = context;
    }

    /**
     * The innermost open node; the body when none is open.
     */
    public final ContentNode top() {
        return this.open.isEmpty() ? this.body : this.open.get(this.open.size() - 1);
    }

    public final void add(Object node) {
        this.items.add(node);
        if (node instanceof ContentNode) {
            // Only lastChild is updated, and a later node replaces it, so it holds the most recent
            // child rather than all of them.
            top().lastChild = (ContentNode) node;
        }
    }

    public final void addText(String text) {
        this.items.add(text);
    }

    /**
     * The formatting of the run being read: that of the innermost group.
     */
    public final DocState currentRun() {
        return this.context.stateStack.current();
    }

    private void addMark(char mark) {
        // Each mark takes the style of the innermost group at the moment it is written.
        add(new SpecialChar(this.context.source, mark, currentRun().getStyle()));
    }

    /**
     * Ends the section; a last section (final set) ends the body too.
     */
    public final void closeSection(boolean last) {
        addMark('\f');
        if (last) {
            // Dropping every open node sends later content to body; a section that is not last
            // keeps its open nodes.
            this.open.clear();
        }
    }

    /**
     * Ends the paragraph.
     */
    public final void closeGroup() {
        addMark('\r');
    }

    public final void openNode(ContentNode node) {
        add(node);
        this.open.add(node);
    }

    public final void openElement(ContentNode element) {
        openNode(element);
    }

    public final void closeNode() {
        // Closing with nothing open does nothing, so unbalanced groups do not throw.
        if (!this.open.isEmpty()) {
            this.open.remove(this.open.size() - 1);
        }
    }

    public final boolean isInShape() {
        for (ContentNode node : this.open) {
            // Checks the whole stack, so a node nested inside a shape still counts as being in the
            // shape.
            if (node instanceof Shape) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes a whole field with its code and no result, such as a PAGE field for \chpgn.
     */
    public final void insertField(int type, String code) {
        // Writes the start, code, separator and end marks in one go, so the field has an empty
        // result and fieldState is left unchanged.
        addMark('\u0013');
        addText(code);
        addMark('\u0014');
        addMark('\u0015');
    }

    /**
     * Ends the code of the innermost field: its result follows.
     */
    public final void endFieldInstruction() {
        addMark('\u0014');
    }

    /**
     * Ends the innermost field and leaves it.
     */
    public final void endFieldResult() {
        addMark('\u0015');
        FieldStack.Frame frame = this.context.fieldState;
        // The outermost frame has no parent and stays current, so extra end marks never move
        // fieldState past it.
        if (frame.parent != null) {
            this.context.fieldState = frame.parent;
        }
    }

    /**
     * Ends the innermost field's result where its end mark is written later, by closeField.
     */
    public final void endFieldResultDeferred() {
        this.context.fieldState.deferred = true;
    }

    /**
     * Writes the end mark a deferred field result left out.
     */
    public final void closeField() {
        FieldStack.Frame frame = this.context.fieldState;
        // Only a frame flagged by endFieldResultDeferred gets its end mark. The flag is cleared
        // first so that the same frame never gets two end marks.
        if (frame.deferred) {
            frame.deferred = false;
            endFieldResult();
        }
    }
}
