/*
 * Wraps the storage an ActiveX control was persisted to; the reference is fixed at construction.
 */
package app.render;

import app.util.Storage;

/**
 * The data of an ActiveX control: the storage it persists itself to.
 */
public final class OcxData {
    public final Storage storage;

    public OcxData(Storage storage) {
        this.storage = storage;
    }
}
