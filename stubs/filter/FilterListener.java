// Stand-in for the stark video editor's filter listener (com.stark.ve, not in any registry; the code
// names the obfuscated type filter.FilterListener): implemented only by app.ui.MultiTargetDispatcher.
package filter;

public interface FilterListener {
}
