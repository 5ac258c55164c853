// Stand-in for the stark PDF module's IPdf2ImgListener (com.stark.pdf, not in any registry): the course
// of drawing a PDF's pages to pictures, reported on the main thread.
package com.stark.pdf.lib.model;

import java.util.List;

public interface IPdf2ImgListener {
    void onStart();

    /** The number of pages and the PNG path of each, in page order (0 and empty on failure). */
    void onEnd(int pageCount, List<String> imgPaths);
}
