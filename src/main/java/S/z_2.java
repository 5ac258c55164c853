package S;

import I.l_2;
import rtf.D_2;
import rtf.x_2;

/**
 * Reads the payload of the sections of one MPEG-TS table.
 */
public interface z_2 {
    /** Sets the reader up to write to a track of output, with the id idGenerator gives. */
    void a(D_2 timestampAdjuster, l_2 output, E_2 idGenerator);

    /** Reads one section's payload. */
    void b(x_2 data);
}
