package base;

/**
 * The buffers a pool hands out.
 */
public final class BufferList {
}
