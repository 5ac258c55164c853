// Stand-in for a stark library result callback (not in any registry; the code names the obfuscated
// type callback.ResultCallback): implemented only by app.ui.MultiTargetDispatcher, no method known.
package callback;

public interface ResultCallback {
}
