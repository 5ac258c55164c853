package I;

import java.io.EOFException;

/**
 * Extracts the tracks and samples of one container format.
 */
public interface j {
    /** Whether the input looks like this extractor's format; the input is only peeked at. */
    boolean e(g_2 input) throws EOFException, M.d;

    /** Starts writing tracks to output. */
    void b(l_2 output);
}
