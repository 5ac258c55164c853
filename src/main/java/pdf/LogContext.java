/*
 * Each thread gets its own LogContext on its first call to current, and that context records the
 * thread that created it.
 */
package pdf;

/**
 * The log scope of the running thread.
 */
public final class LogContext {
    private static final ThreadLocal<LogContext> CURRENT = ThreadLocal.withInitial(LogContext::new);

    public final Thread thread = Thread.currentThread();

    public static LogContext current() {
        return CURRENT.get();
    }
}
