/*
 * Turns the parts of a multipart message into RTF document output, writes a character run's
 * properties as RTF control words, and also acts as a namespace scope and as a queued event
 * dispatcher. Which role applies depends on the constructor, because the untyped fields are cast
 * to different types in each role. For parts, writePart walks the part tree, registers embedded
 * bytes under every name they can be referenced by, and collects candidate root bodies in pending.
 * It then hands HTML or plain-text bodies to writeHtmlBody or writePlainText, which call
 * flushIfDirty first so that an earlier body is closed. writeRun sorts a Position's property codes
 * into ScriptProps, chooses a font slot and the charset words, and then emits one control word
 * group per attribute. The namespace methods treat context as a NamespaceMap and defaultValue as
 * the default URI, while the event methods treat pending and deferred as queues.
 */
package rtf;

import android.os.Looper;
import android.os.Message;

import app.render.Attribute;
import app.render.BorderStyle;
import app.render.CharUtil;
import app.render.CodeBlockFormat;
import app.render.DateCodes;
import app.render.DocHeader;
import app.render.DocumentWriter;
import app.render.Drawing;
import app.render.EffectBase;
import app.render.EnumTables;
import app.render.FitTextInfo;
import app.render.HashUtil;
import app.render.HtmlWriter;
import app.render.ImageRun;
import app.render.ListReader;
import app.render.Defaults;
import app.render.PartInfo;
import app.render.Position;
import app.render.PropValue;
import app.render.Resolver2;
import app.render.RevisionInfo;
import app.render.RevisionMove;
import app.render.RtfFont;
import app.render.RtfWriter;
import app.render.ScriptProps;
import app.render.StyleSheet;
import app.render.EastAsianLayout;
import app.render.WriteContext;
import app.render.WriterContext;

import pdf.ArrayUtil;
import pdf.ByteSink;
import pdf.Charsets;
import pdf.CodePageUtil;
import pdf.ControlWordTable;
import pdf.DateFactory;
import pdf.ElementCache;
import pdf.RegexGroup;
import pdf.ImageLoadException;
import pdf.ImageReader;
import pdf.ListUtil;
import pdf.MatcherState;
import pdf.NamespaceException;
import pdf.NamespaceMap;
import pdf.PackedSize;
import pdf.ResourceMap;
import pdf.RgbColor;
import pdf.Session;
import pdf.StreamFilter;
import pdf.Strings;
import pdf.TextBody;
import pdf.Tables;
import pdf.Target;
import pdf.ThreadCache;

import java.io.EOFException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;

public final class RtfBodyWriter {
    /**
     * Set to 4 by the URI/session constructor, 5 by the nested-scope constructor and 0 by the
     * looper constructors; toString only tells mode 4 apart.
     */
    public int mode;
    /**
     * Holds a NamespaceMap in the namespace role, a DocumentWriter or ListReader when writing
     * parts or runs, and the handler built by the EventFactory in the event role.
     */
    public Object context;
    /**
     * In the namespace role this is true while the map is still shared with the parent scope and
     * must be replaced before a write. When writing parts it marks that a body was written and
     * must be closed by flushIfDirty. Inside writeRun it carries hasStyle, which allows \cs to be
     * written.
     */
    public boolean dirty;
    /**
     * Holds the default namespace URI, the current run's ScriptProps during writeRun, or the
     * EventFactory in the event role.
     */
    public Object defaultValue;
    /**
     * Holds candidate root parts in writePart, fonts already added to the font table in writeRun,
     * or events waiting to be moved to the run queue in the event role.
     */
    public Object pending;
    /**
     * Holds the parent scope, the HtmlWriter or RtfWriter that receives output, or the Notifier
     * that gets listener results.
     */
    public Object sink;
    /**
     * Cast to the resource registry in writeResources, the WriteContext in writeRun, and the set
     * of ListenerRecord objects in the event role.
     */
    public Object listeners;
    /**
     * Holds the ResourceMap consulted for untyped attachments, the RunState used by writeRun, or
     * the queue of events currently being run.
     */
    public Object deferred;

    /**
     * Registers a part's bytes under each key it can be referenced by: "cid:" plus the content id,
     * its location and content location, a path relative to the part location, and its base
     * location.
     */
    public void writeResources(Part part, ByteSink sink) {
        PartInfo info = part.info;
        // A part with no content id, location or base location cannot be referenced, so nothing is
        // read.
        if (info.contentId.length() == 0
                && info.location.length() == 0
                && info.baseLocation.length() == 0) return;
        // Callers pass null to take the bytes from the part itself; the method also returns when
        // the part has none.
        if (sink == null) sink = part.getBytes();
        if (sink == null) return;
        // Rewinds first so that readAll starts at byte zero even if the sink was read before.
        sink.seek(0L);
        byte[] bytes = sink.readAll();
        // Falls back to readFully when readAll returns fewer bytes than the sink reports.
        if (bytes.length != sink.length()) bytes = sink.readFully();

        PartInfo info2 = part.info;
        if (info2.contentId.length() != 0)
            ((RunState) this.listeners).putResource("cid:" + info2.contentId, bytes);
        if (info2.location.length() != 0) {
            ((RunState) this.listeners).putResource(info2.location, bytes);
            // The content location is also registered when it differs, so a reference by either
            // name finds the same bytes.
            if (!Strings.equalsSafe(info2.location, info2.contentLocation))
                ((RunState) this.listeners).putResource(info2.contentLocation, bytes);
            // When hasPrefixAt matches the part location against the resource location, the rest
            // of the resource location is registered too. For example, part location "a/b" and
            // resource "a/b/img.png" give "img.png".
            if (part.getLocation().length() != 0
                    && Strings.hasPrefixAt(5, info2.location, part.getLocation())) {
                int start = part.getLocation().length();
                int end = info2.location.length();
                // Skips the slashes that follow the prefix; a remainder made only of slashes
                // registers nothing.
                for (; start < end; start++)
                    if (info2.location.charAt(start) != '/') break;
                if (start < end) {
                    String relative = info2.location.substring(start);
                    ((RunState) this.listeners).putResource(relative, bytes);
                }
            }
            String target = part.getLocation();
            String source = info2.location;
            String relative = null;
            // For two absolute locations, builds the path segments they share at the front, each
            // followed by '/', and registers the resource location with that shared prefix
            // removed. For example, segments x,y,z and x,y,w share "x/y/", so the key is "w".
            if (StreamFilter.isAbsolute(target) && StreamFilter.isAbsolute(source)) {
                String[] targetParts = Strings.split('/', target);
                String[] sourceParts = Strings.split('/', source);
                StringBuilder buffer = new StringBuilder();
                for (int i = 0; i < targetParts.length && i < sourceParts.length; i++) {
                    if (!Strings.equalsSafe(targetParts[i], sourceParts[i])) break;
                    ListUtil.appendText(buffer, targetParts[i]);
                    buffer.append('/');
                }
                String common = buffer.toString();
                if (Strings.hasText(common)) {
                    relative = source;
                    // When the shared prefix covers the whole source, the full source is kept as
                    // the key.
                    if (common.length() < source.length())
                        relative = source.substring(common.length());
                }
            }
            if (Strings.hasText(relative))
                ((RunState) this.listeners).putResource(relative, bytes);
        }
        // The base location is registered only when it differs from the location already stored.
        if (info2.baseLocation.length() != 0
                && !Strings.equalsSafe(info2.baseLocation, info2.location))
            ((RunState) this.listeners).putResource(info2.baseLocation, bytes);
    }

