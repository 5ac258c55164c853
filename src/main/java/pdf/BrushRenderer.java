/*
 * Encodes brushes and glyph runs as bytes on the TextWriter of the shared Host held in pdfWriter.
 * writeText positions each glyph from the summed advances and passes it to writeLinearShading.
 * writeLinearShading selects a brush through the host's renderer, then writes the point and the
 * glyph id. writeBrush writes solid colours directly and images through writeImageBrush, and it
 * downgrades both gradient kinds to one solid colour with a logged warning.
 */
package pdf;

import support.Host;

public final class BrushRenderer
{
	public Host pdfWriter;

	/**
	 * The brush is selected on host.renderer, not on this instance. Stroking also writes clip mode
	 * with rule false before any coordinates. The ys block is skipped when it is null or empty.
	 */
	public void writeLinearShading(long point, short[] xs, short[] ys, boolean stroke, RgbColor color) {
		Host host = pdfWriter;
		((BrushRenderer) host.renderer).writeBrush(new SolidBrush(color), stroke);
		if (stroke) {
			((BrushRenderer) host.renderer).writeClipMode(false);
		}

		((TextWriter) host.writer).writeInt(point);
		((TextWriter) host.writer).writeOp((byte) 76);
		((TextWriter) host.writer).writeByte((byte) 107);
		((TextWriter) host.writer).writeLong(xs);
		((TextWriter) host.writer).writeOp((byte) -85);
		if (ys != null && ys.length > 0) {
			((TextWriter) host.writer).writeLong(ys);
			((TextWriter) host.writer).writeOp((byte) -81);
		}

		if (!stroke) {
			((TextWriter) host.writer).writeByte((byte) -88);
		}
		else {
			((TextWriter) host.writer).writeByte((byte) -87);
			((TextWriter) host.writer).writeByte((byte) -124);
			((TextWriter) host.writer).writeByte((byte) -122);
		}

	}

	/**
	 * The colour or image is written first, then one byte chosen by stroke. An unknown kind throws
	 * IllegalArgumentException before anything is written.
	 */
	public void writeBrush(Paint brush, boolean stroke) {
		switch (brush.kind) {
			case 0:
				SolidBrush solid = (SolidBrush) brush;
				writeSolidColor(solid.color);
				break;
			case 1:
				BitmapBrush bitmap = (BitmapBrush) brush;
				byte[] bytes = ImageConverter.toBytes(bitmap);
				writeImageBrush(bytes, Bounds.EMPTY, null);
				break;
			case 2:
				ImageSource bitmap2 = (ImageSource) brush;
				writeImageBrush(bitmap2.data, bitmap2.area, bitmap2.transform());
				break;
			case 3:
				LinearGradientBrush linear = (LinearGradientBrush) brush;
				pdfWriter.log(2, "Linear gradient brush is not supported. Using solid brush instead.");
				writeSolidColor(linear.startColor);
				break;
			case 4:
				GradientBrushBase path = (PathGradientBrush) brush;
				pdfWriter.log(2, "Path gradient brush is not supported. Using solid brush instead.");
				// Null or empty stops fall back to RgbColor.FALLBACK; otherwise only the first
				// stop's colour counts.
				RgbColor color2 = path.stops == null || path.stops.length == 0 ? RgbColor.FALLBACK : path.stops[0].color;
				writeSolidColor(color2);
				break;
			default:
				throw new IllegalArgumentException();
		}

		((TextWriter) pdfWriter.writer).writeByte(stroke ? (byte) 121 : (byte) 99);
	}

