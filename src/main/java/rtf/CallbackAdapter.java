/*
 * Lets an Android Handler carry out the dispatcher's end-of-round notifications.
 */
package rtf;

import android.os.Handler;
import android.os.Message;
import java.util.Set;

/**
 * Handles the message an event dispatcher (an RtfBodyWriter in mode 0) posts after a round of
 * events: each listener is told which flags it saw. A message posted again meanwhile stops the
 * round; the next one finishes it.
 */
public final class CallbackAdapter implements Handler.Callback {
    private final RtfBodyWriter dispatcher;

    public CallbackAdapter(RtfBodyWriter dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(Message message) {
        // listeners, sink and context are read from the dispatcher on each message and cast here,
        // so they must be a Set of ListenerRecord, a Notifier and a MessageHandler.
        for (ListenerRecord record : (Set<ListenerRecord>) this.dispatcher.listeners) {
            record.iterationFinished((Notifier) this.dispatcher.sink);
            // Checked after each listener: once a newer message 0 is queued, the remaining
            // listeners keep their flags for that message to deliver.
            if (((MessageHandler) this.dispatcher.context).target.hasMessages(0)) {
                break;
            }
        }
        // Returning true tells the Handler the message was handled, so the Handler's own
        // handleMessage is not called.
        return true;
    }
}
