package pdf;

import java.util.function.Supplier;

/**
 * A value for each thread, made on its first use there.
 */
public final class ThreadCache extends ThreadLocal<Object> {
    private final Supplier<Object> factory;

    public ThreadCache(Supplier<Object> factory) {
        this.factory = factory;
    }

    @Override
    protected Object initialValue() {
        return this.factory.get();
    }
}
