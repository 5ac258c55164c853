/*
 * Callback interface for long work: notifications, status messages with a done flag, and isEnabled
 * to ask whether to report at all.
 */
package app.render;

/**
 * Told how a long piece of work goes on, and whether to report on it at all.
 */
public interface ProgressHandler {
    Notification getNotification();

    void onNotification(NotificationArgs args);

    void onStatus(String message, support.Status status, boolean done);

    boolean isEnabled();
}
