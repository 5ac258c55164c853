/*
 * Defers a delivery: the listener set is captured when the event is built, and run hands the flag
 * and callback to each record in the set's iteration order.
 */
package rtf;

import java.util.Set;

/**
 * An event waiting to run, with the listeners there were when it was queued. kind 0, the only one
 * queued, delivers the event to each of them.
 */
public final class PendingEvent implements Runnable {
    private final Set<ListenerRecord> listeners;
    private final int flag;
    private final int kind;
    private final Callback callback;

    public PendingEvent(Set<ListenerRecord> listeners, int flag, int kind, Callback callback) {
        this.listeners = listeners;
        this.flag = flag;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (this.kind != 0) {
            return;
        }
        for (ListenerRecord record : this.listeners) {
            record.invoke(this.flag, this.callback);
        }
    }
}
