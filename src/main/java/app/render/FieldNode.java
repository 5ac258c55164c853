/*
 * The node for a field, of node type 35, which holds the code text and parses it lazily. parseCode
 * builds a FieldCode only the first time. Switch kinds come from getSwitchKind when the node is a
 * SwitchedField; otherwise every kind is 0, so no switch takes a value. parseCode also links the
 * code back to this node. advance parses in the same way and then exposes the same object as
 * tokens. computeResult gives null unless a subclass overrides it.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * Node of type 35, a field, with its properties.
 */
public abstract class FieldNode extends Node {
    public AttributeSet properties;
    /**
     * The field's start node; its parent is the story that holds the field.
     */
    public Node owner;
    public FieldContext context;
    public String codeText;
    public FieldCode code;
    /**
     * The start of the field, with the node it sits in.
     */
    public FieldStart fieldStart;
    /** The code as parsed by advance; null before. */
    public FieldCode tokens;
    /** The marks of the field in the text. */
    public final FieldMarks state = new FieldMarks();

    /**
     * A field starts outside any tree.
     */
    public FieldNode() {
        // Passes null to Node, so a new field is not attached to any tree.
        super(null);
    }

    @Override
    public final int getNodeType() {
        return 35;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        // Node.toResult turns the visitor's answer into the boolean that accept returns.
        return Node.toResult(visitor.visit(this));
    }

    public final void setAttr(int id, Object value) {
        // properties starts as null and must be assigned before this is called.
        this.properties.setIf(true, value, id);
    }

    public final FieldContext getContext() {
        return this.context;
    }

    public final Node getStartNode() {
        return this.owner;
    }

    /**
     * Parses codeText once; switches are classified by getSwitchKind where the field has one.
     */
    public final void parseCode() {
        // The parsed code is cached, so changing codeText after the first parse has no effect
        // while code is still set.
        if (this.code == null) {
            this.code = new FieldCode(this.codeText,
                    word -> this instanceof SwitchedField ? ((SwitchedField) this).getSwitchKind(word) : 0);
            // The back-link lets code.field lead from a parsed code to its field.
            this.code.field = this;
        }
    }

    /**
     * Parses the code, if that was not done yet, and keeps it in tokens.
     */
    public final void advance() {
        parseCode();
        // After this, tokens and code refer to the same FieldCode.
        this.tokens = this.code;
    }

    /**
     * Fields that do not evaluate themselves give no result.
     */
    public FieldResult computeResult() {
        return null;
    }
}
