/*
 * For destinations 256 to 258 this reader returns itself as the child handler and returns from
 * lookahead without delegating, and its group start, group end and reset hooks are empty, so those
 * tokens are dropped; all other destinations fall through to RtfControlReader.
 */
package app.render;

// Handler that takes over groups 256 to 258 and ignores their content.
public final class IgnoreVisitor extends RtfControlReader {
	@Override
	public final RtfHandler createChild(TypedOffset key) {
		switch (key.offset) {
			case 256:
			case 257:
			case 258:
			return this;
			default:
			return super.createChild(key);
		}
	}

	@Override
	public final void onLookahead(RtfToken sym) {
		DocState current = parser.stateStack.current();
		switch (current.destination.offset) {
			case 256:
			case 257:
			case 258:
			return;
			default:
			super.onLookahead(sym);
			return;
		}
	}

	@Override
	public final void onGroupStart(RtfToken token) {
	}

	@Override
	public final void onGroupEnd(RtfToken token) {
	}

	@Override
	public final void reset() {
	}

	public IgnoreVisitor(ParseState container) {
		super((ParserContext) container);
	}
}