	/**
	 * Null text is treated as empty, so nothing is written. Glyphs are indexed per code point: a
	 * surrogate pair moves charIndex by two but start by one, so glyphs and advances need one
	 * entry per code point.
	 */
	public void writeText(GlyphRun text, short[] glyphs, short[] advances, boolean stroke, RgbColor color) {
		String chars = text.text;
		if (chars == null) {
			chars = "";
		}

		int start = 0;
		int charIndex = 0;
		float x = 0.0F;

		while (true) {
			boolean hasChar = false;
			if (charIndex < chars.length()) {
				char c = chars.charAt(charIndex);
				int lookAhead = charIndex + 1;
				if (Strings.isHighSurrogate(c) && lookAhead < chars.length() && Strings.isLowSurrogate(chars.charAt(lookAhead))) {
					Strings.combineSurrogates(c, chars.charAt(lookAhead));
					charIndex += 2;
				}
				else {
					charIndex = lookAhead;
				}

				hasChar = true;
			}

			if (!hasChar) {
				return;
			}

			if (charIndex == 0) {
				break;
			}

			// x sums the previous advances, read as unsigned 16-bit values. With advances {500,
			// 300}, the first three glyphs sit at 0, 500 and 800.
			x += start == 0 ? 0.0F : advances[start - 1] & 65535;
			// The low 32 bits of text.offset hold x as float bits. The point is then mapped
			// through the run's transform.
			long point = MapUtil.pointOf(Float.intBitsToFloat((int) text.offset) + x, MapUtil.yOf(text.offset));
			point = text.transform.apply(point);
			writeLinearShading(point, new short[]{glyphs[start]}, null, stroke, color);
			start++;
		}

		throw new IllegalStateException("Enumerator has not been started.");
	}

	/**
	 * A non-identity transform or a bounded area is only logged; neither changes the bytes written
	 * below.
	 */
	public void writeImageBrush(byte[] data, Bounds area, TransformBase transform) {
		Host pdf = pdfWriter;
		if (transform != null && !transform.isIdentity()) {
			pdf.log(2, "Brush transform is not supported");
		}

		if (!area.isUnbounded()) {
			pdf.log(2, "Brush image area is not supported");
		}

		ImageBlock block = new ImageBlock((TextWriter) pdf.writer);
		ImageReader reader = ImageReader.open(data);
		int[] result = ArrayUtil.copy(reader.getSizes());
		block.begin(data, null, result);
		block.emitData();
		((TextWriter) pdf.writer).stream.put((byte) -61);
		((TextWriter) pdf.writer).writeBytes(2, new byte[]{(byte) 1, (byte) 0});
		((TextWriter) pdf.writer).writeOp((byte) 105);
		((TextWriter) pdf.writer).writeFlag((byte) 1);
		((TextWriter) pdf.writer).writeOp((byte) 104);
		((TextWriter) pdf.writer).writeByte((byte) -77);
		block.emitMask();
		((TextWriter) pdf.writer).writeByte((byte) -76);
		block.emitEnd();
		((TextWriter) pdf.writer).writeByte((byte) -75);
		((TextWriter) pdf.writer).stream.put((byte) -61);
		((TextWriter) pdf.writer).writeBytes(2, new byte[]{(byte) 1, (byte) 0});
		((TextWriter) pdf.writer).writeOp((byte) 8);
	}

	public void writeClipMode(boolean rule) {
		Host pdf = pdfWriter;
		((TextWriter) pdf.writer).writeFlag((byte) 0);
		((TextWriter) pdf.writer).writeOp(rule ? (byte) 5 : (byte) 4);
		((TextWriter) pdf.writer).writeByte(rule ? (byte) 121 : (byte) 99);
	}

	public void writeSolidColor(RgbColor color) {
		Host pdf = pdfWriter;
		TextWriter writer = (TextWriter) pdf.writer;
		// Each channel keeps only its low 8 bits. The two-byte field built from 3 and 0 comes
		// before these three bytes.
		byte[] colors = new byte[]{(byte) color.red(), (byte) color.green(), (byte) color.blue()};
		writer.stream.put((byte) -56);
		writer.stream.put((byte) -63);
		writer.writeBytes(2, new byte[]{(byte) 3, (byte) 0});

		for (byte colorByte : colors) {
			writer.writeByte(colorByte);
		}

		((TextWriter) pdf.writer).writeOp((byte) 11);
	}

}
