package app.render;

import java.util.ArrayList;
import pdf.RgbColor;

/**
 * Provider of writer settings, items, names by index, a key and a title, plus conversions of
 * colors, bytes and text into strings.
 */
public interface Resources {
	String formatColor(RgbColor color);

	String toText(byte[] data);

	boolean isEnabled();

	WriterContext getSettings();

	String nameOf(int index);

	ArrayList getItems();

	String getKey();

	boolean isReady();

	String getTitle();

	String translate(String text);
}
