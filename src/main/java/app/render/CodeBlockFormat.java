/*
 * Holds a shading's pattern and two colours plus border, padding and indent values, reached
 * through several alias setters. setFirstStyle and setSecondStyle write background and foreground,
 * while setNumbering and getCode reach the pattern. copy gives a free-standing shading in which
 * every field but owner and key is copied, and the colours and border style are the same objects
 * as the original's.
 */
package app.render;

import pdf.RgbColor;

/**
 * A shading: its pattern and its foreground and background colours.
 */
public final class CodeBlockFormat implements Copyable {
    public int pattern;
    public Object foreground;
    public Object background;
    /** What the shading belongs to, and its key there; null for a free-standing shading. */
    public FB owner;
    public int key;

    public CodeBlockFormat() {
    }

    public CodeBlockFormat(FB owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    /**
     * The pattern.
     */
    public final int getCode() {
        return this.pattern;
    }

    public final void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public final void setForegroundColor(Object color) {
        this.foreground = color;
    }

    public final void setBackgroundColor(Object color) {
        this.background = color;
    }

    /**
     * The background (first) and pattern (second) colours, as paragraph words set them.
     */
    public final void setFirstStyle(Object color) {
        setBackgroundColor(color);
    }

    public final void setSecondStyle(Object color) {
        setForegroundColor(color);
    }

    public final void setNumbering(int pattern) {
        setPattern(pattern);
    }

    @Override
    public final Copyable copy() {
        // The no-argument constructor leaves owner null and key 0, so the copy belongs to nothing.
        CodeBlockFormat copy = new CodeBlockFormat();
        copy.pattern = this.pattern;
        copy.foreground = this.foreground;
        copy.background = this.background;
        copy.borderStyle = this.borderStyle;
        copy.leftPadding = this.leftPadding;
        copy.rightPadding = this.rightPadding;
        copy.indent = this.indent;
        return copy;
    }

    public BorderStyle borderStyle;
    /**
     * The paddings can be null, unlike indent, which starts at 0.
     */
    public Integer leftPadding;
    public Integer rightPadding;
    public int indent;

    public final void setBackground(RgbColor color) {
        this.background = color;
    }

    public final void setIndent(int indent) {
        this.indent = indent;
    }
}
