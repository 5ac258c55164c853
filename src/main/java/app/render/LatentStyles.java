/*
 * Latent style settings of a document, with a count that defaults to 156 and an initially empty
 * list of entries that differ.
 */
package app.render;

import app.util.ObjectList;

/**
 * The built-in styles a document knows without defining them: how many, whether they are locked
 * by default, and the LatentStyle entries that differ.
 */
public final class LatentStyles {
    public boolean defaultLocked;
    public int count = 156;
    /**
     * Final list that is filled in place; it holds LatentStyle objects.
     */
    public final ObjectList entries = new ObjectList();
}
