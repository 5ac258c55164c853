/*
 * Plain state holder for the speed and pitch step: the active formats, the pending ones and the
 * buffers, with no logic of its own.
 */
package D;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * The audio step that changes speed and pitch (c and d, 1 for unchanged): e and f the input and
 * output formats in use, g and h the ones pending, b the output sample rate asked for (-1 for the
 * input's), k and l the input buffer (as bytes and as shorts), m the output buffer.
 */
public final class PdfSaveTask implements m_2 {
    public int b;
    public float c;
    public float d;
    public k_2 e;
    public k_2 f;
    public k_2 g;
    public k_2 h;
    public ByteBuffer k;
    public ShortBuffer l;
    public ByteBuffer m;
}
