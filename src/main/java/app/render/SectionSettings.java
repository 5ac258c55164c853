/*
 * Holds two header and footer flags for a section's pages; both start false.
 */
package app.render;

/**
 * The header and footer settings of a section's pages.
 */
public final class SectionSettings {
    public boolean differentFirstPage;
    public boolean oddAndEvenPages;
}