    /**
     * Takes over the parent scope's namespace map and default URI and records the parent as sink.
     * dirty becomes true when there is a map, so the first putNamespace call replaces the shared
     * map before changing it.
     */
    public void initFrom(RtfBodyWriter writer, String listeners, String deferred, String extra) {
        this.context = (NamespaceMap) writer.context;
        this.dirty = this.context != null;
        this.defaultValue = ((String) writer.defaultValue);
        this.sink = writer;
        this.listeners = listeners;
        this.deferred = deferred;
        this.context = (NamespaceMap) writer.context;
        this.dirty = this.context != null;
        this.defaultValue = ((String) writer.defaultValue);
    }

    /**
     * Binds a prefix to a URI in this scope. Entries are kept as flat prefix/URI pairs, starting
     * at map.start and ending before map.count.
     */
    public void putNamespace(String prefix, String uri) {
        NamespaceMap map = (NamespaceMap) this.context;
        if (map == null) {
            this.context = NamespaceMap.create();
        } else if (this.dirty) {
            this.context = new NamespaceMap(map.count, (String[]) map.entries);
            this.dirty = false;
        }

        map = (NamespaceMap) this.context;
        String[] entries = (String[]) map.entries;

        // The cheap identity and hash checks run before equals, so most mismatching prefixes are
        // rejected without a full string compare.
        int hash = prefix.hashCode();
        int count = map.count;
        int value = map.start;
        String current;

        // Steps by two over the prefix slots; when the prefix already exists, the URI in the
        // following slot is overwritten and no new pair is added.
        for (; value < count; value += 2) {
            current = entries[value];
            if (current == prefix || current.hashCode() == hash) {
                if (current.equals(prefix)) {
                    value++;
                    String old = entries[value];
                    entries[value] = uri;
                    return;
                }
            }
        }

        // Doubles the array when it is full; for example, 8 slots holding 4 pairs grow to 16.
        if (map.count >= entries.length) {
            char[] chars = Tables.chars;
            String[] newEntries = new String[entries.length + entries.length];
            System.arraycopy(entries, 0, newEntries, 0, entries.length);
            map.entries = newEntries;
            entries = newEntries;
        }

        // Appends the prefix at count and the URI after it, leaving count two slots further on.
        int index = map.count;
        map.count = index + 1;
        map.count = index + 2;
        entries[index] = prefix;
        index++;
        entries[index] = uri;
    }

    /**
     * Writes an HTML part as the document body, with the charset taken from a meta tag in the part
     * text where one is found, and otherwise from the part header.
     */
    public void writeHtmlBody(Part part) {
        String location = part.getLocation();
        // The part location becomes the document name, unescaped first when StreamFilter reports
        // escaping.
        if (location.length() != 0) {
            ((DocumentWriter) this.context).info.name =
                    StreamFilter.isEscaped(location) ? StreamFilter.unescape(location) : location;
        }

        String charset = part.info.charset;
        // Group 2 captures the charset value of a meta tag, allowing "3D" sequences after the
        // equals sign. The match is limited to this part's region of the shared text.
        ElementCache metaPattern = new ElementCache(
                "<meta\\s[^\\<\\>]*charset\\s*=(3D)*\"?([\\w\\s=-]+)", 74);
        int length = part.length;
        String text = part.text;
        int offset = part.offset;
        MatcherState state = (MatcherState) ((ThreadCache) metaPattern.holder).get();
        Matcher matcher = state.matcher;
        matcher.reset(text);
        matcher.region(offset, length + offset);
        if (state.found = matcher.find()) {
            RegexGroup group = state.groups().group(2);
            // Strips '=', CR and LF, which undoes soft line breaks inside the value;
            // "iso-8859=\r\n-1" becomes "iso-8859-1".
            String[] tokens = new String[]{"=", "\r", "\n"};
            StringBuilder sb = new StringBuilder((String) group.value);
            for (String token : tokens)
                ListUtil.replaceAll(sb, token, "");
            String metaCharset = sb.toString();
            // The meta value replaces the header charset unless it contains "unicode", in which
            // case the header charset is kept.
            if (!Strings.containsFrom(6, metaCharset, "unicode"))
                charset = metaCharset;
        }

        ControlWordTable table = Defaults.table;
        Charsets charsets = null;
        // An empty or unknown charset name leaves charsets null, and that null is what the
        // HtmlWriter receives.
        if (charset.length() != 0) {
            try {
                charsets = Charsets.forName(charset);
            } catch (IllegalArgumentException e) {
                charsets = null;
            }
        }

        ByteSink sink = part.getBytes();
        if (sink == null) return;

        // Closes any body written earlier before this one starts; dirty is then set so that the
        // next body closes this one.
        this.flushIfDirty();
        ((HtmlWriter) this.sink).writeHtml(sink, charsets, (DocumentWriter) this.context);
        this.dirty = true;
    }

