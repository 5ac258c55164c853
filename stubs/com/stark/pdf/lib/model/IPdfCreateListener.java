// Stand-in for the stark PDF module's IPdfCreateListener (com.stark.pdf, not in any registry): the
// course of making a PDF from pictures, reported on the main thread.
package com.stark.pdf.lib.model;

public interface IPdfCreateListener {
    void onStart();

    /** pdfPath is null when success is false. */
    void onEnd(boolean success, String pdfPath);
}
