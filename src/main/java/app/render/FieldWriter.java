package app.render;

import app.util.NodeStack;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Writes fields. As an RTF writer (made with the stream): the field group, its instruction and
 * its result, nesting as fields do. As a WordML writer: field characters, that is the start with
 * the field code (gathered from the runs between the start and the separator or end, which are
 * not written as text), the separator and, through the run writer, the end; and hyperlinks as
 * w:hlink elements. openFields holds the WordML fields open at the point written, each with
 * whether its code is still being passed.
 */
public final class FieldWriter {
    public final RtfStream out;
    /**
     * For each open field, whether its result has begun.
     */
    private final ArrayDeque<boolean[]> open = new ArrayDeque<>();
    public FormattingContext owner;
    public RunWriter runWriter;
    public WordMlWriter writer;
    public final NodeStack openFields = new NodeStack();

    public FieldWriter(RtfStream out) {
        this.out = out;
    }

    /**
     * A WordML field writer; the capacity is accepted for callers that size the stack.
     */
    public FieldWriter(int capacity) {
        this.out = null;
    }

    /**
     * Opens a field with its instruction; id names the object the field is written for. A dirty
     * field is updated when the document opens.
     */
    public void startField(int id, String code, boolean dirty) {
        this.out.startGroup("\\field");
        if (dirty) {
            this.out.writeWord("\\flddirty");
        }
        this.out.startGroup("\\*\\fldinst");
        this.out.writeText(code);
        this.out.endGroup();
        this.open.push(new boolean[1]);
    }

    /**
     * Begins the result of the innermost field.
     */
    public void separateField() {
        this.out.startGroup("\\fldrslt");
        this.open.peek()[0] = true;
    }

    /**
     * Ends the innermost field; with closeResult its result group is closed first.
     */
    public void endField(boolean closeResult) {
        if (this.open.pop()[0] && closeResult) {
            this.out.endGroup();
        }
        this.out.endGroup();
    }

    /**
     * Whether the point written is in the code of a field.
     */
    public boolean isInFieldCode() {
        Object[] top = (Object[]) this.openFields.peek();
        return top != null && (Boolean) top[1];
    }

    public void handleFieldStart(FieldStart fieldStart) {
        this.openFields.push(new Object[] { fieldStart, Boolean.TRUE });
        writeFieldChar("begin");
        String code = collectCode(fieldStart);
        if (!code.isEmpty()) {
            this.writer.startElement("w:r");
            this.writer.writeElementString("w:instrText", code);
            this.writer.closeElement(false);
        }
    }

    /**
     * At the separator, the code ends and the result follows.
     */
    public void handleFieldResult(FieldSeparator separator) {
        Object[] top = (Object[]) this.openFields.peek();
        if (top != null) {
            top[1] = Boolean.FALSE;
        }
        writeFieldChar("separate");
    }

    /**
     * Takes the innermost field off; its end mark has been written.
     */
    public void endField() {
        this.openFields.pop();
    }

    /**
     * Drawing nodes that are not shapes have no WordML form; there is nothing to write for them.
     */
    public void handleShapeNode(ShapeNode node) {
    }

    /**
     * Starts a w:hlink to the address and bookmark (either may be null); history false asks for
     * the link not to be added to the visited list.
     */
    public void startHyperlink(String address, String bookmark, String screenTip, String target, String arbLocation,
            boolean history) {
        this.writer.startElement("w:hlink");
        this.writer.writeAttributeString("w:dest", address);
        this.writer.writeAttributeString("w:bookmark", bookmark);
        this.writer.writeAttributeString("w:target", target);
        this.writer.writeAttributeString("w:screenTip", screenTip);
        this.writer.writeAttributeString("w:arbLocation", arbLocation);
        if (!history) {
            this.writer.writeAttribute("w:noHistory", "on");
        }
    }

    public void endHyperlink() {
        this.writer.closeElement(false);
    }

    private void writeFieldChar(String type) {
        this.writer.startElement("w:r");
        this.writer.startElement("w:fldChar");
        this.writer.writeAttribute("w:fldCharType", type);
        this.writer.closeElement(false);
        this.writer.closeElement(false);
    }

    /**
     * The text of the runs after the start, up to the field's separator or end, among the
     * children of the start's parent.
     */
    private static String collectCode(FieldStart fieldStart) {
        if (!(fieldStart.getParent() instanceof Part)) {
            return "";
        }
        ArrayList<Object> siblings = ((Part) fieldStart.getParent()).children;
        StringBuilder code = new StringBuilder();
        for (int i = siblings.indexOf(fieldStart) + 1; i < siblings.size(); i++) {
            Object node = siblings.get(i);
            if (node instanceof FieldSeparator || node instanceof FieldEnd || node instanceof FieldStart) {
                break;
            }
            if (node instanceof Run) {
                code.append(((Run) node).text);
            }
        }
        return code.toString();
    }
}
