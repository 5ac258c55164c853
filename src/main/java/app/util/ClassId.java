/*
 * Wraps the Kl GUID of a storage class and formats it as text.
 */
package app.util;

import pdf.Kl;

/**
 * The class id (a GUID) of a storage.
 */
public final class ClassId {
    public static final ClassId EMPTY = new ClassId("00000000-0000-0000-0000-000000000000");

    public final Kl id;

    public ClassId(String text) {
        this.id = new Kl(text);
    }

    /**
     * The GUID as text; "D" gives the 36 characters with hyphens, "N" the 32 digits only.
     */
    public String format(String format) {
        String text = this.id.value.toString();
        // Only "N" changes the text, taking out the hyphens so 36 characters become 32; "D" or any
        // other value, null included, returns it as is.
        return "N".equals(format) ? text.replace("-", "") : text;
    }
}
