/*
 * Given a looper and a callback, such as a CallbackAdapter, returns the wrapping handler.
 */
package rtf;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes the handler an event dispatcher posts to on a looper.
 */
public interface EventFactory {
    MessageHandler create(Looper looper, Handler.Callback callback);
}
