/*
 * A Shape holding a raw list of triangles, presized by the constructor's capacity.
 */
package pdf;

import java.util.ArrayList;

/**
 * A shading mesh made of triangles.
 */
public final class MeshPatch extends Shape {
    public final ArrayList triangles;

    public MeshPatch(int capacity) {
        this.triangles = new ArrayList(capacity);
    }
}
