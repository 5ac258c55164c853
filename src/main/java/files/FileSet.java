/*
 * Reuses two untyped fields for two roles chosen by the constructor, and the methods cast them, so
 * putLong on a file-backed set or openStream on a change set throws ClassCastException. In the
 * change role, putLong records a value and cancels a pending remove; in the file role, openStream
 * moves the old copy aside before writing.
 */
package files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import rtf.ByteStore;

/**
 * Two things in one: a set of changes (primary a HashMap of entries to set by name, secondary an
 * ArrayList of names to remove), or a file written safely (primary the File, secondary its backup
 * File, kept while a new copy is written).
 */
public final class FileSet {
    public Object primary;
    public Object secondary;

    /**
     * Fields left null, for the caller to set.
     */
    public FileSet() {
    }

    /**
     * An empty set of changes with room for capacity entries.
     */
    public FileSet(byte kind, int capacity) {
        this.primary = new HashMap<String, Object>(capacity);
        this.secondary = new ArrayList<String>();
    }

    /**
     * A file written safely, with its backup beside it under the name plus ".bak".
     */
    public FileSet(File file) {
        this.primary = file;
        // Example: a file prefs.xml gets its backup as prefs.xml.bak in the same folder.
        this.secondary = new File(file.getPath() + ".bak");
    }

    /**
     * Sets name to value, and no longer removes it.
     */
    @SuppressWarnings("unchecked")
    public final void putLong(long value, String name) {
        ((ArrayList<String>) this.secondary).remove(name);
        ((HashMap<String, Object>) this.primary).put(name, value);
    }

    /**
     * Starts writing the file: the current file becomes the backup unless a backup is already
     * there, since that one is then the last complete copy. The caller deletes the backup once
     * the new file is written.
     */
    public final ByteStore openStream() throws IOException {
        File file = (File) this.primary;
        File backup = (File) this.secondary;
        if (file.exists()) {
            if (!backup.exists()) {
                if (!file.renameTo(backup)) {
                    throw new IOException("Couldn't rename " + file + " to backup " + backup);
                }
            } else {
                // A backup already exists, so the current file is dropped and the backup stays the
                // copy to fall back on; the delete result is not checked.
                file.delete();
            }
        }
        // getAbsoluteFile lets a relative path still give a parent folder to create.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // FileOutputStream creates or truncates the file; if it fails, it throws after the rename
        // has already happened.
        return new ByteStore(new FileOutputStream(file));
    }
}
