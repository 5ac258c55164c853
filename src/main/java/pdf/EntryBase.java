/*
 * Both accept overloads do nothing by default; a subclass overrides the one whose visitor handles
 * it.
 */
package pdf;

/**
 * An entry that visitors can be dispatched to; each kind of entry takes the visitor that knows it
 * and ignores the other.
 */
public abstract class EntryBase {
    public void accept(Visitor visitor) {
    }

    public void accept(DocumentVisitor visitor) {
    }
}
