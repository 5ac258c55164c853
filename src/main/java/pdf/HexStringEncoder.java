/*
 * Writes characters as encoded bytes between angle brackets. Each raw code is mapped through
 * ASCII_RANGES, and 63 is substituted for any code the table lacks.
 */
package pdf;

public final class HexStringEncoder extends Strings
{
	public static final RangeSet ASCII_RANGES;

	@Override
	public final void writeCloseAngle(TextWriter writer) {
		writer.write(">");
	}

	@Override
	public final void writeOpenAngle(TextWriter writer) {
		writer.write("<");
	}

	@Override
	public final void writeNothing(TextWriter writer) {
	}

	@Override
	public final void writeChar(int code, int raw, TextWriter writer) {
		int value = ASCII_RANGES.mapOf(raw);
		if (RangeSet.isMissing(value)) {
			value = 63;
		}
		String encoded = new String(Strings.encodeOne((byte) value));
		writer.write(encoded);
	}

	static {
		// Printable codes 32 to 126 and 161 to 254, except 240, map to themselves. Each also has
		// an alias 61440 higher that maps back down, so 61505 is written as 65.
		ASCII_RANGES = new RangeSet(0);
		for (int i = 32; i <= 126; i++) {
			ASCII_RANGES.addRange(i, i, true);
			ASCII_RANGES.addRange(61440 + i, i, true);
		}

		for (int i = 161; i <= 254; i++) {
			if (i == 240) {
				continue;
			}

			ASCII_RANGES.addRange(i, i, true);
			ASCII_RANGES.addRange(i + 61440, i, true);
		}

	}

}
