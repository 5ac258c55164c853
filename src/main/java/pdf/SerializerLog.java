/*
 * Collects log lines from several threads, each tagged with the thread that wrote it and
 * optionally marked as an error.
 */
package pdf;

import java.util.ArrayList;

/**
 * The lines logged while serializing, each with the thread it came from.
 */
public final class SerializerLog {
    public final ArrayList<String> lines = new ArrayList<>();

    /**
     * Logs text; isError marks it as an error.
     */
    public final synchronized void write(LogContext context, String text, boolean isError) {
        // Synchronized so that concurrent writers do not corrupt the list. Thread "main" logging
        // "done" as an error gives "error main: done".
        this.lines.add((isError ? "error " : "") + context.thread.getName() + ": " + text);
    }
}
