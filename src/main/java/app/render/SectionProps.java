/*
 * Holds the latent style defaults and the per-style entries that differ from them. The entries map
 * is a LinkedHashMap, so iterating it follows the order in which style identifiers were first put.
 */
package app.render;

import java.util.LinkedHashMap;

/**
 * The \latentstyles table: the defaults every style starts from (the \lsd...def words), how many
 * styles it covers (maxIndex), and the entries that differ, by style identifier.
 */
public final class SectionProps {
    public int maxIndex;
    public boolean defaultEvenOdd;
    public boolean defaultSameHeader;
    public boolean defaultTitleFlag;
    public boolean defaultFirstPage;
    public int defaultSectionType;
    public final LinkedHashMap<Integer, SectionEntry> entries = new LinkedHashMap<>();
}
