/*
 * Holds the read position and peek distance over a byte source; length is final while d and f can
 * change.
 */
package I;

import C0.m_2;

/**
 * The input an extractor reads: the bytes of reader from position d on (length the stream's
 * length, or -1 when unknown); f is how far it has peeked ahead of d.
 */
public final class g_2 {
    public final m_2 reader;
    public final long length;
    public long d;
    public int f;

    public g_2(m_2 reader, long position, long length) {
        this.reader = reader;
        this.d = position;
        this.length = length;
    }
}
