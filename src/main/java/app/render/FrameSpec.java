/*
 * Describes one frame or frameset of a frames page as mutable fields: its source, its size with
 * unit, borders, splitbar, scrolling and margins. Framesets nest by keeping their children, in
 * document order, in the attributes list of parent.
 */
package app.render;

import java.util.ArrayList;
import pdf.RgbColor;

/**
 * A frame or frameset of a web-page layout; a frameset's frames and nested framesets are kept in
 * parent.attributes in document order.
 */
public final class FrameSpec {
    public final Frames parent = new Frames();
    public String name;
    public String title;
    public String sourceFile;
    /**
     * 1 pixels, 2 percent, 3 relative (*).
     */
    public int sizeUnit;
    /**
     * Read together with sizeUnit, so 50 with unit 2 means 50 percent.
     */
    public int sizeValue;
    /**
     * -1 when not given.
     */
    public int orientation = -1;
    public int borderStyle;
    public RgbColor splitbarColor;
    public int splitbarWidth;
    /**
     * 0 auto, 1 on, 2 off.
     */
    public int scrolling;
    public boolean noResize;
    public boolean linked;
    public int marginWidth;
    public int marginHeight;

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * The children of a frameset.
     */
    public static final class Frames {
        public final ArrayList<FrameSpec> attributes = new ArrayList<>();
    }
}
