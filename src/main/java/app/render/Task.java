package app.render;

/**
 * Callback interface with one method that takes no arguments and returns nothing.
 */
public interface Task {
	public void execute();
}
