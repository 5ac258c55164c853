package pdf;

import java.util.Iterator;

/**
 * A run of text. As a run of characters (such as Characters) it is read through its text and its
 * units, one per character; as a run of a line layout (WordRun, SpaceRun) it also has a kind (0
 * text, 1 blank, 2 line break, 3 separator), the line it belongs to, its style and a measured width.
 */
public abstract class TextRun implements Iterable {
    public int kind;
    public Line line;
    public TextStyle style;

    protected TextRun() {
    }

    protected TextRun(Line line, TextStyle style, int kind) {
        this.line = line;
        this.style = style;
        this.kind = kind;
    }

    public abstract String text();

    public abstract TextRun toLowerCase();

    public abstract TextRun replaceText(String search, String replace);

    public TextUnit unitAt(int index) {
        char c = text().charAt(index);
        return () -> c;
    }

    public int getLength() {
        return text().length();
    }

    /**
     * Returns -1 when value does not occur.
     */
    public int indexOf(String value) {
        return text().indexOf(value);
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return this.index < getLength();
            }

            @Override
            public Object next() {
                return unitAt(this.index++);
            }
        };
    }

    public final String getText() {
        return text();
    }

    /**
     * The measured width of a layout run; 0 for a run of characters.
     */
    public double getWidth() {
        return 0;
    }
}