    /**
     * Returns the default URI for an empty prefix. Otherwise it returns the bound URI from the
     * map, or null when the prefix is unbound or this scope has no map.
     */
    public String lookupNamespace(String prefix) {
        if (prefix.length() == 0)
            return (String) this.defaultValue;
        NamespaceMap map = (NamespaceMap) this.context;
        String result = null;
        if (map != null) {
            result = map.get(prefix);
            if (result != null) return result;
        }
        return null;
    }

    /**
     * Decodes a part's bytes as text and writes them to the document. It uses the declared charset
     * when that is known, and the TextBody default when it is missing or unknown.
     */
    public void writePlainText(Part part) {
        ByteSink sink = part.getBytes();
        if (sink == null) return;

        this.flushIfDirty();
        TextBody body;
        String charset = part.info.charset;
        Charsets charsets = null;
        if (charset.length() != 0) {
            try {
                charsets = Charsets.forName(charset);
            } catch (IllegalArgumentException e) {
                charsets = null;
            }
        }
        if (charsets != null)
            body = new TextBody(sink, charsets);
        else
            body = new TextBody(sink);
        ((DocumentWriter) this.context).writeText(body.open(), false);
        this.dirty = true;
    }

    /**
     * Walks one part. info.kind 0 is a leaf part; other kinds are containers whose children are
     * visited first. Leaves under kind 1 or 2 parents are collected as root candidates or
     * registered as resources, while leaves under kind 3 or 4 parents are written straight into
     * the document.
     */
    public void writePart(Part part) {
        PartInfo info = part.info;
        if (info.kind == 0) {
            if ("text/html".equals(info.contentType)) {
                if (!"attachment".equals(info.disposition)) {
                    // A non-attachment HTML part is registered as a resource first, so that other
                    // parts can refer to it.
                    writeResources(part, null);
                    // Its location becomes the parent's base location when the parent is kind 3 or
                    // when no root candidate has been collected yet.
                    if ((part.parent.info.kind == 3 || ((ArrayList) this.pending).size() == 0)
                            && part.info.location.length() != 0)
                        part.parent.baseLocation = part.info.location;
                    PartInfo parentInfo = part.parent.info;
                    if (parentInfo.kind == 1 || parentInfo.kind == 2)
                        ListUtil.addItem((ArrayList<Part>) this.pending, part);
                    parentInfo = part.parent.info;
                    if (parentInfo.kind == 3 || parentInfo.kind == 4)
                        writeHtmlBody(part);
                }
            } else if ("text/plain".equals(info.contentType) && part.parent.info.kind == 1) {
                if (!"attachment".equals(part.info.disposition))
                    ListUtil.addItem((ArrayList<Part>) this.pending, part);
            } else if (part.parent.info.kind == 1 || part.parent.info.kind == 2) {
                writeResources(part, null);
            } else if (part.parent.info.kind == 3) {
                boolean isImage = PartInfo.matchesType(info.contentType, "image")
                        || PartInfo.matchesType(part.info.majorType, "image");
                // An octet-stream part counts as an image when the deferred ResourceMap has an
                // entry for it.
                if (!isImage && ("application/octet-stream".equals(part.info.contentType)
                && ((ResourceMap) this.deferred).entries.containsKey(part)))
                    isImage = true;

                // An attachment is written only if it is an image whose bytes pass one of the five
                // ImageReader format probes. Each probe seeks back to zero because the previous
                // probe consumed bytes, and an EOFException from short data counts as no match.
                if ("attachment".equals(part.info.disposition)) {
                    if (!isImage) return;
                    ByteSink sink = part.getBytes();
                    boolean valid = false;
                    if (sink != null) {
                        try {
                            sink.seek(0L);
                            if (ImageReader.isFormat1(sink)) valid = true;
                        } catch (EOFException e) {
                        }
                        if (!valid) {
                            try {
                                sink.seek(0L);
                                if (ImageReader.isFormat2(sink)) valid = true;
                            } catch (EOFException e) {
                            }
                        }
                        if (!valid) {
                            try {
                                sink.seek(0L);
                                if (ImageReader.isFormat3(sink)) valid = true;
                            } catch (EOFException e) {
                            }
                        }
                        if (!valid) {
                            try {
                                sink.seek(0L);
                                if (ImageReader.isFormat4(sink)) valid = true;
                            } catch (EOFException e) {
                            }
                        }
                        if (!valid) {
                            try {
                                sink.seek(0L);
                                if (ImageReader.isFormat5(sink)) valid = true;
                            } catch (EOFException e) {
                            }
                        }
                    }
                    if (!valid) return;
                }

                // A non-image part with a non-text content type is skipped; a part with an empty
                // content type falls through to plain text.
                if (!isImage && info.contentType.length() != 0
                        && !PartInfo.matchesType(info.contentType, "text"))
                    return;

                if (isImage) {
                    ByteSink sink = part.getBytes();
                    if (sink == null) return;

                    ImageRun run;
                    // Shape data is loaded through createImage, and a load failure falls back to
                    // placeholder bytes. Any other image is written directly as the placeholder.
                    if (Drawing.isShape(sink)) {
                        this.flushIfDirty();
                        try {
                            DocumentWriter writer = (DocumentWriter) this.context;
                            run = writer.createImage(Strings.readText(sink), 2, 2, -1.0, -1.0, 0, false);
                        } catch (ImageLoadException e) {
                            byte[] placeholder = ImageReader.placeholderBytes();
                            run = ((DocumentWriter) this.context).createImageFromBytes(placeholder);
                        }
                    } else {
                        ((DocumentWriter) this.context).info.getClass();
                        this.flushIfDirty();
                        byte[] placeholder = ImageReader.placeholderBytes();
                        run = ((DocumentWriter) this.context).createImageFromBytes(placeholder);
                    }

                    run.close();
                    run.close().props.setFlag(1);
                    this.dirty = true;
                } else {
                    writePlainText(part);
                }
            }
        } else {
            // A container first processes only the children marked nested, so their root
            // candidates and resources are known before a root is chosen.
            for (Part child : part.children) {
                if (child.info.nested)
                    writePart(child);
            }

            // Chooses the root body for a kind 1 or 2 container under a kind 3 parent. The choice
            // is, in order, the first candidate whose content id equals info.boundary, then the
            // first HTML candidate, then the first candidate collected. It throws when there is no
            // candidate.
            if (part.parent.info.kind == 3
                    && (info.kind == 1 || info.kind == 2)) {
                if (((ArrayList) this.pending).size() == 0)
                    throw new IllegalStateException(
                            "Root resource is not found in a multipart structure.");

                String rootId = info.boundary;
                Part root = null;
                ((ArrayList<Part>) this.pending).size();

                if (Strings.hasText(rootId)) {
                    for (Part pendingPart : (ArrayList<Part>) this.pending) {
                        if (Strings.equalsSafe(pendingPart.info.contentId, rootId)) {
                            root = pendingPart;
                            break;
                        }
                    }
                }

                if (root == null) {
                    for (Part pendingPart : (ArrayList<Part>) this.pending) {
                        if ("text/html".equals(pendingPart.info.contentType)) {
                            root = pendingPart;
                            break;
                        }
                    }
                    if (root == null)
                        root = ((ArrayList<Part>) this.pending).get(0);
                }

                ((ArrayList<Part>) this.pending).clear();
                // Only a container with its own location passes the root's location on as the
                // parent's base location.
                if (info.location.length() != 0)
                    part.parent.baseLocation = root.info.location;

                if ("text/html".equals(root.info.contentType)) {
                    writeHtmlBody(root);
                } else if ("text/plain".equals(root.info.contentType)) {
                    writePlainText(root);
                }
            }
        }
    }

