/*
 * Logs at WARNING through a logger named after this class, passing both the message and the stack
 * trace.
 */
package pdf;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs errors that are caught and not passed on.
 */
public abstract class ErrorLog {
    public static void report(Throwable error) {
        Logger.getLogger(ErrorLog.class.getName()).log(Level.WARNING, error.getMessage(), error);
    }
}
