/*
 * Base of deferred work, holding its pending task handle.
 */
package app.render;

/**
 * Work that may run in the background; future is its java.util.concurrent.FutureTask while it is
 * pending.
 */
public abstract class LazyTask {
    public Object future;
}
