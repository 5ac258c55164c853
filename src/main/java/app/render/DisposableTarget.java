/*
 * Wraps a document so it is disposed at most once: release calls Documents.dispose only the first
 * time and then sets done.
 */
package app.render;

public final class DisposableTarget implements Releasable {

	public final DocumentSource target;

	public boolean done;

	public DisposableTarget(DocumentSource target) {
		this.target = target;
	}

	@Override
	public final Class getTargetClass() {
		return DisposableTarget.class;
	}

	@Override
	public final void release() {
		if (!this.done) {
			Documents.dispose(this.target);
			// Set after dispose returns, so if dispose throws, a later release will try again.
			this.done = true;
		}
	}
}
