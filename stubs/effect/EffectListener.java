// Stand-in for the stark video editor's effect listener (com.stark.ve, not in any registry; the code
// names the obfuscated type effect.EffectListener): implemented only by app.ui.MultiTargetDispatcher.
package effect;

public interface EffectListener {
}
