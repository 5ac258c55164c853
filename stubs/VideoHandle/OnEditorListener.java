// Stand-in for EpMedia's OnEditorListener (VideoHandle, a JitPack AAR no registry here serves): the
// outcome of one edit, reported on the main thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** From 0 to 1. */
    void onProgress(float progress);
}
