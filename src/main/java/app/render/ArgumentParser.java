package app.render;

import pdf.ControlWordTable;
import pdf.IntParser;
import pdf.Strings;

public final class ArgumentParser extends FieldBase implements SwitchInfo {
	public static final ControlWordTable tokenPatterns = new ControlWordTable(new String[] {"\\l", "\\s"});

	// Returns the parsed number, or -1 when the text doesn't start with a digit or can't be parsed.
	public static int parseIndex(String text) {
		// A leading digit is required, so signed text such as "-3" or "+3" yields -1 rather than a
		// negative or explicit-sign index.
		int i;
		if (!Strings.isNullOrEmpty(text) && Character.isDigit(text.charAt(0)) && (i = IntParser.tryParse(Strings.normalize(text))) != Integer.MIN_VALUE) {
			return i;
		}
		return -1;
	}

	@Override
	public final int classify(String token) {
		// Both switches are mapped to the same kind 2, and any other token, including unknown
		// ones, gives 0.
		int idx = tokenPatterns.indexOf(token);
		if (idx == 0 || idx == 1) {
			return 2;
		}
		return 0;
	}

	@Override
	public final FieldHandler createHandler() {
		return FieldHandlers.create(this);
	}
}