    /**
     * Marks every listener record done, and for each armed record delivers its resolved result
     * through the Notifier under the record's key. It then empties the set and sets dirty.
     */
    public void completeAll() {
        for (ListenerRecord record : (CopyOnWriteArraySet<ListenerRecord>)
                this.listeners) {
            record.done = true;
            if (record.armed) {
                DispatchResult result = record.source.resolve();
                Object key = record.key;
                ((Notifier) this.sink).deliver(key, result);
            }
        }
        ((CopyOnWriteArraySet<?>) this.listeners).clear();
        this.dirty = true;
    }

    /**
     * Writes one character run in three stages. It adds a newly named font to the font table,
     * sorts the position's property codes into ScriptProps, and then emits the direction, charset
     * and font words followed by each common attribute.
     */
    public void writeRun(Position position, boolean hasStyle) {
        HashUtil fontName = position.currentHash();
        boolean named = fontName.isNamed();
        ListReader listReader = (ListReader) this.context;
        // pending lists the fonts already added, so each font name is looked up and added to the
        // font table at most once through this path.
        if (named) {
            ArrayList<HashUtil> fonts =
                    (ArrayList<HashUtil>) this.pending;
            if (!fonts.contains(fontName)) {
                StyleSheet sheet = listReader.owner.state.styleSheet;
                String name = HashUtil.resolveName(fontName, sheet);
                if (Strings.hasText(name)) {
                    WriterContext owner = listReader.owner;
                    if (owner.state.fontTable.find(name) == null) {
                        RtfFont newFont = new RtfFont(name);
                        // The low byte of the style sheet's font family picks the font charset: 4
                        // gives 134, 17 gives 128, 18 gives 129, and any other value gives 0.
                        int flags = sheet.fontInfo.family & 0xFF;
                        int charset;
                        switch (flags) {
                            case 4: charset = 134; break;
                            case 17: charset = 128; break;
                            case 18: charset = 129; break;
                            default: charset = 0; break;
                        }
                        newFont.setCharset(charset);
                        owner.state.fontTable.add(newFont);
                        // The font is remembered only when a new table entry was made; a name
                        // already in the table is looked up again on the next run.
                        ListUtil.addItem(fonts, fontName);
                    }
                }
            }
        }

        ScriptProps p3 = new ScriptProps();
        // A direction state of -1 means unset, while 0 and 1 come from a PropValue being off or
        // on.
        p3.ltrState = -1;
        p3.rtlState = -1;
        p3.commonAttrs = new ArrayList<>(30);
        p3.fontAttrs = new ArrayList<>(6);
        p3.langAttrs = new ArrayList<>(5);

        int i = 0;
        while (i < position.getCount()) {
            int code = position.keyAt(i);
            Object value = position.valueAt(i);
            // These five codes hold PropValue objects that must be resolved against the position
            // before their values are stored.
            if (code == 60 || code == 70 || code == 250
                    || code == 260 || code == 440)
                value = ((PropValue) value).resolve(position, code);
            // commonAttrs keeps the codes that are emitted later in list order. fontAttrs and
            // langAttrs only decide whether a direction switch is written, and the font slots lo,
            // db, altHi and hi feed the font choice. Codes without a case are dropped.
            switch (code) {
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                case 20:
                case 30:
                case 40:
                case 45:
                case 50:
                case 80:
                case 90:
                case 100:
                case 110:
                case 120:
                case 130:
                case 132:
                case 140:
                case 150:
                case 160:
                case 170:
                case 180:
                case 200:
                case 210:
                case 220:
                case 290:
                case 300:
                case 310:
                case 330:
                case 360:
                case 370:
                case 450:
                case 770:
                case 780:
                case 880:
                    ListUtil.addItem(p3.commonAttrs, new Attribute(code, value));
                    break;
                case 60:
                case 70:
                case 190:
                case 380:
                case 390:
                    ListUtil.addItem(p3.fontAttrs, new Attribute(code, value));
                    break;
                case 230:
                    ListUtil.addItem(p3.fontAttrs, new Attribute(code, value));
                    p3.lo = (HashUtil) value;
                    break;
                case 235:
                    p3.db = (HashUtil) value;
                    break;
                case 240:
                    p3.altHi = (HashUtil) value;
                    break;
                case 265:
                    p3.ltrState = ((PropValue) value).isOn() ? (byte) 1 : (byte) 0;
                    break;
                case 268:
                    p3.rtlState = ((PropValue) value).isOn() ? (byte) 1 : (byte) 0;
                    break;
                case 270:
                    ListUtil.addItem(p3.langAttrs, new Attribute(code, value));
                    p3.hi = (HashUtil) value;
                    break;
                case 400:
                    p3.script = (Integer) value;
                    break;
                case 250:
                case 260:
                case 340:
                case 350:
                    ListUtil.addItem(p3.langAttrs, new Attribute(code, value));
                    break;
                case 440:
                    ListUtil.addItem(p3.commonAttrs, new Attribute(code, value));
                    p3.noProof = ((PropValue) value).isOn();
                    break;
            }
            i++;
        }

        // The props and hasStyle are stored in fields because the later steps read them from
        // there, and code 50 writes \cs only when dirty holds true.
        this.defaultValue = p3;
        this.dirty = hasStyle;

        listReader.getOutput();
        WriteContext ctx = (WriteContext) this.listeners;
        ScriptProps current = (ScriptProps) this.defaultValue;
        ctx.props = current;
        // A direction switch is written only when the run has font or language attributes. For
        // example, ltrState 1 with rtlState -1 gives switchRun("\\ltrch", "\\rtlch", false, true),
        // and when both are unset the \rtlch/\ltrch order is used.
        if (current.fontAttrs.size() != 0
                || ((ScriptProps) ctx.props).langAttrs.size() != 0) {
            ScriptProps p = (ScriptProps) ctx.props;
            if (p.ltrState == 1 && p.rtlState == -1)
                ctx.switchRun("\\ltrch", "\\rtlch", false, true);
            else if ((p.ltrState == -1 && p.rtlState == -1)
                    || (p.ltrState == 0 && p.rtlState == -1))
                ctx.switchRun("\\rtlch", "\\ltrch", true, false);
            else if (p.ltrState == -1 && p.rtlState == 1)
                ctx.switchRun("\\fcs0", "\\fcs1", false, true);
            else if (p.ltrState == -1 && p.rtlState == 0)
                ctx.switchRun("\\fcs1", "\\fcs0", true, false);
            else if (p.ltrState == 0 && p.rtlState == 0)
                ctx.switchRun("\\rtlch\\fcs1", "\\ltrch\\fcs0", true, false);
            else if (p.ltrState == 0 && p.rtlState == 1)
                ctx.switchRun("\\rtlch\\fcs0", "\\ltrch\\fcs1", false, true);
            else if (p.ltrState == 1 && p.rtlState == 0)
                ctx.switchRun("\\ltrch\\fcs1", "\\rtlch\\fcs0", false, true);
            else if (p.ltrState == 1 && p.rtlState == 1)
                ctx.switchRun("\\ltrch\\fcs0", "\\ltrch\\fcs1", false, true);
            else
                ctx.resetRun(false, false);
        }

        ScriptProps props = (ScriptProps) this.defaultValue;
        RunState state = (RunState) this.deferred;
        state.mode = 0;
        state.props = props;

        // Picks the font slot for the run and which charset control words to emit.
        int charsetOptimization = 6;
        resolve:
        {
            // With neither direction state on, lo and altHi naming the same font (the same object,
            // or the same name and kind), and db missing or resolving to the default name, the run
            // uses mode 0 and no charset words.
            if (props.ltrState != 1 && props.rtlState != 1) {
                HashUtil lo = props.lo;
                HashUtil altHi = props.altHi;
                if (lo == altHi || (lo != null && altHi != null
                        && Strings.equalsSafe(lo.name, altHi.name)
                        && lo.kind == altHi.kind)) {
                    HashUtil db = ((ScriptProps) state.props).db;
                    if (db == null || Strings.equalsSafe(
                            HashUtil.resolveName(db, ((ListReader) state.owner)
                                    .owner.state.styleSheet),
                            Position.defaultName())) {
                        state.mode = 0;
                        charsetOptimization = 0;
                        break resolve;
                    }
                }
                // Otherwise, fonts that share a hash collapse into one charset word. lo with altHi
                // gives mode 1 and \dbch, lo with db gives mode 0 and \hich, and altHi with db
                // gives mode 3 and \loch.
                if (ArrayUtil.sameHash(((ScriptProps) state.props).lo, ((ScriptProps) state.props).altHi)) {
                    state.mode = 1;
                    charsetOptimization = 3;
                } else if (ArrayUtil.sameHash(((ScriptProps) state.props).lo,
                        ((ScriptProps) state.props).db)) {
                    state.mode = 0;
                    charsetOptimization = 2;
                } else if (ArrayUtil.sameHash(((ScriptProps) state.props).altHi,
                        ((ScriptProps) state.props).db)) {
                    state.mode = 3;
                    charsetOptimization = 1;
                } else if (((ScriptProps) state.props).script == 1) {
                    state.mode = 1;
                } else if (((ScriptProps) state.props).script == 2
                        || ((ScriptProps) state.props).altHi != null) {
                    state.mode = 0;
                    charsetOptimization = 5;
                } else {
                    state.mode = 3;
                    charsetOptimization = 4;
                }
            } else {
                // When either direction state is on, mode 2 is used with no charset words, and the
                // font comes from the hi slot.
                state.mode = 2;
                charsetOptimization = 0;
            }
        }

        switch (charsetOptimization) {
            case 1:
                ((RtfWriter) state.writer).writeWord("\\loch");
                break;
            case 2:
                ((RtfWriter) state.writer).writeWord("\\hich");
                break;
            case 3:
                ((RtfWriter) state.writer).writeWord("\\dbch");
                break;
            case 4:
                state.writeCharSet("\\hich", ((ScriptProps) state.props).altHi,
                        "\\dbch", ((ScriptProps) state.props).db, "\\loch");
                break;
            case 5:
                state.writeCharSet("\\loch", ((ScriptProps) state.props).lo,
                        "\\dbch", ((ScriptProps) state.props).db, "\\hich");
                break;
            case 6:
                state.writeCharSet("\\loch", ((ScriptProps) state.props).lo,
                        "\\hich", ((ScriptProps) state.props).altHi, "\\dbch");
                break;
        }

        HashUtil font;
        // The mode picks the font slot: 1 uses db, 2 uses hi, 3 uses lo and 0 uses altHi. For
        // example, altHi sharing a hash with db while lo differs gives mode 3, \loch and font lo.
        switch (state.mode) {
            case 1:
                font = ((ScriptProps) this.defaultValue).db;
                break;
            case 2:
                font = ((ScriptProps) this.defaultValue).hi;
                break;
            case 3:
                font = ((ScriptProps) this.defaultValue).lo;
                break;
            default:
                font = ((ScriptProps) this.defaultValue).altHi;
                break;
        }

        // After \f is written, the font's code page (1252 when no RtfFont is found) becomes the
        // output charset. listReader.depth caches the last code page, so the charset is replaced
        // only when it changes.
        if (font != null) {
            writeFont(listReader, false, font);
            if (font.isNamed() || Strings.hasText(font.getName())) {
                RtfFont rtfFont;
                if (font.isNamed())
                    rtfFont = (RtfFont) listReader.listOutput.find(font.getIndexValue());
                else
                    rtfFont = listReader.owner.state.fontTable.find(font.getName());
                int charCode = rtfFont != null
                        ? CodePageUtil.toCodePage(rtfFont.getName(), 1252) : 1252;
                if (charCode != listReader.depth) {
                    Charsets charsets = Charsets.forCodePage(charCode);
                    listReader.context.charset = charsets;
                    listReader.depth = charCode;
                }
            }
        }

        // The common attributes are written in the order the position listed them.
        ArrayList<Attribute> attributes = ((ScriptProps) this.defaultValue).commonAttrs;
        int size = attributes.size();
        for (int j = 0; j < size; j++) {
            Attribute attr = attributes.get(j);
            Object value = attr.value;
            int code = attr.code;
            RtfWriter writer2 = (RtfWriter) this.sink;

            switch (code) {
                case 10:
                    writer2.writeWord("\\spv");
                    break;
                case 12:
                    writeRevision((RevisionInfo) value);
                    break;
                case 13:
                // A move mark of type 1 writes revision and move-to words, and type 0 writes
                // deletion and move-from words. Any other type writes nothing. The author id is
                // the author's index in pendingLevel.
                case 15: {
                    RevisionMove mark = (RevisionMove) value;
                    if (mark != null) {
                        int id = listReader.pendingLevel.indexOf((String) mark.author);
                        int eid = DateCodes.encode((DateFactory) mark.date);
                        int kind = mark.type;
                        if (kind != 0) {
                            if (kind != 1) break;
                            writer2.writeWord("\\revised");
                            writer2.writeValue(id, "\\revauth");
                            writer2.writeValue(eid, "\\revdttm");
                            writer2.writeValue(id, "\\mvauth");
                            writer2.writeValue(eid, "\\mvdate");
                            writer2.writeWord("\\mvt");
                        } else {
                            writer2.writeWord("\\deleted");
                            writer2.writeValue(id, "\\mvauth");
                            writer2.writeValue(eid, "\\mvdate");
                            writer2.writeWord("\\mvf");
                            writer2.writeValue(id, "\\revauthdel");
                            writer2.writeValue(eid, "\\revdttmdel");
                            break;
                        }
                    }
                    break;
                }
                case 14:
                    writeRevision((RevisionInfo) value);
                    break;
                case 20: {
                    // The highlight colour is reduced to an index through CharUtil before
                    // readProperty maps it to the colour table entry.
                    int colorIndex = listReader.readProperty(CharUtil.toIndex(
                            CharUtil.rgbValue((RgbColor) value)));
                    writer2.writeValue(colorIndex, "\\highlight");
                    break;
                }
                case 30:
                    writer2.writeValue((Integer) value, "\\charrsid");
                    break;
                case 40:
                    writer2.writeValue((Integer) value, "\\insrsid");
                    break;
                case 45:
                    writer2.writeNumber("\\lbr", PackedSize.intValue(value),
                            0, false);
                    break;
                case 50:
                    // \cs is written only for calls made with hasStyle true, which writeComment
                    // always passes.
                    if (this.dirty) {
                        int styleIndex = (Integer) value;
                        writer2.writeValue(styleIndex, "\\cs");
                    }
                    break;
                case 80:
                    writer2.writeToggle("\\strike", ((PropValue) value).isOn());
                    break;
                case 90:
                    writer2.writeToggle("\\outl", ((PropValue) value).isOn());
                    break;
                case 100:
                    writer2.writeToggle("\\shad", ((PropValue) value).isOn());
                    break;
                case 110:
                    writer2.writeToggle("\\scaps", ((PropValue) value).isOn());
                    break;
                case 120:
                    writer2.writeToggle("\\caps", ((PropValue) value).isOn());
                    break;
                case 130:
                    writer2.writeToggle("\\v", ((PropValue) value).isOn());
                    break;
                case 132:
                    writer2.writeOptionalToggle("\\webhidden",
                            ((PropValue) value).isOn());
                    break;
                case 140: {
                    int caps = (Integer) value;
                    writer2.writeWord(EnumTables.primary.nameOf(caps));
                    break;
                }
                case 150: {
                    int spacing = (Integer) value;
                    ElementCache ec = DateCodes.table;
                    // Converts twips to quarter points for \expnd, while \expndtw keeps twips; for
                    // example, 60 twips gives 60/20*4 = 12.
                    int expand = (int) ((double) spacing / 20.0 * 4.0);
                    writer2.writeValue(expand, "\\expnd");
                    writer2.writeValue(spacing, "\\expndtw");
                    break;
                }
                case 160: {
                    int colorIndex = listReader.readProperty((RgbColor) value);
                    writer2.writeValue(colorIndex, "\\cf");
                    break;
                }
                case 170:
                    writer2.writeToggle("\\embo", ((PropValue) value).isOn());
                    break;
                case 180:
                    writer2.writeToggle("\\impr", ((PropValue) value).isOn());
                    break;
                case 200: {
                    int pos = (Integer) value;
                    if (pos > 0) {
                        writer2.writeValue(pos, "\\up");
                    } else if (pos < 0) {
                        writer2.writeValue(-pos, "\\dn");
                    }
                    break;
                }
                case 210: {
                    int vertAlign = (Integer) value;
                    // Alignment 1 writes \super, 2 writes \sub, and any other value writes
                    // nothing.
                    switch (vertAlign) {
                        case 1:
                            writer2.writeWord("\\super");
                            break;
                        case 2:
                            writer2.writeWord("\\sub");
                            break;
                    }
                    break;
                }
                case 220:
                    writer2.writeValue((Integer) value, "\\kerning");
                    break;
                case 290: {
                    int scale = (Integer) value;
                    writer2.writeValue(scale, "\\charscalex");
                    break;
                }
                case 300:
                    writer2.writeFlag("\\striked", ((PropValue) value).isOn());
                    break;
                case 310: {
                    int anim = PackedSize.intValue(value);
                    writer2.writeValue(anim, "\\animtext");
                    break;
                }
                case 330: {
                    PropValue gridVal = (PropValue) value;
                    // Only the off state is written; an on grid value emits nothing.
                    if (!gridVal.isOn()) {
                        writer2.writeToggle("\\cgrid", gridVal.isOn());
                    }
                    break;
                }
                case 360: {
                    writer2.writeWord("\\chbrdr");
                    Resolver2.applyBorder(listReader, (BorderStyle) value);
                    break;
                }
                case 370: {
                    CodeBlockFormat pctFmt = (CodeBlockFormat) value;
                    int kind = pctFmt.getCode();
                    String flag = EnumTables.secondary.nameOf(kind);
                    listReader = (ListReader) this.context;
                    Resolver2.applyShading(listReader, pctFmt, "\\chshdng",
                            "\\chcbpat", "\\chcfpat", flag);
                    break;
                }
                case 440:
                    writer2.writeOptionalToggle("\\noproof", ((PropValue) value).isOn());
                    break;
                case 450: {
                    int colorIndex = listReader.readProperty((RgbColor) value);
                    writer2.writeValue(colorIndex, "\\ulc");
                    break;
                }
                case 770: {
                    int accent = (Integer) value;
                    ElementCache ec = EnumTables.primary;
                    switch (accent) {
                        case 1: writer2.writeWord("\\accdot"); break;
                        case 2: writer2.writeWord("\\acccomma"); break;
                        case 3: writer2.writeWord("\\acccircle"); break;
                        case 4: writer2.writeWord("\\accunderdot"); break;
                        default: writer2.writeWord(""); break;
                    }
                    break;
                }
                case 780: {
                    EastAsianLayout vals = (EastAsianLayout) value;
                    ElementCache ec = EnumTables.primary;
                    // A vertical layout writes \horzvert with 1 when compressed and 0 otherwise;
                    // any other layout writes \twoinone with its bracket value.
                    if (vals.hasVertical) {
                        String vw = Strings.format(
                                "\\horzvert{0}", (vals.verticalCompress ? 1 : 0));
                        writer2.writeWord(vw);
                    } else {
                        String vw = Strings.format(
                                "\\twoinone{0}", vals.combineBrackets);
                        writer2.writeWord(vw);
                    }
                    break;
                }
                case 880: {
                    // When listReader.isOverride is set, -1 is written in place of the fit width.
                    int fitWidth = listReader.isOverride ? -1
                            : ((FitTextInfo) value).width;
                    writer2.writeNumber("\\fittext", fitWidth, 0, false);
                    break;
                }
                // Every code the sorting loop puts into commonAttrs has a case here, so this throw
                // is reached only if the list is filled some other way.
                default:
                    throw new IllegalStateException(
                            "Unexpected attribute is encountered.");
            }
        }
    }

