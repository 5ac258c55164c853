/*
 * ListenerRecord calls deliver with the listener's key and a snapshot that later events no longer
 * change.
 */
package rtf;

/**
 * Told, once the events queued in one go have been delivered, which event flags a listener has
 * seen.
 */
public interface Notifier {
    void deliver(Object listener, DispatchResult flags);
}
