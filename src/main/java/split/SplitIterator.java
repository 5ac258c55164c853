/*
 * Yields the parts of a text lazily: hasNext computes one part ahead and caches it, and next hands
 * it out and clears the cache. offset marks where the next separator search starts and becomes -1
 * once the text is used up. limit counts down the parts left before the final part takes the rest.
 * With a comma strategy, no trimming and limit 2, "a,,b" gives "a" then ",b".
 */
package split;

import app.docx.writer.DocumentPartWriter;
import java.util.Iterator;
import java.util.NoSuchElementException;
import strategy.SplitStrategy;

/**
 * The parts of a text between the separators that a strategy finds, as Guava's Splitter yields
 * them. The splitter's owner is the trimming matcher and its index the most parts to give; the
 * last part takes the rest of the text.
 */
public final class SplitIterator implements Iterator<String> {
    private final SplitStrategy strategy;
    private final Matchers trimmer;
    private final CharSequence text;
    private int limit;
    private int offset;
    private String next;

    public SplitIterator(SplitStrategy strategy, DocumentPartWriter splitter, CharSequence text) {
        this.strategy = strategy;
        this.trimmer = (Matchers) splitter.owner;
        this.limit = splitter.index;
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        // Once the text has ended, computeNext keeps returning null, so every later hasNext call
        // returns false.
        if (this.next == null) {
            this.next = computeNext();
        }
        return this.next != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String part = this.next;
        this.next = null;
        return part;
    }

    private String computeNext() {
        int nextStart = this.offset;
        while (this.offset != -1) {
            int start = nextStart;
            int end;
            int separator = this.strategy.separatorStart(this.text, this.offset);
            if (separator == -1) {
                end = this.text.length();
                this.offset = -1;
            } else {
                end = separator;
                this.offset = this.strategy.separatorEnd(separator);
            }
            // An empty separator match moves on by one character, so the split cannot stall.
            if (this.offset == nextStart) {
                this.offset++;
                if (this.offset > this.text.length()) {
                    this.offset = -1;
                }
                continue;
            }
            // Trimming moves start and end inward only while matched characters remain, so a part
            // made only of them becomes empty.
            while (start < end && this.trimmer.matches(this.text.charAt(start))) {
                start++;
            }
            while (end > start && this.trimmer.matches(this.text.charAt(end - 1))) {
                end--;
            }
            // At the last allowed part the end moves to the text's end; start was already trimmed,
            // so only the end is trimmed again. A limit below 1 only moves further from 1, so it
            // never caps the parts.
            if (this.limit == 1) {
                end = this.text.length();
                this.offset = -1;
                while (end > start && this.trimmer.matches(this.text.charAt(end - 1))) {
                    end--;
                }
            } else {
                this.limit--;
            }
            return this.text.subSequence(start, end).toString();
        }
        return null;
    }
}
