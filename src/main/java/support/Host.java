/*
 * Collects warnings as text lines of the form "level: message" in call order; renderer and writer
 * stay null until callers set them.
 */
package support;

import java.util.ArrayList;

/**
 * What a page writer works with: its brush renderer (a pdf.BrushRenderer), its output (a
 * pdf.TextWriter), and the warnings logged on the way, each with its level.
 */
public class Host {
    public Object renderer;
    public Object writer;
    public final ArrayList<String> messages = new ArrayList<>();

    public final void log(int level, String message) {
        this.messages.add(level + ": " + message);
    }
}
