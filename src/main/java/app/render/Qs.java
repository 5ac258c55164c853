/*
 * Holds the storage in b and does no renaming, because decorate returns its argument.
 */
package app.render;

import pdf.P3_2;

/**
 * The data of an embedded OLE object kept as a compound file storage (b); names pass through
 * unchanged.
 */
public final class Qs extends NameDecorator {
    public final P3_2 b;

    public Qs(P3_2 storage) {
        this.b = storage;
    }

    @Override
    public String decorate(String name) {
        return name;
    }
}