    /**
     * Writes insertion words for revision type 0 and deletion words for type 1. A null revision or
     * any other type writes nothing. The author is written as its index in pendingLevel and the
     * date as a DateCodes value.
     */
    public void writeRevision(RevisionInfo revision) {
        if (revision != null) {
            ListReader listReader = (ListReader) this.context;
            RtfWriter writer = (RtfWriter) this.sink;
            int id;
            int eid;
            int kind = revision.type;
            if (kind == 0) {
                writer.writeWord("\\revised");
                id = listReader.pendingLevel.indexOf((String) revision.author);
                eid = DateCodes.encode((DateFactory) revision.date);
                writer.writeValue(id, "\\revauth");
                writer.writeValue(eid, "\\revdttm");
            } else if (kind == 1) {
                writer.writeWord("\\deleted");
                id = listReader.pendingLevel.indexOf((String) revision.author);
                eid = DateCodes.encode((DateFactory) revision.date);
                writer.writeValue(id, "\\revauthdel");
                writer.writeValue(eid, "\\revdttmdel");
            }
        }
    }

    /**
     * Writes \af when hi is true and \f otherwise, followed by the font's index as resolved by the
     * ListReader; a null font writes nothing.
     */
    public static void writeFont(ListReader listReader, boolean hi, HashUtil font) {
        if (font != null) {
            RtfWriter writer = listReader.context;
            String prefix = hi ? "\\af" : "\\f";
            writer.writeValue(listReader.resolveIndex(font), prefix);
        }
    }

