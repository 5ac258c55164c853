/*
 * Resolves a linked resource to bytes, trying a supplied loader first and then reading the address
 * as a URL or a file, and shrinks packed text-area sizes by the default insets. An instance is
 * built either with a loader, which leaves bounds EMPTY, or with bounds and no loader.
 */
package rtf;

import app.render.ByteWriter;
import pdf.Bounds;
import pdf.MapUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Function;

/**
 * Loads the resources a document links to: through the document's loader when it supplies them,
 * else from their address (a URL, or a file path). As a drawer of text, it covers bounds.
 */
public final class Canvas {
    public final Function<String, byte[]> loader;
    public final Bounds bounds;

    public Canvas(Function<String, byte[]> loader) {
        this.loader = loader;
        this.bounds = Bounds.EMPTY;
    }

    public Canvas(Bounds bounds) {
        this.loader = null;
        this.bounds = bounds;
    }

    /**
     * The packed size text is drawn in for an area of size: with inner, less the default text
     * insets of 7.2 points left and right and 3.6 points top and bottom.
     */
    public long measure(long size, boolean inner) {
        if (!inner) {
            return size;
        }
        // The low 32 bits of size hold the width as float bits; 14.4 is the 7.2 inset counted on
        // both sides. A 100 by 50 area becomes 85.6 by 42.8, and a width of 10 clamps to 0 instead
        // of going negative.
        float width = Math.max(0, Float.intBitsToFloat((int) size) - 14.4f);
        float height = Math.max(0, MapUtil.getY(size) - 7.2f);
        return MapUtil.pack(width, height);
    }

    /**
     * The resource's bytes (null when it cannot be read) and, as the position, how they were got:
     * 0 loaded from the address, 2 supplied by the loader.
     */
    public ByteWriter fetch(int type, String originalAddress, String address) {
        // A loader that throws is not caught here; only the read from the address below is
        // guarded.
        if (this.loader != null) {
            byte[] supplied = this.loader.apply(address);
            // A null from the loader falls through to reading the address, so a loader can supply
            // just some resources.
            if (supplied != null) {
                return new ByteWriter(supplied, 2);
            }
        }
        try {
            if (address.matches("[A-Za-z][A-Za-z0-9+.-]+:.*")) {
                try (InputStream in = new URL(address).openStream()) {
                    return new ByteWriter(in.readAllBytes(), 0);
                }
            }
            return new ByteWriter(Files.readAllBytes(Paths.get(address)), 0);
        } catch (IOException | RuntimeException e) {
            return new ByteWriter(null, 0);
        }
    }
}
