/*
 * Plays several roles, chosen by constructor: a keyed map (HashMap or key-ordered TreeMap), a
 * compiled-pattern holder, an iterator wrapper, an hmtx width table, a PDF graphics context
 * through state, an image cache keyed by bytes and options, and the default path effect. Each
 * constructor sets only the fields its role needs, so another role's methods can fail on an
 * instance, for example with a null pattern or a ClassCastException on data or state. The
 * ShapeVisitor methods forward to overridable hooks that by default pass paths through unchanged.
 */
package pdf;

import java.util.ArrayList;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Keyed table of values, such as a code to its keyword; a sorted cache keeps its keys in order
 * whatever order they were put in. A cache made from a pattern holds a compiled regular expression
 * instead. Also the base of the path effects (such as DashPathEffect), which run as visitors over
 * the paths of a styled path: data holds an effect's state while it runs, output the paths it
 * makes.
 */
public class ElementCache implements ShapeVisitor {
    /** The default element of a trace's drawing state. */
    public static final ElementCache DEFAULT = new ElementCache(false);

    /**
     * Every role has this map; only the constructors with a sorted flag can make it a TreeMap.
     */
    public final Map<Object, Object> entries;
    /**
     * Null except in the pattern constructor; match, findAll and matchAll need it.
     */
    private final Pattern pattern;
    /**
     * Depends on the role: hmtx widths, a DashState while a dash effect runs, or the ImageList
     * built by register.
     */
    public Object data;
    public Object output;
    /**
     * As a PDF document's graphics context: the current graphics state (a GraphicsState).
     */
    public Object state;
    /**
     * As a CFF charset (data its bytes): glyph id to string id, a NumberTable.
     */
    public Object values;
    public Object value;
    private java.util.Iterator<?> items;
    public Object current;

    public ElementCache(boolean sorted) {
        this.entries = sorted ? new TreeMap<>() : new HashMap<>();
        this.pattern = null;
    }

    /**
     * Options are java.util.regex.Pattern flags, as the callers give them: 66 ignores case, 8 makes
     * ^ and $ match at line ends.
     */
    public ElementCache(String pattern, int options) {
        this.entries = new HashMap<>();
        this.pattern = Pattern.compile(pattern, options);
        // Each thread gets its own MatcherState over the shared compiled Pattern, since a Matcher
        // carries state of its own use.
        this.holder = new ThreadCache(() -> new MatcherState(this.pattern));
    }

    /**
     * For a cache made from a pattern, a ThreadCache of each thread's MatcherState over it.
     */
    public Object holder;

    /**
     * Whether color is already the current fill (or, with stroke set, stroke) colour.
     */
    public final boolean hasColor(RgbColor color, boolean stroke) {
        GraphicsState graphics = (GraphicsState) this.state;
        // state must hold a GraphicsState, or the cast throws.
        return color.equals(stroke ? graphics.strokeColor : graphics.fillColor);
    }

