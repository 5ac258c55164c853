// Stand-in for the stark video editor's progress listener (com.stark.ve, not in any registry; the app
// names the obfuscated interface videoedit.VideoProcessListener): called on the main thread.
package videoedit;

public interface VideoProcessListener {
    /** From 0 to 100. */
    void onProgress(int progress);

    void onSuccess(String outPath);

    void onFailure();
}
