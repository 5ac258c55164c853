/*
 * Clears its message before going back to the pool, so a builder taken from the pool starts with
 * no message.
 */
package rtf;

import android.os.Message;

/**
 * A message being sent through a MessageHandler; builders are pooled, and send hands this one back
 * once its message has gone out.
 */
public final class MessageBuilder {
    public Message message;

    public void send() {
        this.message = null;
        MessageHandler.recycle(this);
    }
}
