// Stand-in for the stark video editor's GIF listener (com.stark.ve, not in any registry; the code
// names the obfuscated type gif.GifListener): implemented only by app.ui.MultiTargetDispatcher.
package gif;

public interface GifListener {
}
