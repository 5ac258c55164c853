/*
 * Tracks one listener's event flags between notifications.
 */
package rtf;

/**
 * A listener (key) of an event dispatcher, with the flags of the events it was given since it was
 * last notified (source). armed is set while such a notification is owed; done once the
 * dispatcher is released, after which it gets nothing more.
 */
public final class ListenerRecord {
    public final Object key;
    public DispatchResult source = new DispatchResult();
    public boolean armed;
    public boolean done;

    public ListenerRecord(Object key) {
        this.key = key;
    }

    /**
     * Gives the event to the listener; flag -1 records no flag.
     */
    public void invoke(int flag, Callback callback) {
        if (this.done) {
            return;
        }
        // -1 still arms the record and calls the callback, so the listener is notified later with
        // whatever flags it has gathered, possibly none.
        if (flag != -1) {
            this.source.add(flag);
        }
        this.armed = true;
        callback.invoke(this.key);
    }

    /**
     * Tells the notifier which flags the listener has seen, and starts over.
     */
    public void iterationFinished(Notifier notifier) {
        // A record that is not armed is skipped, so a listener with no events since its last
        // notification gets no empty delivery.
        if (this.done || !this.armed) {
            return;
        }
        // The snapshot is taken and source replaced before deliver, so events invoked during
        // deliver count toward the next round and are neither lost nor delivered twice.
        DispatchResult flags = this.source.resolve();
        this.source = new DispatchResult();
        this.armed = false;
        notifier.deliver(this.key, flags);
    }
}
