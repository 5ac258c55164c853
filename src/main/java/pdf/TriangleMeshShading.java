/*
 * Reads triangles as three vertex indices each and turns them into a layer of colored triangles.
 * readIndices has to run before buildGeometry, which walks the As, Bs and Cs arrays it stores;
 * entry n of the three arrays forms triangle n. Triangles with an out-of-range index or empty
 * bounds are skipped, and the layer gets a mesh shape only when one or more triangles remain.
 */
package pdf;

/**
 * Provides methods to create a triangle mesh shading.
 */
public final class TriangleMeshShading extends StreamFilter
{
    public int[] As;
    public int[] Bs;
    public int[] Cs;


	@Override
	public final void readIndices(
		DataReader reader,
		int numRead)
	{
        // Starts with at most 16 entries and doubles up to numRead, so numRead 40 grows 16, 32,
        // 40; a negative numRead throws when the arrays are created.
        int sizes = Math.min(numRead, 16);
        int[] as = new int[sizes];
        int[] bs = new int[sizes];
        int[] cs = new int[sizes];

        for (int n = 0; n < numRead; n++)
        {
            if (n == as.length)
            {
                // Doubling in long arithmetic keeps a large length from overflowing int before the
                // cap applies.
                int capacity = (int) Math.min((long) numRead, 2L * as.length);
                as = java.util.Arrays.copyOf(as, capacity);
                bs = java.util.Arrays.copyOf(bs, capacity);
                cs = java.util.Arrays.copyOf(cs, capacity);
            }
            as[n] = reader.readInt();
            bs[n] = reader.readInt();
            cs[n] = reader.readInt();
        }

        this.As = as;
        this.Bs = bs;
        this.Cs = cs;

	}


	@Override
	public final Layer buildGeometry(
		long[] points,
		RgbColor[] colors)
	{
        Layer geometry = new Layer();

        MeshPatch shape = new MeshPatch(this.As.length);

        for (int n = 0; n < this.As.length; n++)
        {
            int a = this.As[n];
            int b = this.Bs[n];
            int c = this.Cs[n];

            // An index has to fit both points and colors, since each vertex reads from both
            // arrays.
            if (!isVertexIndex(a, points, colors)
                || !isVertexIndex(b, points, colors)
                || !isVertexIndex(c, points, colors))
            {
                continue;
            }

            geometry.Vertex pxA = new geometry.Vertex(points[a], colors[a]);
            geometry.Vertex pxB = new geometry.Vertex(points[b], colors[b]);
            geometry.Vertex pxC = new geometry.Vertex(points[c], colors[c]);

            Triangle triangle = new Triangle(pxA, pxB, pxC);
            // Triangles whose bounds are empty are dropped from the shape.
            if (!triangle.getBounds().isEmpty())
            {
                ListUtil.add(shape.triangles, triangle);
            }
        }
        // With no triangles left, the layer is returned without any shape.
        if (shape.triangles.size() > 0)
        {
            shape.layer = geometry;
            ListUtil.add(geometry.shapes, shape);
        }
        return geometry;

	}


    private static boolean isVertexIndex(
        int index,
        long[] points,
        RgbColor[] colors)
    {
        return index >= 0 && index < points.length && index < colors.length;
    }
}