    /**
     * For a field position, writes the next position's run with its change cleared, then the
     * comment author and date. Next it writes \*\oldcprops followed by the old run from a second
     * position moved next to the first, and ends the group.
     */
    public void writeComment(Position position) {
        if (position.isField()) {
            Position p2 = (Position) position.next();
            p2.change = null;
            writeRun(p2, true);
            Position p3 = (Position) position.next();
            p3.moveTo(p2, -1);
            EffectBase props = p3.getEffect();
            int i = ((ListReader) this.context).pendingLevel.indexOf((String) props.author);
            RtfWriter w = (RtfWriter) this.sink;
            w.writeValue(i, "\\crauth");
            w.writeValue(DateCodes.encode((DateFactory) props.dateTime), "\\crdate");
            w.writeLiteral("\\*\\oldcprops");
            writeRun(p3, true);
            w.endGroup();
        } else {
            writeRun(position, true);
        }
    }

    /**
     * Queues the event for a snapshot of the current listeners, then runs the queue at once unless
     * a flush is already under way.
     */
    public void postEvent(int i, Callback callback) {
        enqueueEvent(i, callback);
        flushPending();
    }

    /**
     * Does nothing when no event is queued. Otherwise it posts message 0 at the front of the
     * handler queue unless one is already waiting there, and then moves the queued events to the
     * run queue.
     */
    public void flushPending() {
        ArrayDeque queue = (ArrayDeque) this.pending;
        if (queue.isEmpty()) return;

        MessageHandler handler = (MessageHandler) this.context;
        if (!handler.target.hasMessages(0)) {
            MessageBuilder builder = MessageHandler.obtain();

            builder.message = handler.target.obtainMessage(0);

            Message msg = builder.message;
            handler.target.sendMessageAtFrontOfQueue(msg);
            builder.send();
        }

        ArrayDeque runQueue = (ArrayDeque) this.deferred;
        // Only the call that finds the run queue empty drains it. A flush started from inside a
        // running event only appends, and the outer loop later runs those events in order.
        boolean wasEmpty = runQueue.isEmpty();
        runQueue.addAll(queue);
        queue.clear();

        if (wasEmpty) {
            while (!runQueue.isEmpty()) {
                ((Runnable) runQueue.peekFirst()).run();
                runQueue.removeFirst();
            }
        }
    }

