/*
 * Owns the listener lists for a masking media source's events and the timeline it shows; e builds
 * per-period media dispatchers that share the listener list of c.
 */
package f0;

import app.docx.writer.DocumentPartWriter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A media source that shows a placeholder period until its real timeline is known: c hands out
 * its media events, d its DRM events (a DocumentPartWriter over the DRM listeners), o is the
 * timeline shown.
 */
public class m_2 {
    public final w_2 c = new w_2(new CopyOnWriteArrayList<>(), 0, null, 0L);
    public final DocumentPartWriter d = new DocumentPartWriter(new CopyOnWriteArrayList<>(), 0, null);
    public k_2 o = new k_2();

    /** A dispatcher of this source's media events for the period, in window 0. */
    public final w_2 e(r_2 mediaPeriodId) {
        // Passing c.c shares the same list object, so listeners added later also reach dispatchers
        // made earlier.
        return new w_2(c.c, 0, mediaPeriodId, 0L);
    }
}
