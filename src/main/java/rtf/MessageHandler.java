/*
 * Wraps a Handler and keeps one shared pool of MessageBuilder objects, capped at 50.
 */
package rtf;

import android.os.Handler;
import java.util.ArrayList;

/**
 * An Android handler (target) that messages are posted to, with a pool of message builders.
 */
public final class MessageHandler {
    private static final ArrayList<MessageBuilder> POOL = new ArrayList<>(50);

    public final Handler target;

    public MessageHandler(Handler target) {
        this.target = target;
    }

    public static MessageBuilder obtain() {
        // Both pool methods lock POOL, so builders can be taken and returned from different
        // threads.
        synchronized (POOL) {
            // Takes from the end so removal shifts nothing; an empty pool makes a new builder.
            return POOL.isEmpty() ? new MessageBuilder() : POOL.remove(POOL.size() - 1);
        }
    }

    static void recycle(MessageBuilder builder) {
        synchronized (POOL) {
            // Once 50 builders are pooled, returned extras are simply dropped.
            if (POOL.size() < 50) {
                POOL.add(builder);
            }
        }
    }
}
