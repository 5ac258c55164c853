/*
 * Keeps the project's storage, fixed at construction and returned by getStorage, plus optional
 * extra bytes that stay null until set.
 */
package app.render;

import app.util.Storage;

/**
 * The macros of a document: the storage of the VBA project, and the data saved with it.
 */
public final class VbaProject {
    public final Storage storage;
    /**
     * Bytes kept before the project in the edit data, or null.
     */
    public byte[] extraData;

    public VbaProject(Storage storage) {
        this.storage = storage;
    }

    public Storage getStorage() {
        return this.storage;
    }
}
