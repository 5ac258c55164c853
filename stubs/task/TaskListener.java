// Stand-in for a stark library task listener (not in any registry; the code names the obfuscated
// type task.TaskListener): implemented only by app.ui.MultiTargetDispatcher, no method known.
package task;

public interface TaskListener {
}