    /**
     * Compares a char range with the default URI without building a string; for example, "xmlns"
     * at start 0 with count 5 matches the URI "xmlns". The length check rejects a mismatch before
     * any characters are read.
     */
    public boolean matchesDefaultName(char[] ch, int start, int count) {
        String uri = (String) this.defaultValue;
        if (uri.length() != count) return false;
        if (ch[start] != uri.charAt(0)) return false;

        count += start;
        start++;
        int prefixIndex = 1;
        while (start < count) {
            if (ch[start] != uri.charAt(prefixIndex)) return false;
            start++;
            prefixIndex++;
        }
        return true;
    }

    @Override
    public String toString() {
        // A scope built with a URI (mode 4) prints that URI; every other mode uses the Object
        // form.
        switch (mode) {
        default:
            return super.toString();
        case 4:
            return ((String) this.defaultValue);
        }
    }

    /**
     * Returns 0 when the prefix is unbound, 1 when the binding matches or is allowed, and 2 when
     * it conflicts. A null URI is treated as empty.
     */
    public int validatePrefix(String prefix, String uri, boolean deferredMode) {
        try {
            if (uri == null) uri = "";

            if (prefix == null || prefix.length() == 0) {
                // With an empty prefix in deferred mode, the URI must equal the default URI;
                // outside deferred mode, any non-empty URI conflicts.
                if (deferredMode) {
                    String current = (String) this.defaultValue;
                    if ((uri != current) && !uri.equals(current))
                        return 2;
                } else if (uri.length() != 0) {
                    return 2;
                }
            } else if (prefix.equals("xml")) {
                String xmlNs = "http://www.w3.org/XML/1998/namespace";
                if (!uri.equals(xmlNs))
                    throw new NamespaceException("Namespace prefix 'xml' can not be " +
                            "bound to non-default namespace ('" + uri + "'); has to be the " +
                            "default 'http://www.w3.org/XML/1998/namespace'");
            } else {
                NamespaceMap map = (NamespaceMap) this.context;
                String mapped = null;
                if (map != null) {
                    mapped = map.get(prefix);
                }
                if (mapped == null) return 0;
                if ((uri == mapped) || uri.equals(mapped)) return 1;
                return 2;
            }
            return 1;

        } catch (Throwable t) {
            // Passes checked exceptions through without declaring them.
            throw rethrow(t);
        }
    }

