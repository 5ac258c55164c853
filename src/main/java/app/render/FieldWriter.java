package app.render;

import java.util.ArrayDeque;

/**
 * Writes RTF fields: the field group, its instruction and its result, nesting as fields do.
 */
public final class FieldWriter {
    public final RtfStream out;
    /**
     * For each open field, whether its result has begun.
     */
    private final ArrayDeque<boolean[]> open = new ArrayDeque<>();

    public FieldWriter(RtfStream out) {
        this.out = out;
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
}
