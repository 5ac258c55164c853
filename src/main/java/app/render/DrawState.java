/*
 * Plain mutable holder of drawing flags, counters and references. DEFAULT is built once through
 * the empty constructor with only an empty ImageList and mode 0, so its state field stays null and
 * its flags keep Java defaults.
 */
package app.render;

import pdf.ImageList;

public final class DrawState {
    public static final DrawState DEFAULT;
    public int mode;
    public FillSettings settings;
    public boolean locked;
    public int count;
    public LayoutProps state;
    public boolean enabled;
    public int depth;
    public boolean visible;
    public ImageList path;
    public int index;
    public final PropertyMap properties = new PropertyMap();
    public FrameNode frame;
    public boolean active;
    public boolean deferred;

    static {
        DrawState defaults = new DrawState();
        defaults.path = new ImageList();
        defaults.mode = 0;
        DEFAULT = defaults;
    }

    public DrawState(int mode) {
        path      = new ImageList();
        this.mode   = mode;
        locked        = false;
        count = 0;
        LayoutProps props = state    = new LayoutProps();
        // The same LayoutProps object is stored at key 0 of path and in state, so edits made
        // through either reference are visible through the other.
        path.put(0, props);
        depth       = 0;
        enabled = false;
    }

    public DrawState() {}
}
