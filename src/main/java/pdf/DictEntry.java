/*
 * Pairs a key with a value and hands both to DictionaryWriter.writeEntry, which writes them
 * without escaping.
 */
package pdf;

/**
 * One dictionary entry, written as it stands.
 */
public final class DictEntry {
    public final String key;
    public final String value;

    public DictEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final void write(DictionaryWriter writer) {
        writer.writeEntry(this.key, this.value);
    }
}
