// Stand-in for the stark video editor's format listener (com.stark.ve, not in any registry; the code
// names the obfuscated type format.FormatListener): implemented only by app.ui.MultiTargetDispatcher.
package format;

public interface FormatListener {
}
