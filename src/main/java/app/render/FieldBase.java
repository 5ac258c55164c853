/*
 * Handlers set codeText; ensureParsed then builds one FieldCode that classifies switches through
 * this handler's own table. parseSwitches also keeps the parsed code as the switch set.
 */
package app.render;

/**
 * Base of the field code handlers.
 */
public abstract class FieldBase {
    public String codeText;
    public FieldCode parser;
    public FieldRef field;
    public SwitchSet switches;

    /**
     * Parses codeText once; switches are classified by the handler's own switch table.
     */
    public final void ensureParsed() {
        // Later calls reuse the same parser, even if codeText has changed since.
        if (this.parser == null) {
            this.parser = new FieldCode(this.codeText, this::switchKind);
        }
    }

    private int switchKind(String word) {
        // SwitchParser is checked first, so a handler that is both never reaches classify; a
        // handler that is neither gives 0 for every switch.
        if (this instanceof SwitchParser) {
            return ((SwitchParser) this).getSwitchType(word);
        }
        return this instanceof SwitchInfo ? ((SwitchInfo) this).classify(word) : 0;
    }

    /**
     * Parses the code and keeps its switches.
     */
    public final void parseSwitches() {
        ensureParsed();
        // The parser itself serves as the switch set.
        this.switches = this.parser;
    }

    /**
     * The result of a field that names a template; other handlers give none.
     */
    public FieldResult openTemplate() {
        return null;
    }
}
