/*
 * Holds a section node's layout, the section layout around it, its settings and an ordered list of
 * pages; getPageSettings returns the settings.
 */
package app.render;

import java.util.LinkedList;

/**
 * The layout of a section: the section node it lays out, the section layout it lies in, its
 * settings and its pages in order.
 */
public final class SectionLayout {
    public SectionNode node;
    public SectionLayout parent;
    public SectionSettings settings = new SectionSettings();
    public final LinkedList<PageLayout> pages = new LinkedList<>();

    public SectionSettings getPageSettings() {
        return this.settings;
    }
}
