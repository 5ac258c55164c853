package pdf;

/**
 * A run of characters, each with its own properties, read as a whole through its text.
 */
public interface TextRun extends Iterable {
    TextUnit unitAt(int index);

    int getLength();

    String text();

    /**
     * Returns -1 when value does not occur.
     */
    int indexOf(String value);

    TextRun toLowerCase();

    TextRun replaceText(String search, String replace);
}
