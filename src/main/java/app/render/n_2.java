/*
 * Wraps a paragraph format node so that its less common settings can be read and set through it.
 */
package app.render;

import video.editor.EditorNode;

/**
 * The more rarely used paragraph format settings, read and set through the paragraph format
 * (an EditorNode of kind 16) they belong to.
 */
public final class n_2 {
    public final EditorNode format;

    public n_2(EditorNode format) {
        this.format = format;
    }
}
