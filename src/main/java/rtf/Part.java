/*
 * Models one part of a multipart document body as a tree. Each part records the span of the shared
 * text it covers and, once decoded, its content bytes. Parents are fixed at construction, so every
 * chain of parents ends at a top part that is its own parent. That lets getLocation walk upward
 * without a null check and stop there.
 */
package rtf;

import app.render.PartInfo;
import java.util.ArrayList;
import pdf.ByteSink;

/**
 * A part of an MHTML document as its body is written: its headers (info), the length characters
 * of the shared text from offset that it spans, its decoded content, and its parts when it is a
 * multipart. baseLocation is the location relative names in it resolve against, when it has one.
 */
public final class Part {
    public final PartInfo info;
    public final Part parent;
    public final ArrayList<Part> children = new ArrayList<>();
    public final String text;
    public final int offset;
    public final int length;
    public ByteSink content;
    public String baseLocation = "";

    /**
     * A part of the top has itself as parent.
     */
    public Part(PartInfo info, Part parent, String text, int offset, int length) {
        this.info = info;
        // Pointing the top part at itself, rather than at null, is what ends the loop in
        // getLocation.
        this.parent = parent != null ? parent : this;
        this.text = text;
        this.offset = offset;
        this.length = length;
    }

    /**
     * The base location of this part or of the nearest part around it that has one; "" for none.
     */
    public String getLocation() {
        for (Part part = this; ; part = part.parent) {
            if (part.baseLocation.length() != 0 || part.parent == part) {
                return part.baseLocation;
            }
        }
    }

    /**
     * The decoded content, or null when the part has none.
     */
    public ByteSink getBytes() {
        return this.content;
    }
}
