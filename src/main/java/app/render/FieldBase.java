package app.render;

/**
 * Base of the field code handlers.
 */
public abstract class FieldBase {
    public String codeText;
    public FieldCode parser;

    /**
     * Parses codeText once; switches are classified by the handler's own switch table.
     */
    public final void ensureParsed() {
        if (this.parser == null) {
            this.parser = new FieldCode(this.codeText, this::switchKind);
        }
    }

    private int switchKind(String word) {
        if (this instanceof SwitchParser) {
            return ((SwitchParser) this).getSwitchType(word);
        }
        return this instanceof SwitchInfo ? ((SwitchInfo) this).classify(word) : 0;
    }
}
