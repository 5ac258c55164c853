/*
 * Hands out one name per object identity. The exporter is asked for a fresh name of this kind only
 * the first time an object is seen, and the name is then recorded in both the lookup and entries.
 */
package pdf;

import java.util.IdentityHashMap;

/**
 * Gives the objects of one export their ids, the same object always the same id; entries holds
 * each id with its object, in the order they were named.
 */
public final class NameProvider {
    public final DocumentExporter exporter;
    public final int kind;
    public final OrderedMap entries = new OrderedMap();
    /**
     * Keyed by identity, so two equal but distinct objects get different names.
     */
    private final IdentityHashMap<Object, String> names = new IdentityHashMap<>();

    public NameProvider(DocumentExporter exporter, int kind) {
        this.exporter = exporter;
        this.kind = kind;
    }

    public String nameOf(Object value) {
        String name = this.names.get(value);
        if (name == null) {
            // Called only for new objects, so a repeated object makes no further call to nextName.
            name = this.exporter.nextName(this.kind);
            this.names.put(value, name);
            this.entries.put(name, value);
        }
        return name;
    }
}
