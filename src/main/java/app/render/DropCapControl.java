/*
 * Reads two control words and a trailing text token into a line spacing value and a single
 * character, then writes them as switches into a field code in the render context. readControl and
 * appendText fill the fields. When the destination offset is 130, start writes the " TC  " prefix;
 * start always marks the parser as inside a field. emitProperties appends the switches. finish
 * ends the field code for that same offset and clears the inside-field flag.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Strings;

public final class DropCapControl extends BaseControl {
	public static final ControlWordTable CONTROL_WORDS = new ControlWordTable(new String[] { "\\tcl", "\\tcf" });
	public final boolean newLineBefore;
	public int lineSpacing;
	public Character dropCap;
	public boolean pendingDropCap;

	public DropCapControl(ParserContext parser, boolean newLineBefore) {
		super(parser);
		this.lineSpacing = 1;
		this.newLineBefore = newLineBefore;
	}

	@Override
	public final void readControl(ControlToken token) {
		// Any control word cancels a pending wait for the character, so text is captured only when
		// it comes right after the parameterless second word.
		this.pendingDropCap = false;
		String name = token.getWord();
		switch (CONTROL_WORDS.indexOf(name)) {
		case 0:
			this.lineSpacing = token.getParam();
			break;
		case 1:
			// With no numeric parameter, the character is taken from the next text token instead.
			if (token.paramLength > 0) {
				this.dropCap = Character.valueOf((char) token.getParam());
				break;
			}
			this.pendingDropCap = true;
			break;
		default:
			super.readControl(token);
			break;
		}
	}

	@Override
	public final void appendText(ControlToken token) {
		// Only the first character of the text is kept. The flag is cleared even when the text is
		// empty, so later text passes on to the base class.
		if (this.pendingDropCap) {
			if (token.textBuffer.length() > 0)
				this.dropCap = Character.valueOf(token.textBuffer.toString().charAt(0));
			this.pendingDropCap = false;
		} else {
			super.appendText(token);
		}
	}

	@Override
	public final void finish() {
		// The field code is ended only for destination offset 130, the same case in which start
		// wrote the prefix.
		if (getDocState().destination.offset == 130)
			endFieldCode();
		super.finish();
		this.parser.inField = false;
	}

	@Override
	public final void start(ControlToken token) {
		if (getDocState().destination.offset == 130) {
			this.fieldStart = this.parser.renderContext.getPosition();
			this.parser.renderContext.append(" TC  ");
		}
		this.parser.inField = true;
		super.start(token);
	}

	@Override
	public final void emitProperties() {
		if (this.newLineBefore)
			this.parser.renderContext.append("\\n");
		if (this.lineSpacing != 1)
			this.parser.renderContext.append(Strings.format(" \\l {0}", this.lineSpacing));
		if (this.dropCap != null)
			this.parser.renderContext.append(Strings.format(" \\f {0}", this.dropCap));
	}
}
