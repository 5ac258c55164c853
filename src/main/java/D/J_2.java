/*
 * Holds the node the track's stream events go to, with no behaviour of its own.
 */
package D;

import video.editor.EditorNode;

/**
 * The stream event callback of an audio sink's track: a is the EditorNode (kind 3) it reports to.
 */
public final class J_2 {
    public final EditorNode a;

    public J_2(EditorNode owner) {
        this.a = owner;
    }
}
