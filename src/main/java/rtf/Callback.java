/*
 * ListenerRecord.invoke calls it with the listener's key, once for each record that is not yet
 * done.
 */
package rtf;

/**
 * An event as it is delivered to one listener.
 */
public interface Callback {
    void invoke(Object listener);
}