    /**
     * Makes color current and writes its operator, such as "1 0 0 rg " for red fill.
     */
    public final void setColor(RgbColor color, boolean stroke, ContentWriter writer, style.TextRenderState textState) {
        GraphicsState graphics = (GraphicsState) this.state;
        // The colour is recorded before the operator is written, so a following hasColor for it is
        // true. Nothing is skipped here, even when the colour was already current.
        if (stroke) {
            graphics.strokeColor = color;
        } else {
            graphics.fillColor = color;
        }
        // Each 0-255 component is scaled to 0-1 before BitUtil.formatNumber; 128 gives about
        // 0.502.
        writer.stream.append(BitUtil.formatNumber(color.red / 255.0) + " " + BitUtil.formatNumber(color.green / 255.0) + " "
                + BitUtil.formatNumber(color.blue / 255.0) + (stroke ? " RG " : " rg "));
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    public final RegexMatch match(String text) {
        // A fresh Matcher on each call, so calls share no matcher state.
        return new RegexMatch(this.pattern.matcher(text));
    }

    /**
     * A cache that steps through the items of an iterator: moveNext puts the next one in current.
     */
    public ElementCache(java.util.Iterator<?> items) {
        this.entries = new HashMap<>();
        this.pattern = null;
        this.items = items;
    }

    public final boolean moveNext() {
        // items is null under the other constructors, so they always report no items. After the
        // end, current keeps the last item.
        if (this.items == null || !this.items.hasNext()) {
            return false;
        }
        this.current = this.items.next();
        return true;
    }

    /**
     * The advance widths of an hmtx table, kept in data: the table holds metricCount pairs of
     * advance and side bearing; the glyphs after them (up to glyphCount) share the last advance.
     */
    public ElementCache(DataInput2 input, int metricCount, int glyphCount) {
        this.entries = new HashMap<>();
        this.pattern = null;
        this.items = null;
        int[] widths = new int[metricCount];
        for (int i = 0; i < metricCount; i++) {
            // Advances are read as unsigned 16-bit values; the side bearing of each pair is read
            // and discarded.
            widths[i] = input.readShort() & 0xFFFF;
            input.readShort();
        }
        this.data = widths;
    }

    public final int advanceWidth(int glyph) {
        int[] widths = (int[]) this.data;
        // Glyphs past the last metric take its advance: with widths {500, 600, 700}, glyph 10
        // gives 700. metricCount must be at least 1, or the index is -1.
        return widths[Math.min(glyph, widths.length - 1)];
    }

    public ElementCache(int capacity, boolean sorted) {
        // capacity sizes only a HashMap; a sorted cache ignores it.
        this.entries = sorted ? new TreeMap<>() : new HashMap<>(capacity);
        this.pattern = null;
    }

    /**
     * Every match of the pattern in text from start on, in order.
     */
    public static MatchList findAll(ElementCache cache, String text, int start) {
        java.util.regex.Matcher matcher = cache.pattern.matcher(text);
        // start must lie between 0 and text.length(), or region throws IndexOutOfBoundsException.
        matcher.region(start, text.length());
        MatchList list = new MatchList();
        // Each RegexMatch built over the same matcher stands for the next match. The loop ends at
        // the first unsuccessful one, which is not added.
        for (RegexMatch match = new RegexMatch(matcher); match.success; match = new RegexMatch(matcher)) {
            list.matches.add(match);
        }
        return list;
    }

    /**
     * The group of entries filed under key; a missing key gets a new empty group. Only mode 0,
     * plain lookup, is in use.
     */
    public static EntryGroup lookup(ElementCache cache, Object key, int mode) {
        // A missing key is stored with its new group, so a lookup also adds; mode is not read. A
        // key holding anything but an EntryGroup throws ClassCastException.
        return (EntryGroup) cache.entries.computeIfAbsent(key, k -> new EntryGroup());
    }

    /**
     * A key put again takes the new value.
     */
    public final void put(Object key, Object value) {
        this.entries.put(key, value);
    }

    /**
     * The int key put with this value, or Integer.MIN_VALUE.
     */
    public final int lookup(Object value) {
        // Scans every entry, and the key found must be an Integer.
        Object key = getKeyOrDefault(value, null);
        return key == null ? Integer.MIN_VALUE : (Integer) key;
    }

    /**
     * The name put with the int key, or fallback.
     */
    public final String getName(int key, String fallback) {
        // getValueOrDefault takes the fallback first and the key second.
        return (String) getValueOrDefault(fallback, key);
    }

    /**
     * The name put with the int key, or "".
     */
    public final String nameOf(int key) {
        return getName(key, "");
    }

    public final Object getValueOrDefault(Object fallback, Object key) {
        Object value = this.entries.get(key);
        // A key stored with a null value is treated as missing.
        return value == null ? fallback : value;
    }

    /**
     * The first key, in the cache's order, put with this value.
     */
    public final <T> T getKeyOrDefault(Object value, T fallback) {
        // A linear scan in map order. A sorted cache gives the smallest matching key; an unsorted
        // one gives any matching key, since HashMap order is unspecified.
        for (Map.Entry<Object, Object> entry : this.entries.entrySet()) {
            if (entry.getValue().equals(value)) {
                return (T) entry.getKey();
            }
        }
        return fallback;
    }

    /**
     * The int value of key, or defaultValue when the key is absent.
     */
    public final int lookup(int defaultValue, Object key) {
        Object value = this.entries.get(key);
        // The stored value must be an Integer; it is unboxed only when present.
        return value == null ? defaultValue : (Integer) value;
    }

    /**
     * text with every regular expression metacharacter taken literally.
     */
    public static String escape(String text) {
        // Pattern.quote wraps the text as a literal, so a.b matches only the characters a.b.
        return Pattern.quote(text);
    }

    /**
     * The same as findAll.
     */
    public static MatchList matchAll(ElementCache cache, String text, int start) {
        return findAll(cache, text, start);
    }

    /**
     * The paths the effect makes of path: by default the path itself.
     */
    public ArrayList apply(StyledPath path, RenderContext context) {
        // A list holding just the input, so the default effect leaves the path unchanged.
        ArrayList result = new ArrayList();
        result.add(path);
        return result;
    }

    /**
     * Runs the effect on input, drawn with its own stroke, adding the paths made to output.
     */
    public void process(ArrayList output, StyledPath input) {
        // Each input gets a RenderContext built from its own style.
        output.addAll(apply(input, new RenderContext(input.style)));
    }

    public void convert(ArrayList output, StyledPath input) {
        // Passes the input through untouched, without running apply.
        output.add(input);
    }

    public StyledPath emptyPath(StyledPath input, RenderContext context) {
        // Keeps the input's style but none of its geometry.
        return new StyledPath(input.style);
    }

    public void onEdge(Shape2 edge1, Shape2 edge2) {
    }

    public Shape2 splitSegments(Shape2 subPath, float tolerance) {
        return subPath;
    }

    public Shape2 dashCurve(Shape2 input, float tolerance) {
        return input;
    }

    public PathSegment[] splitCurve(PathSegment segment, float tolerance) {
        // Splitting is left to the segment itself.
        return segment.split(tolerance);
    }

    public boolean onClose(GeometryPath path) {
        // The default hooks return true and record nothing.
        return true;
    }

    public boolean onCubic(PathSegment segment) {
        return true;
    }

    public boolean onSegment(Shape2 segment) {
        return true;
    }

    /**
     * A path starts: a dash effect's state learns whether it is closed.
     */
    @Override
    public void visitFill(GeometryPath path) {
        // Only a running dash effect keeps a DashState in data; any other data is left alone.
        if (this.data instanceof DashState) {
            ((DashState) this.data).closed = path.closed;
        }
    }

    @Override
    public boolean visitStroke(GeometryPath path) {
        // visitStroke, visitImage and visitText forward to onClose, onCubic and onSegment, so
        // subclasses override those hooks.
        return onClose(path);
    }

    @Override
    public boolean visitImage(PathSegment segment) {
        return onCubic(segment);
    }

    @Override
    public boolean visitText(Shape2 shape) {
        return onSegment(shape);
    }

    private static Object imageKey(byte[] bytes, EncodeOptions options) {
        // ByteBuffer and List compare by content, so equal bytes with equal options find the same
        // entry. The wrapped array is not copied, so it must not change after register, or its
        // key's hash changes.
        return java.util.Arrays.asList(java.nio.ByteBuffer.wrap(bytes), options);
    }

    /**
     * As an image cache: what was registered for these bytes and options, or null.
     */
    public final Object lookup(byte[] bytes, EncodeOptions options) {
        return this.entries.get(imageKey(bytes, options));
    }

    /**
     * As an image cache: keeps entry for these bytes and options; data lists the entries in the
     * order they came.
     */
    public final void register(byte[] bytes, EncodeOptions options, Object entry) {
        // The first register replaces whatever data held with a new ImageList.
        if (!(this.data instanceof ImageList)) {
            this.data = new ImageList();
        }
        ImageList list = (ImageList) this.data;
        // Appended at index size. Registering the same bytes and options again adds a second list
        // item but replaces the map entry.
        list.put(list.size, entry);
        this.entries.put(imageKey(bytes, options), entry);
    }
}
