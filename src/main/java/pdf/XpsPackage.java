package pdf;

import app.render.ColorValue;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;

/**
 * The parts of an XPS package besides its document markup: resources and files by key, the part
 * names the keys map to, and the bytes of each part written, by part name.
 */
public final class XpsPackage {
    public final String language;
    public final int jpegQuality;
    public final ImageCache images;
    public final boolean compressed;
    public final IndexedMap resources = new MapImpl(true);
    public final ObjectList files = new ObjectList(14);
    public PartNameMap partNames;
    public PartNameMap relationNames;
    public XpsOptions options;
    public ColorValue foreground;
    public final LinkedHashMap<String, ByteArrayOutputStream> parts = new LinkedHashMap<>();

    public XpsPackage(String language, int jpegQuality, ImageCache images, boolean compressed) {
        this.language = language;
        this.jpegQuality = jpegQuality;
        this.images = images;
        this.compressed = compressed;
    }

    /**
     * A stream that the part's bytes are written to; a part written again starts afresh.
     */
    public ByteArrayOutputStream createPart(PartName name) {
        ByteArrayOutputStream part = new ByteArrayOutputStream();
        this.parts.put(name.name, part);
        return part;
    }
}
