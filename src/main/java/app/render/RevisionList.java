/*
 * Keeps a story's tracked revision ranges as RangeMarker items in a single list.
 */
package app.render;

import java.util.ArrayList;

/**
 * The tracked revision ranges of a story.
 */
public final class RevisionList {
    public final ArrayList<RangeMarker> items = new ArrayList<>();
}
