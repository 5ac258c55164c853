// Stand-in for the stark video editor's clip listener (com.stark.ve, not in any registry; the code
// names the obfuscated type clip.ClipListener): implemented only by app.ui.MultiTargetDispatcher.
package clip;

public interface ClipListener {
}
