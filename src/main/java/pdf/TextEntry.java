/*
 * Holds a long time value, a label and a text, and passes itself to visitTextEntry.
 */
package pdf;

public final class TextEntry extends EntryBase {
    public long timeMillis;
    public String label;
    public String text;

    @Override
    public final void accept(DocumentVisitor visitor) {
        visitor.visitTextEntry(this);
    }
}