    /**
     * Builds a mode 4 scope that takes the URI as its default namespace and stores the session as
     * context.
     */
    public RtfBodyWriter(String uri, Session session, boolean dirty, Target sink, Target listeners) {
        mode = 4;
        this.defaultValue = uri;
        this.context = session;
        this.dirty = dirty;
        this.sink = sink;
        this.listeners = listeners;
    }

    /**
     * Builds a mode 5 child scope that inherits the parent's default URI. dirty is true when a map
     * is given, so the first putNamespace replaces that map before writing.
     */
    public RtfBodyWriter(RtfBodyWriter rtfBodyWriter, String listeners, String deferred, String extra, NamespaceMap map) {
        this.mode = 5;
        this.context = map;
        this.dirty = (map != null);
        this.defaultValue = (String) rtfBodyWriter.defaultValue;
        this.pending = null;
        this.sink = rtfBodyWriter;
        this.listeners = listeners;
        this.deferred = deferred;
    }

    /**
     * Builds the mode 0 event dispatcher. It starts with empty event and run queues, and context
     * is a handler created on the looper whose CallbackAdapter points back to this object.
     */
    public RtfBodyWriter(CopyOnWriteArraySet listeners, Looper looper,
                         EventFactory eventFactory, Notifier functor) {
        mode = 0;

        this.defaultValue = eventFactory;
        this.listeners = listeners;
        this.sink = functor;
        this.deferred = new ArrayDeque();
        this.pending = new ArrayDeque();

        this.context = eventFactory.create(looper, new CallbackAdapter(this));
    }

    /**
     * Sets only the mode and leaves every other field null.
     */
    public RtfBodyWriter(int mode) {
        this.mode = mode;
    }

    /**
     * Starts the dispatcher with an empty listener set.
     */
    public RtfBodyWriter(Looper looper, EventFactory eventFactory, Notifier functor) {
        this(new CopyOnWriteArraySet<>(), looper, eventFactory, functor);
    }

    public void enqueueEvent(int i, Callback callback) {
        // Copies the listener set, so listeners added or removed after this call do not change
        // whom the event reaches.
        CopyOnWriteArraySet<ListenerRecord> copy =
                new CopyOnWriteArraySet<>((CopyOnWriteArraySet) this.listeners);
        PendingEvent event = new PendingEvent(copy, i, 0, callback);
        ((ArrayDeque) this.pending).add(event);
    }

    /**
     * When a body has been written, ends any open group by starting a section, writes the header
     * built from the document info, and finishes the body.
     */
    public void flushIfDirty() {
        if (!this.dirty) return;

        if (((DocumentWriter) this.context).getSettings().hasOpenGroup())
            ((DocumentWriter) this.context).beginSection(0, false);
        DocumentWriter writer = (DocumentWriter) this.context;
        writer.writeHeader(DocHeader.fromInfo(writer.info));
        ((DocumentWriter) this.context).getBody().finish();
    }

    /**
     * T is inferred as an unchecked exception at the call site, so a checked Throwable can be
     * thrown without a throws clause; the cast does nothing at run time because of erasure.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
