/*
 * Holds the protection settings of the content; Document passes in settings.protection, so both
 * refer to one object.
 */
package app.render;

/**
 * The content-wide settings of a document.
 */
public final class DocumentContent {
    public final ProtectionSettings settings;

    public DocumentContent(ProtectionSettings settings) {
        this.settings = settings;
    }
}
