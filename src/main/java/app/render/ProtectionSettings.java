/*
 * A mutable record of a document's protection, with every field public and filled field by field.
 */
package app.render;

import java.io.ByteArrayOutputStream;

/**
 * How a document is protected: the kind of protection, whether it is enforced, and the password
 * hashes read with it.
 */
public final class ProtectionSettings {
    /**
     * 0 revisions, 1 comments, 2 forms, 3 read only; -1 none.
     */
    public int protectionType = -1;
    public boolean enforced;
    public boolean styleLocked;
    public boolean autoFormatOverride;
    /**
     * The legacy password hash.
     */
    public int parsedValue;
    /**
     * The bytes of the password hash.
     */
    public final ByteArrayOutputStream target = new ByteArrayOutputStream();

    public final void setProtectionType(int type) {
        // The type is stored unchecked; -1 means that no protection is set.
        this.protectionType = type;
    }
}
