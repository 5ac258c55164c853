/*
 * Holds shape geometry; preset stays null for custom geometry, and both collections start empty.
 */
package app.render;

import java.util.ArrayList;

/**
 * The geometry of a shape: a preset name (null for a custom one), its paths (a) and its
 * adjustment values (b).
 */
public final class M7 {
    public String preset;
    public final ArrayList<PathData> a = new ArrayList<>();
    public final x7 b = new x7();
}
