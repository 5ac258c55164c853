/*
 * Carries the log a serializer writes to; the field may be null until assigned.
 */
package pdf;

/**
 * What a serializer runs in: the log it writes to.
 */
public final class SerializerContext {
    public SerializerLog log;
}
