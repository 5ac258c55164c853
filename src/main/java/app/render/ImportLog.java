/*
 * Appends messages to a list in call order, keeping duplicates.
 */
package app.render;

import java.util.ArrayList;

/**
 * What an import reports, in order.
 */
public final class ImportLog {
    public final ArrayList<String> messages = new ArrayList<>();

    public final void add(String message) {
        this.messages.add(message);
    }
}
