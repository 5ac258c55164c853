/*
 * Gathers several unrelated routines into one class. They cover the DOCX font table with embedded
 * font parts, RTF shape and picture groups, Word binary PLCF tables, table-cell sprm decoding,
 * paragraph and footnote layout, bidi state selection, a transport-stream seek, BER object parsing
 * and RTSP requests. Each constructor loads the shared fields owner, payload and index with
 * different objects and records a writerKind, so an instance method only works on an instance
 * built for its role. For example, the PLCF methods need owner to be an IntList of offsets and
 * payload an ArrayList of items, while the RTF methods need owner to be an RtfWriter. Methods of
 * one role cooperate only through these fields, as appendItem, writePlcf and sizeInBytes do over
 * the same two lists.
 */
package app.docx.writer;

import android.net.Uri;
import android.util.SparseArray;

import app.render.BlockLayout;
import app.render.BorderReader;
import app.render.BorderTypes;
import app.render.BorderedNode;
import app.render.BreakRules;
import app.render.CellProperties;
import app.render.CellPropertiesList;
import app.render.CellStartElement;
import app.render.ChildModel;
import app.render.CharItem;
import app.render.Descriptor;
import app.render.DescriptorEntry;
import app.render.DocNode;
import app.render.DocTreeNode;
import app.render.DocxPackage;
import app.render.DocxWriterContext;
import app.render.EmbeddedFont;
import app.render.EntryStack;
import app.render.FieldQuoting;
import app.render.FieldWriter;
import app.render.FileRanges;
import app.render.FontCollection;
import app.render.FontFamilyNames;
import app.render.FontInfo;
import app.render.FontObfuscator;
import app.render.FontProvider;
import app.render.FontSettings;
import app.render.FootnoteRef;
import app.render.FootnoteReferenceTable;
import app.render.FootnoteTextTable;
import app.render.FormatHelpers;
import app.render.HexDigits;
import app.render.HyperlinkField;
import app.render.ImageTypes;
import app.render.InlineLayout;
import app.render.IntItem;
import app.render.LayoutItem;
import app.render.LayoutMetrics;
import app.render.LayoutModel;
import app.render.LayoutPart;
import app.render.LayoutUtils;
import app.render.LevelCounter;
import app.render.NodeUtils;
import app.render.NoteFlow;
import app.render.NoteLayout;
import app.render.NoteModel;
import app.render.NoteModelBase;
import app.render.NoteNode;
import app.render.PackedSizes;
import app.render.PageLayout;
import app.render.ParagraphLayout;
import app.render.ParagraphModel;
import app.render.ParagraphProps;
import app.render.Picture;
import app.render.PitchNames;
import app.render.PlcfItemReader;
import app.render.PropertyBag;
import app.render.PropertyResolver;
import app.render.Range;
import app.render.RelationshipTypes;
import app.render.RowLayout;
import app.render.RowModel;
import app.render.RtfStream;
import app.render.RtfWriter;
import app.render.RtlDirection;
import app.render.RunHelpers;
import app.render.RunLayout;
import app.render.RunNode;
import app.render.RunProperties;
import app.render.ScopeTracker;
import app.render.ScriptSetting;
import app.render.Scripts;
import app.render.Section;
import app.render.Shading;
import app.render.Shape;
import app.render.ShapePropertyWriter;
import app.render.ShapeRenderer;
import app.render.SprmGroups;
import app.render.SprmHandler;
import app.render.StoryModel;
import app.render.StoryProps;
import app.render.StyleContext;
import app.render.StyleResult;
import app.render.TableBuilder;
import app.render.TableInfo;
import app.render.TableLayout;
import app.render.TableModel;
import app.render.TableSegment;
import app.render.TableStartElement;
import app.render.TableWidth;
import app.render.TextDirection;
import app.render.TextRange;
import app.render.TextRun;
import app.render.ColorUtils;
import app.render.Border;
import app.render.WordDocument;
import app.render.WordFileHeader;
import app.render.Writable;
import app.render.WrapState;
import app.render.XmlPartWriter;

import pdf.BinaryStream;
import pdf.BorderDefaults;
import pdf.ByteStream;
import pdf.CollectionUtils;
import pdf.Compression;
import pdf.FontFace;
import pdf.FontNames;
import pdf.Guid;
import pdf.GuidFactory;
import pdf.HexUtils;
import pdf.IntList;
import pdf.LevelStack;
import pdf.LinkParser;
import pdf.PackageContainer;
import pdf.PackagePart;
import pdf.PackedFloats;
import pdf.PartIndex;
import pdf.PartTable;
import pdf.StackEntry;
import pdf.StringUtils;
import pdf.Utils;
import pdf.ArrayUtils;

import base.BufferList;
import base.CredentialsException;
import base.ShapingState;
import collect.CollectionHelpers;
import collect.HeaderTable;
import collect.IndexedIterator;
import collect.KeyView;
import collect.LineList;
import collect.ReadOnlyIterator;
import common.ByteArrays;
import common.Checks;
import common.ClockAdjuster;
import common.NoteFit;
import common.ParsableBuffer;
import errors.RtspException;
import http.HeaderListBuilder;
import lookup.CodeTable;
import plcf.PlcfCursor;
import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspMessages;
import rtsp.RtspRequest;
import seek.SeekInput;
import seek.SeekResult;
import seek.TimestampSeeker;
import split.Matchers;
import split.SplitIterator;
import strategy.SplitStrategy;
import track.PeriodRef;
import track.SampleSource;
import ts.TsPackets;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import okhttp3.Protocol;

/**
 * The TimestampSeeker contract is met by findSyncPoint and the PlcfItemReader contract by
 * readItem. All state is in the public fields below, so any caller may read or replace them
 * between calls.
 */
public class DocumentPartWriter implements TimestampSeeker, PlcfItemReader {
    /**
     * A role tag set by the constructors. toString switches on 7 and 28, and the char constructor
     * keeps 24 but turns any other value into 2.
     */
    public int writerKind;
    /**
     * An integer whose meaning depends on the role. It can be a PLCF item size, an embedded font
     * counter, a port, a packet id, a BER limit, an RTSP counter, a search cursor or a computed
     * layout state.
     */
    public int index;
    /**
     * The main collaborator of the role. It is cast at each use, so a method called on an instance
     * of the wrong role fails with ClassCastException.
     */
    public Object owner;
    /**
     * The second collaborator of the role, also cast at each use. Some methods replace it during
     * the call, for example layoutParagraph and popState.
     */
    public Object payload;
    public Object top;

    /**
     * A general constructor that stores its four arguments unchanged. The descriptor constructors
     * reach it with writerKind 8, an int array as owner and a descriptor array as payload.
     */
    public DocumentPartWriter(int index, Object owner, Serializable payload, int writerKind) {
        this.writerKind = writerKind;
        this.index = index;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Writes the fontTable.xml part with one w:font element per font. The fonts are the document
     * fonts, joined with the default fonts when embedding is on, and each embedded face becomes
     * its own font part with a relationship from the table. A local helper instance carries the
     * running font number, the writer context and the XML writer, so the nested code reads them
     * back through part.index, part.owner and part.payload.
     */
    public static void writeFontTable(DocxWriterContext context) {
        // The helper instance only carries state. Its index numbers the font files, starting at
        // font1.odttf, because it is set to 1 just below.
        DocumentPartWriter part = new DocumentPartWriter(25, (short) 0);
        part.index = 1;
        part.owner = context;
        // The relationship type is looked up with the package's strict flag, so strict and
        // transitional packages can get different type strings for the same code 5.
        part.payload = context.createPartWriter("fontTable.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml",
                RelationshipTypes.get(5, context.pkg.getFormat().strict));

        WordDocument document = context.getDocument();
        FontSettings settings = document.fontSettings;
        boolean embed = settings.embedFonts;
        boolean subset = settings.subsetFonts;
        // The local named cleartype holds the embedSystemFonts setting. When it is true, the
        // per-font loading loop below is skipped and fonts keep only whatever the merged
        // collections carry.
        boolean cleartype = settings.embedSystemFonts;

        FontCollection fontsToWrite;
        if (embed) {
            // Get default fonts.
            context.getFontProvider();
            // The default fonts are collected with the same system-font and subset flags that
            // control the loop below.
            FontCollection defaultFonts = FontProvider.collectDefaultFonts(document, cleartype, subset);

            // Copy the document fonts without their embedded data.
            FontCollection docFonts = document.fonts;
            // A new collection takes the names, flags and fonts of the document collection. The
            // loop after it clears embeddedFonts on every entry of the new collection before
            // defaults are added.
            fontsToWrite = new FontCollection();
            fontsToWrite.primaryName = docFonts.primaryName;
            fontsToWrite.secondaryName = docFonts.secondaryName;
            fontsToWrite.flags = docFonts.flags;
            fontsToWrite.addAll(docFonts);
            for (Object item : fontsToWrite.fonts) {
                ((FontInfo) item).embeddedFonts = null;
            }

            // Unite with the default fonts.
            fontsToWrite.addAll(defaultFonts);

            // Each font gets embedded data again through four checks, in order. A font that
            // already has data keeps it. Without subsetting, a system font is left out. Otherwise
            // data is copied from the document font of the same name, and failing that the face is
            // loaded from the document's font source.
            if (!cleartype) {
                for (Object item : fontsToWrite.fonts) {
                    FontInfo font = (FontInfo) item;
                    if (font.getEmbeddedFont(0) != null) {
                        // The font is embedded in the document, so we leave as is.
                        continue;
                    }
                    // The name check uses ArrayUtils.indexOf over FontNames.SYSTEM_FONTS. Any hit
                    // other than -1 skips the font, but only when subsetting is off.
                    if (!subset && ArrayUtils.indexOf(FontNames.SYSTEM_FONTS, 5, font.name) != -1) {
                        continue;
                    }
                    // The lookup goes by name in the document's own collection, and only an entry
                    // whose first embedded slot is filled is used as the source.
                    FontInfo sourceFont = document.fonts.find(font.name);
                    if ((sourceFont != null) && (sourceFont.getEmbeddedFont(0) != null)) {
                        // Re-init from the document fonts which will contain the information.
                        font.copyEmbeddedFonts(sourceFont);
                        continue;
                    }
                    // Load the font from the font source.
                    FontFace face = document.getFontSource().findFace(0, font.name);
                    // A fallback face counts as not found, so no substitute face is embedded under
                    // the requested font name.
                    if (face == null || face.isFallback) {
                        face = null;
                    }
                    if (face != null) {
                        // The system-font check is repeated with the face's family name, which can
                        // differ from the name that was asked for.
                        if (!subset && ArrayUtils.indexOf(FontNames.SYSTEM_FONTS, 5, face.familyName) != -1) {
                            continue;
                        }
                        // Faces above 4194304 bytes are not embedded. The message is formatted
                        // with the family name and the limit, and the font then stays without
                        // embedded data.
                        int maxFontSize = 4194304;
                        if (face.data.getSize() > maxFontSize) {
                            // Skip the font.
                            Utils.format("Font '{0}' is not embedded due to exceeding the maximum allowed size of {1:N0} bytes.", face.familyName, maxFontSize);
                            continue;
                        }
                        // The font stream is closed in the finally block even when reading or
                        // adding the bytes throws. The face's style is converted with
                        // FontInfo.toEmbedStyle.
                        ByteStream fontInputStream = face.data.openStream();
                        try {
                            font.addEmbeddedFont(1, Utils.readAllBytes(fontInputStream), FontInfo.toEmbedStyle(face.style), false);
                        } finally {
                            fontInputStream.close();
                        }
                    }
                }
            }
        } else {
            // No embedding at all.
            FontCollection docFonts = document.fonts;
            // Without embedding, the document fonts are copied the same way and the embedded data
            // of every entry in the copy is cleared before writing.
            fontsToWrite = new FontCollection();
            fontsToWrite.primaryName = docFonts.primaryName;
            fontsToWrite.secondaryName = docFonts.secondaryName;
            fontsToWrite.flags = docFonts.flags;
            fontsToWrite.addAll(docFonts);
            for (Object item : fontsToWrite.fonts) {
                ((FontInfo) item).embeddedFonts = null;
            }
        }

        // The XML writer stored in part.payload gets the w:fonts root and its namespace
        // declarations before any w:font child is written.
        XmlPartWriter out = (XmlPartWriter) part.payload;
        out.writeStartDocument("w:fonts");
        out.writeNamespaces();

        for (Object item : fontsToWrite.fonts) {
            FontInfo font = (FontInfo) item;
            out.writeStartElement("w:font");

            String fontName = font.name;
            // An empty name falls back to altName. A name longer than 31 characters is cut, so a
            // 40-character name keeps characters 0 through 30.
            if (out.isNullOrEmpty(fontName) && !out.isNullOrEmpty(font.altName)) {
                fontName = font.altName;
            }
            if (fontName.length() > 31) {
                fontName = fontName.substring(0, 31);
            }
            out.writeAttribute("w:name", fontName);

            // Write the common font properties.
            FormatHelpers.writeFontCommon(font, out);

            // Write the PANOSE classification.
            byte[] bytes = font.panose;
            // The PANOSE bytes are written as one hex string covering the whole array. A null
            // array writes no w:panose1 element.
            if (bytes != null) {
                out.writeValueElement("w:panose1", Utils.toHex(0, bytes, bytes.length, false));
            }

            // Write the character set.
            if (out.compliance == 2) {
                String value = Utils.hasText(font.charsetName) ? font.charsetName
                        : (font.charset != -1) ? FontNames.CHARSET_NAMES.getName(font.charset, "") : "";
                out.writeChoiceValue("w:charset", "w:characterSet", value);
            } else {
                out.writeValueElement("w:charset", HexUtils.toHexByte(font.getCharset()));
            }

            // Write the font family.
            out.writeValueElement("w:family", FontFamilyNames.TABLE.getName(font.family, ""));

            // Write the 'not TrueType' flag.
            if (!font.trueType) {
                out.writeFlagElement("w:notTrueType", null);
            }

            // Write the pitch.
            out.writeValueElement("w:pitch", PitchNames.TABLE.getName(font.pitch, ""));

            // Write the signature.
            byte[] bytes2 = font.signature;
            // The signature array must hold at least 24 bytes. It is read as six 4-byte groups at
            // offsets 0, 4, 8, 12, 16 and 20, written to usb0 to usb3 and csb0 to csb1.
            if (bytes2 != null) {
                out.writeStartElement("w:sig");
                char[] chars = HexDigits.CHARS;
                out.writeAttribute("w:usb0", Utils.toHex(0, bytes2, 4, true));
                out.writeAttribute("w:usb1", Utils.toHex(4, bytes2, 4, true));
                out.writeAttribute("w:usb2", Utils.toHex(8, bytes2, 4, true));
                out.writeAttribute("w:usb3", Utils.toHex(12, bytes2, 4, true));
                out.writeAttribute("w:csb0", Utils.toHex(16, bytes2, 4, true));
                out.writeAttribute("w:csb1", Utils.toHex(20, bytes2, 4, true));
                out.writeEndElement(false);
            }

            // Write the embedded fonts.
            EmbeddedFont[] tempFonts = font.getEmbeddedFonts();
            if (tempFonts != null) {
                for (EmbeddedFont obj : tempFonts) {
                    if (obj != null) {
                        byte[] data = (byte[]) obj.data;
                        if (data != null) {
                            // Unpack the font, if needed.
                            if (obj.format != 1) {
                                byte[] unpacked = null;
                                try {
                                    unpacked = Compression.decompress(data);
                                } catch (Exception e) {}
                                if (unpacked != null) {
                                    obj = new EmbeddedFont(unpacked, 1, obj.style, obj.subsetted);
                                } else {
                                    obj = null;
                                }
                            }
                        } else {
                            obj = null;
                        }
                        if (obj != null) {
                            // The counter is post-incremented, so the first embedded font is
                            // written to fonts/font1.odttf and the next to fonts/font2.odttf,
                            // across all fonts in the table.
                            int fontIndex = part.index++;
                            CodeTable table = HexUtils.TABLE;
                            String docFontTargetPath = "fonts/font" + Integer.toString(fontIndex) + ".odttf";
                            DocxPackage docPackage = ((DocxWriterContext) part.owner).pkg;
                            PackageContainer container = (PackageContainer) docPackage.container;
                            String relationshipType = RelationshipTypes.get(48, docPackage.getFormat().strict);
                            PackagePart currentPart = out.currentPart;
                            if (currentPart != null) {
                                // When the XML writer has a current part, the target is resolved
                                // against that part's name. Otherwise the relative path is used as
                                // it is.
                                docFontTargetPath = PackageContainer.resolvePath(currentPart.name, docFontTargetPath);
                            }
                            PackagePart fontPart = new PackagePart(docFontTargetPath, "application/vnd.openxmlformats-officedocument.obfuscatedFont");
                            String partName = fontPart.name;
                            PartIndex partIndex = container.partIndex;
                            ((PartTable) partIndex.parts).put(partName, fontPart);
                            String relationshipId = (currentPart != null ? currentPart.relationships : container.relationships)
                                    .add(relationshipType, partName, false);

                            // Write the obfuscated font with the generated key.
                            ByteStream out2 = fontPart.stream;
                            byte[] arr = (byte[]) obj.data;
                            if (arr == null) {
                                throw new NullPointerException("fontData");
                            }

                            // Obfuscate at most the first 32 bytes.
                            int len = Math.min(arr.length, 32);
                            byte[] bArr = new byte[len];
                            System.arraycopy(arr, 0, bArr, 0, len);

                            // Generate a key from the font contents.
                            Guid fontGuid = GuidFactory.fromData(new Object[]{arr});
                            FontObfuscator.obfuscate(bArr, fontGuid);

                            // The processed prefix goes first, then the untouched rest from offset
                            // len. The font part therefore ends up as long as the font data.
                            out2.write(bArr, 0, len);
                            out2.write(arr, len, arr.length - len);

                            // The key is written in the '{HEX}' (upper-case) format.
                            String fontKey = fontGuid.format("B").toUpperCase();

                            String embedTagName;
                            // Style codes 0 to 3 select the regular, bold, italic and bold-italic
                            // embed elements. Any other code throws IllegalArgumentException after
                            // the font part and relationship have been added.
                            switch (obj.style) {
                                case 0:
                                    embedTagName = "w:embedRegular";
                                    break;
                                case 1:
                                    embedTagName = "w:embedBold";
                                    break;
                                case 2:
                                    embedTagName = "w:embedItalic";
                                    break;
                                case 3:
                                    embedTagName = "w:embedBoldItalic";
                                    break;
                                default:
                                    throw new IllegalArgumentException("fontStyle");
                            }

                            // Write the font reference.
                            out.writeStartElement(embedTagName);
                            out.writeAttribute("r:id", relationshipId);
                            // The subsetted flag written here is the one carried by the embedded
                            // entry, and it is kept when a decompressed copy is made.
                            out.writeBoolAttribute("w:subsetted", obj.subsetted);
                            out.writeAttribute("w:fontKey", fontKey);
                            out.writeEndElement(false);
                        }
                    }
                }
            }

            // This closes the w:font element of the current font. The close() after the loop ends
            // the whole document.
            out.writeEndElement(false);
        }

        // Write the ending tag.
        out.close();
    }

    /**
     * True for a shape that is not a group and has text or is a text box. writeShape opens an
     * extra \shptxt group for these shapes, and writeFieldRun closes it.
     */
    public static boolean isPlainRun(Shape run) {
        return !run.isGroup() && (run.hasText() || run.isTextBox());
    }

    public static String fixLeadingJoiner(TextRun currentRun, TextRun prevRun, StyleContext textUtils) {
        // Insert a leading joiner if both runs are from the same script and have different properties.
        String runText = currentRun.text;
        // A null previous run, or empty text in either run, returns the current text unchanged.
        // Non-empty text is needed because characters at both run edges are read next.
        if (prevRun != null && !"".equals(prevRun.text) && !"".equals(runText)) {
            char prevChar = androidx.constraintlayout.motion.utils.a_2.a(1, prevRun.text);
            char firstChar = runText.charAt(0);
            // The joiner is only considered when both edge characters report the same script code.
            // Runs of any other script return their text unchanged.
            if (Scripts.getScript(prevChar) == 1098015074 && Scripts.getScript(firstChar) == 1098015074) {
                RunProperties prevProps = PropertyResolver.resolveRunProperties(prevRun, false, textUtils);
                RunProperties runProps = PropertyResolver.resolveRunProperties(currentRun, false, textUtils);
                // Any difference in size, the 270 string, the 350 value, the 250 or 260 settings,
                // or in whether the next node has type 28, makes the runs differ. In that case a
                // zero-width joiner is put in front of the text.
                if (prevProps.getFontSize() != runProps.getFontSize()
                        || !StringUtils.equalsSafe(prevProps.getString(270), runProps.getString(270))
                        || ((Integer) prevProps.get(350)).intValue() != ((Integer) runProps.get(350)).intValue()
                        || (ScriptSetting) prevProps.get(250) != (ScriptSetting) runProps.get(250)
                        || (ScriptSetting) prevProps.get(260) != (ScriptSetting) runProps.get(260)
                        || (currentRun.getNextNode().getNodeType() == 28) != (prevRun.getNextNode().getNodeType() == 28)) {
                    return "\u200d" + currentRun.text;
                }
            }
        }

        return runText;
    }

    /**
     * Overrides the width of a border already set directly on the cell. A missing direct border,
     * or the value 255, leaves the cell unchanged. Sprm 54882 calls this once per side with one
     * operand byte each.
     */
    public static void setStyleProperty(CellProperties formatTarget, int propertyId, int fallbackValue) {
        Border prop = (Border) formatTarget.getDirect(propertyId);
        if (prop == null || fallbackValue == 255) {
            return;
        }
        prop.setWidth(fallbackValue);
    }

    /**
     * Writes a bare HTTP/1.1 200 status line, a blank line and the text "ping ok" to the socket's
     * output stream. The stream is neither flushed nor closed here.
     */
    public static void respondPing(Socket clientSocket) throws IOException {
        OutputStream out = clientSocket.getOutputStream();
        out.write("HTTP/1.1 200 OK\n\n".getBytes());
        out.write("ping ok".getBytes());
    }

    /**
     * Returns the RunNode chain found next to one of a section's inline containers, or null. The
     * model's kind selects both the section and the container used.
     */
    public static ArrayList collectRunsOfType(LayoutModel part) {
        int kind = part.getKind();
        Section section;
        // Kinds 4, 8 and 16 climb the parent chain to the enclosing kind-32 story for its section.
        // Kind 32 uses its own section, and any other kind gets no section and returns null.
        if (kind != 4 && kind != 8 && kind != 16) {
            if (kind != 32) {
                section = null;
            } else {
                section = (Section) ((StoryModel) part).section;
            }
        } else {
            LayoutModel resultField;
            // Climbs parentNode links until a model of kind 32 is reached and uses that story's
            // section.
            for (resultField = part; resultField.getKind() != 32; resultField = ((ChildModel) resultField).parentNode) {}
            section = (Section) ((StoryModel) resultField).section;
        }

        if (section != null) {
            DocNode rootInlines = section.inlines;

            // Get the node which contains the required run type.
            if (rootInlines != null) {
                // Kinds 4, 8 and 16 move to child 5, 6 and 7 of the section's inlines node. Kind
                // 32 keeps the inlines node itself.
                int partKind = part.getKind();
                if (partKind != 4) {
                    if (partKind != 8) {
                        if (partKind == 16) {
                            rootInlines = rootInlines.getChild(7);
                        }
                    } else {
                        rootInlines = rootInlines.getChild(6);
                    }
                } else {
                    rootInlines = rootInlines.getChild(5);
                }

                // Add all runs of the appropriate type in a sequential order.
                ArrayList runList = new ArrayList<>();
                // Collection starts at the chosen node's next node and stops at the first node
                // that is not a RunNode. A non-RunNode right away gives an empty list.
                DocNode ruleNode = rootInlines.getNextNode();
                if (!RunNode.class.isInstance(ruleNode)) {
                    ruleNode = null;
                }
                while (ruleNode != null) {
                    CollectionUtils.addItem(runList, ruleNode);
                    ruleNode = ruleNode.getNextNode();
                    if (RunNode.class.isInstance(ruleNode)) {
                        continue;
                    }
                    ruleNode = null;
                }

                // An empty list turns into null, so callers get null both when the section is
                // missing and when no runs follow.
                if (runList.size() > 0) {
                    return runList;
                }
            }
        }

        return null;
    }

    /**
     * A linear scan for the first stored offset at or after the caret. With offsets [0, 10, 25]
     * and caret 11, the cursor gets slot 2 and offset 25. When every offset is smaller, both
     * values are Integer.MAX_VALUE.
     */
    public PlcfCursor locateSlot(int caretStartOffset) {
        for (int i = 0; i < ((IntList) this.owner).size; ++i) {
            if (((IntList) this.owner).get(i) >= caretStartOffset) {
                return new PlcfCursor(this, i, ((IntList) this.owner).get(i));
            }
        }

        return new PlcfCursor(this, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * cellRange holds the first column in its low byte and the exclusive end column in the higher
     * bits, both capped at the cell count. For example 0x0502 sets columns 2, 3 and 4. A negative
     * range from a sign-extended short gives a negative end and sets nothing.
     */
    public void setCellProperty(int cellRange, int property, Object value) {
        int startColumn = Math.min(cellRange & 0xff, ((CellPropertiesList) this.owner).items.size());
        int endColumn = Math.min(cellRange >> 8, ((CellPropertiesList) this.owner).items.size());
        for (int i = startColumn; i < endColumn; i++) {
            ((CellPropertiesList) this.owner).get(i).set(property, value);
        }
    }

    /**
     * Writes a PLCF: every offset as a 4-byte int, then each item through its Writable.write. It
     * returns sizeInBytes(). With no items nothing is written and 0 is returned, even if offsets
     * exist.
     */
    public int writePlcf(BinaryStream out) {
        int itemCount = ((ArrayList) this.payload).size();
        if (itemCount == 0) {
            return 0;
        }
        checkSize();

        for (int i = 0; i < ((IntList) this.owner).size; ++i) {
            out.writeInt(((IntList) this.owner).get(i));
        }

        for (int i = 0; i < ((ArrayList) this.payload).size(); ++i) {
            // Null items write no bytes. A non-null item that does not implement Writable stops
            // the write with IllegalStateException after the offsets have already been written.
            Object obj = getItem(i);
            if (obj != null) {
                Writable obj_QA = (Writable) (Writable.class.isInstance(obj) ? obj : null);
                if (obj_QA == null) {
                    throw new IllegalStateException("Cannot write PLCF item because it does not expose IWritable interface.");
                }
                obj_QA.write(out);
            }
        }
        return sizeInBytes();
    }

    /**
     * The item layout depends on index, the item size. Size 0 stores a null item. Size 4 reads one
     * int into an IntItem. Any other size throws.
     */
    public Writable readPlcfItem(BinaryStream in) {
        switch (index) {
            case 0:
                return null;
            case 4:
                return new IntItem(in.readInt());
        }
        throw new IllegalStateException("You need to override this method to read PLCF data.");
    }

    /**
     * Adds one offset to owner and one item to payload and returns the item's position. The
     * parameter named index is an offset, not the index field. A PLCF keeps one more offset than
     * items, so the first offset is added separately, as insertAt and readItem do.
     */
    public int appendItem(int index, Object obj) {
        ((IntList) this.owner).add(index);
        ArrayList items = (ArrayList) this.payload;
        CollectionUtils.addItem(items, obj);
        return items.size() - 1;
    }

    // Lays out a column segment: its boxes one below the other from its top. It never asks for the chain to be laid out again.
    public boolean layoutParagraph(app.render.ChainWidget segment, int height) {
        // The running y adds up each child's extent. Extents 12, 30 and 8 give positions 0, 12 and
        // 42. Only WidgetBase children get a y, but every child's extent counts, and the height
        // argument is not read.
        int y = 0;
        for (Object box : segment.collectChildren(null, null)) {
            if (box instanceof app.render.WidgetBase) {
                ((app.render.WidgetBase) box).y = y;
            }
            y += ((app.render.Widget) box).getExtent();
        }
        segment.complete = true;
        return false;
    }

    /**
     * Lays out one paragraph against the limit given as _startOffset. In order it applies the wrap
     * state, moves a table's paragraph mark in compat mode, fits footnotes, lays out endnotes, and
     * then detaches or invalidates the paragraph. The result is true when a wrap or mark change
     * happened or the footnotes fit, and false otherwise.
     */
    public boolean layoutParagraph(ParagraphLayout _paragraph, int _startOffset) {
        boolean wasUpdated = true;
        // The paragraph is locked for the whole pass and unlocked just before returning.
        LayoutItem.setLocked(_paragraph, true);
        // payload, index and owner are replaced by the paragraph, the limit and a new WrapState,
        // so nothing from an earlier call carries over.
        payload = _paragraph;
        _paragraph.isActive();
        index = _startOffset;
        owner = new WrapState();
        boolean tableChanged;
        // A continuation paragraph skips the wrap and table-mark steps and goes straight to note
        // layout.
        if (((ParagraphLayout) payload).isContinuation()) {
            tableChanged = false;
        } else {
            // Layout paragraph, continuing from the previous paragraph.
            ParagraphLayout nextPar = ((ParagraphLayout) payload).findPrevious(false);
            WrapState wrapState = (WrapState) owner;
            ParagraphLayout paragraph = (ParagraphLayout) payload;
            // apply reports whether the wrap state changed the paragraph. Its result is joined
            // with the mark move below.
            boolean wrapChanged = wrapState.apply(paragraph, index, paragraph.isAtStart(), false);
            boolean markMoved;
            if (nextPar != null) {
                nextPar.isActive();
                // Paragraph-mark moves only happen when the previous paragraph's flags are in
                // compat mode.
                if (nextPar.getFlags().isCompatMode()) {
                    if (((ParagraphLayout) payload).isActive() && !((ParagraphLayout) payload).isEmpty()) {
                        LayoutPart node_th = (LayoutPart) ((ParagraphLayout) payload).firstChild;
                        TableLayout node_Tq = (TableLayout) (!TableLayout.class.isInstance(node_th) ? null : node_th);
                        // For an active, non-empty paragraph whose first child is a table that
                        // owns the paragraph mark, the mark is released in two cases only. The
                        // table's start plus its model length must not pass the limit, and the
                        // table must not also be the last child.
                        if (node_Tq == null || !node_Tq.ownsParagraphMark) {
                            markMoved = false;
                        } else {
                            int startPos = node_Tq.getStart();
                            if (((TableModel) (LayoutModel) ((RowModel) (LayoutModel) node_Tq.model).parent).getLength() + startPos > index
                                    || node_Tq == (LayoutPart) ((ParagraphLayout) payload).lastChild) {
                                markMoved = false;
                            } else {
                                node_Tq.ownsParagraphMark = false;
                                markMoved = true;
                            }
                        }
                    } else {
                        ParagraphLayout current = (ParagraphLayout) payload;
                        // For an inactive or empty paragraph that is continued, the first child of
                        // a nearby block is checked. Inactive paragraphs use the previous
                        // paragraph's earlier block, active ones the sibling. A nested table found
                        // there takes over the paragraph mark.
                        if (!current.continued) {
                            markMoved = false;
                        } else {
                            BlockLayout vh_prev = !current.isActive() ? nextPar.findPreviousBlock(false)
                                    : (ParagraphLayout) ((ParagraphLayout) payload).sibling;
                            LayoutPart node_th = (LayoutPart) vh_prev.firstChild;
                            TableLayout node_Tq = (TableLayout) (!TableLayout.class.isInstance(node_th) ? null : node_th);
                            if (node_Tq == null || !node_Tq.isNested()) {
                                markMoved = false;
                            } else {
                                // The paragraph mark of the table goes over to the following paragraph.
                                node_Tq.ownsParagraphMark = true;
                                markMoved = true;
                            }
                        }
                    }
                } else {
                    markMoved = false;
                }
            } else {
                markMoved = false;
            }
            // The non-short-circuit OR keeps both results, and either one alone skips note layout.
            boolean firstUpdate = markMoved | wrapChanged;

            // Roll the paragraph mark of the table back to the last row.
            boolean rolledBack;
            // In compat mode, a last-child table on its model's last row gets a roll back if it is
            // not final or its model is not at its end. The row model gets a pending Range for
            // this paragraph and is queued in the page's movedNodes. The outer table is then
            // attached to the sibling paragraph, but only when it is on the same row and is not
            // floating or the paragraph is not at its start.
            if (((ParagraphLayout) payload).isActive() && ((ParagraphLayout) payload).getPage().getFlags().isCompatMode()) {
                LayoutItem lastItem = ((ParagraphLayout) payload).lastChild;
                TableLayout lastTable = (TableLayout) (!TableLayout.class.isInstance(lastItem) ? null : lastItem);
                if (lastTable != null && ((RowModel) (LayoutModel) lastTable.model).isLastRow()
                        && (!lastTable.isFinal() || !((LayoutModel) lastTable.model).isEnd())) {
                    TableLayout outerTable = (TableLayout) ((RowModel) ((TableModel) (LayoutModel) ((RowModel) (LayoutModel) lastTable.model).parent).lastNode).layout;
                    if (outerTable.getRow() == lastTable.getRow() && (!outerTable.isFloating() || !((ParagraphLayout) payload).isAtStart())) {
                        ParagraphLayout current = (ParagraphLayout) payload;
                        LayoutModel rowModel = (RowModel) (LayoutModel) outerTable.model;
                        current.getPage();
                        Range range = new Range(current);
                        PageLayout page = current.getPage();
                        rowModel.pendingRange = range;
                        page.movedNodes.add(rowModel);
                        outerTable.getRow();
                        outerTable.attachParagraph((ParagraphLayout) ((ParagraphLayout) payload).sibling);
                        rolledBack = true;
                    } else {
                        rolledBack = false;
                    }
                } else {
                    rolledBack = false;
                }
            } else {
                rolledBack = false;
            }
            tableChanged = firstUpdate | rolledBack;
        }

        // Note layout only runs when no table change happened. Otherwise the method unlocks and
        // returns true.
        if (!tableChanged) {
            if (((ParagraphLayout) payload).isActive()) {
                boolean notesUpdated;
                // A paragraph whose wrap info is disabled skips all note work and goes straight to
                // disposal or invalidation.
                if (!((ParagraphLayout) payload).getWrapInfo().disabled) {
                    ParagraphLayout current = (ParagraphLayout) payload;
                    // dirty and measured are set before note fitting. measured is cleared again
                    // when the footnotes do not fit.
                    current.dirty = true;
                    current.measured = true;
                    ParagraphModel model = (ParagraphModel) (LayoutModel) current.model;
                    // footnoteState caches whether the model has footnotes: 0 means not yet known,
                    // 1 yes, -1 no. So hasNotes(2) is asked at most once per model.
                    if (model.footnoteState == 0) {
                        model.footnoteState = model.hasNotes(2) ? 1 : -1;
                    }
                    boolean footnotesFit;
                    if (model.footnoteState > 0 || ((ParagraphLayout) payload).footnoteArea != null) {
                        // A kind-0 NoteFlow lays out the footnotes the page collects for this
                        // paragraph, with the same limit. A footnote area left over from earlier
                        // also triggers this step.
                        NoteFlow nextSlot_ZG = new NoteFlow(0);
                        nextSlot_ZG.layout(((ParagraphLayout) payload).getPage().getFootnotes().collectFor((ParagraphLayout) payload, true), index, true, false);
                        ParagraphLayout withNotes = (ParagraphLayout) payload;
                        if (withNotes.footnoteArea != null) {
                            boolean fitted;
                            if (withNotes.isEmpty()) {
                                fitted = false;
                            } else {
                                // fit holds the note flow, the wrap state, the limit, a list of
                                // skipped notes and the paragraph's notes. The loop below either
                                // lowers the wrap level or trims footnotes until paragraph height
                                // plus footnote area fits within the limit.
                                NoteFit fit = new NoteFit(3);
                                WrapState fitState = (WrapState) owner;
                                int fitLimit = index;
                                fit.flow = nextSlot_ZG;
                                fit.wrapState = fitState;
                                fit.limit = fitLimit;
                                fit.skipped = new ArrayList<>();
                                ArrayList notes = fit.getParagraph().collectNotes();
                                fit.notes = notes;
                                fitLoop: {
                                    WrapState noteWrap;
                                    // With no notes collected and an active flow wrap state whose
                                    // mode is not 9, the first child is attached to the sibling
                                    // paragraph and the fit is treated as failed.
                                    if (notes.size() == 0 && (noteWrap = ((NoteFlow) fit.flow).wrapState) != null
                                            && noteWrap.mode != 9 && noteWrap.active) {
                                        fit.getParagraph().firstChild.attachParagraph((ParagraphLayout) fit.getParagraph().sibling);
                                    } else {
                                        while (true) {
                                            int height = LayoutMetrics.heightOf(fit.getParagraph());
                                            // When paragraph height plus footnote area height is
                                            // within the limit, the loop ends only if there is no
                                            // following sibling. Otherwise the split checks
                                            // further down decide.
                                            if (fit.getParagraph().footnoteArea.getHeight() + height <= fit.limit) {
                                                if ((ParagraphLayout) fit.getParagraph().sibling == null) {
                                                    break;
                                                }
                                            } else {
                                                // An empty paragraph cannot give up any more
                                                // content, so the loop ends and the fit fails.
                                                if (fit.getParagraph().isEmpty()) {
                                                    break;
                                                }
                                                // Both values hold the wrap level before this round.
                                                // level is used to try one level less, and
                                                // levelBefore shows whether that attempt lowered the
                                                // level.
                                                int levelBefore = ((WrapState) fit.wrapState).getLevel();
                                                int level = ((WrapState) fit.wrapState).getLevel();
                                                // Outside compat mode, splitting is allowed only if
                                                // neither the last part nor the part before it must
                                                // stay together. When both share one story, the part
                                                // before the story's first run is checked instead,
                                                // unless the story is vertical with five or more
                                                // runs.
                                                if (!fit.getParagraph().getPage().getFlags().isCompatMode()) {
                                                    LayoutPart lastPart = (LayoutPart) fit.getParagraph().lastChild;
                                                    LayoutPart previousPart = (LayoutPart) lastPart.getPreviousItem();
                                                    if (previousPart != null) {
                                                        LayoutModel previousModel = (LayoutModel) previousPart.model;
                                                        LayoutModel lastModel = (LayoutModel) lastPart.model;
                                                        if (previousModel == lastModel && lastModel instanceof StoryModel) {
                                                            StoryModel story = (StoryModel) lastModel;
                                                            RunLayout firstRun = story.firstRun;
                                                            boolean shortStory;
                                                            if (((StoryProps) story.properties).isVertical()) {
                                                                shortStory = true;
                                                                int count = 0;
                                                                for (LayoutItem item = firstRun; item != null; item = item.getNextItem()) {
                                                                    // The flag turns false once the counter passes 3, so
                                                                    // four runs keep a vertical story short and the
                                                                    // fifth run ends that.
                                                                    if (count > 3) {
                                                                        shortStory = false;
                                                                    }
                                                                    count++;
                                                                }
                                                            } else {
                                                                shortStory = true;
                                                            }
                                                            if (shortStory) {
                                                                previousPart = (LayoutPart) firstRun.getPreviousItem();
                                                            }
                                                        }
                                                    }
                                                    boolean keepTogether = BreakRules.cannotSplit(lastPart, lastPart.getRow())
                                                            || previousPart != null && BreakRules.cannotSplit(previousPart, previousPart.getRow());
                                                    ((WrapState) fit.wrapState).allowSplit = !keepTogether;
                                                }
                                                LayoutPart first = (LayoutPart) fit.getParagraph().firstChild;
                                                // referenced is the paragraph ancestor of the first
                                                // footnote's reference node. sameParagraph is true
                                                // when that paragraph is this one and the first part
                                                // is a note story or a note table.
                                                ParagraphLayout referenced = (ParagraphLayout) ((NoteModel) (LayoutModel) ((NoteLayout) fit.getParagraph().footnoteArea.firstChild).model)
                                                        .getReferenceNode().getAncestor(2);
                                                InlineLayout inline = (RunLayout) (RunLayout.class.isInstance(first) ? first : null);
                                                boolean isNote;
                                                if (inline != null) {
                                                    isNote = NoteFit.isNoteStory((StoryModel) (LayoutModel) inline.model);
                                                } else {
                                                    if (!TableLayout.class.isInstance(first)) {
                                                        first = null;
                                                    }
                                                    isNote = NoteFit.isNoteTable((TableLayout) first);
                                                }
                                                boolean sameParagraph = isNote && referenced == fit.getParagraph();
                                                WrapState splitState = (WrapState) fit.wrapState;
                                                ParagraphLayout splitParagraph = fit.getParagraph();
                                                boolean applied = true;
                                                // First try one level less with splitting allowed.
                                                // If that fails, an empty paragraph that holds its
                                                // own first note can still be applied at the current
                                                // level.
                                                if (!splitState.apply(splitParagraph, level - 1, false, true)) {
                                                    applied = fit.getParagraph().isEmpty() && sameParagraph
                                                            && ((WrapState) fit.wrapState).apply(fit.getParagraph(), level, true, false);
                                                }
                                                boolean done;
                                                if (applied) {
                                                    done = true;
                                                } else {
                                                    // A failed attempt that lowered the level is rolled
                                                    // back before footnotes are trimmed.
                                                    if (level > ((WrapState) fit.wrapState).getLevel()) {
                                                        fit.rollback();
                                                    }
                                                    done = false;
                                                }
                                                if (done) {
                                                    fitted = true;
                                                    break fitLoop;
                                                }
                                                // When the level did not drop, the footnotes are
                                                // laid out again one unit shorter each round until
                                                // paragraph plus footnotes fit or the area is gone,
                                                // and then the loop ends.
                                                if (levelBefore <= ((WrapState) fit.wrapState).getLevel()) {
                                                    while (true) {
                                                        int limit = fit.limit;
                                                        int paragraphHeight = LayoutMetrics.heightOf(fit.getParagraph());
                                                        if (limit >= fit.getHeight() + paragraphHeight || fit.getParagraph().footnoteArea == null) {
                                                            break;
                                                        }
                                                        ((NoteFlow) fit.flow).layout(fit.getParagraph().footnoteArea, fit.getHeight() - 1, false, true);
                                                    }
                                                    break;
                                                }
                                                boolean fits;
                                                // While skipped notes exist, the last footnote is
                                                // laid out shorter as long as it is one of them. A
                                                // note that is not skipped clears the list. In
                                                // compat mode the list is also cleared, which stops
                                                // the trimming.
                                                if (((ArrayList) fit.skipped).size() > 0) {
                                                    while (fit.limit < fit.getHeight() + height) {
                                                        DocTreeNode reference = ((NoteModel) (LayoutModel) ((NoteLayout) fit.getParagraph().footnoteArea.lastChild).model).getReferenceNode();
                                                        if (!NoteNode.class.isInstance(reference)) {
                                                            reference = null;
                                                        }
                                                        NoteNode note = (NoteNode) reference;
                                                        if (note == null || !((ArrayList) fit.skipped).contains(note)) {
                                                            fit.clearSkipped();
                                                            break;
                                                        }
                                                        NoteModelBase lastNoteModel = (NoteModel) (LayoutModel) ((NoteLayout) fit.getParagraph().footnoteArea.lastChild).model;
                                                        DocTreeNode lastReference = lastNoteModel.getReferenceNode();
                                                        if (!NoteNode.class.isInstance(lastReference)) {
                                                            lastReference = null;
                                                        }
                                                        NoteNode lastNote = (NoteNode) lastReference;
                                                        ((NoteFlow) fit.flow).layout(fit.getParagraph().footnoteArea, fit.getHeight() - 1, false, true);
                                                        if (fit.getParagraph().footnoteArea == null) {
                                                            ((ArrayList) fit.skipped).clear();
                                                        } else {
                                                            // If the last note model is unchanged after
                                                            // shortening, the same note is shortened again.
                                                            // Otherwise the note that was processed leaves the
                                                            // skipped list.
                                                            if (lastNoteModel == (NoteModel) (LayoutModel) ((NoteLayout) fit.getParagraph().footnoteArea.lastChild).model) {
                                                                continue;
                                                            }
                                                            ((ArrayList) fit.skipped).contains(lastNote);
                                                            ((ArrayList) fit.skipped).remove(lastNote);
                                                        }
                                                        if (fit.getParagraph().footnoteArea == null || ((ArrayList) fit.skipped).size() == 0) {
                                                            break;
                                                        }
                                                        if (fit.getParagraph().getFlags().isCompatMode()) {
                                                            fit.clearSkipped();
                                                            break;
                                                        }
                                                    }
                                                    int limit = fit.limit;
                                                    int paragraphHeight = LayoutMetrics.heightOf(fit.getParagraph());
                                                    // fits is true when the limit covers footnote height
                                                    // plus paragraph height. Otherwise the outer loop
                                                    // tries another level.
                                                    fits = limit >= fit.getHeight() + paragraphHeight;
                                                } else {
                                                    fits = false;
                                                }
                                                if (!fits) {
                                                    continue;
                                                }
                                            }
                                            // In compat mode the decision is final here. Without a
                                            // footnote area, or with a full fit, fitting fails.
                                            // Otherwise finish(height) decides.
                                            if (fit.getParagraph().getFlags().isCompatMode()) {
                                                if (fit.getParagraph().footnoteArea == null || fit.isFull()) {
                                                    break;
                                                }
                                                fitted = fit.finish(height);
                                                break fitLoop;
                                            }
                                            ((WrapState) fit.wrapState).allowSplit = true;
                                            fit.getParagraph().getFlags();
                                            boolean canFit;
                                            checkNext: {
                                                if (fit.getParagraph().footnoteArea != null) {
                                                    foundRun: {
                                                        // A multi-column paragraph that is not full counts
                                                        // as fitting at once. Otherwise the sibling's first
                                                        // part decides: an empty sibling fails, a run (kind
                                                        // 32) is tried with fitRun, and a table (kind 8)
                                                        // must be splittable and have a visible, non-empty
                                                        // row starting with a note story run that fits. Any
                                                        // other kind throws.
                                                        if (((ParagraphProps) ((ParagraphModel) (LayoutModel) fit.getParagraph().model).properties).columns.length <= 1
                                                                || fit.isFull()) {
                                                            if ((LayoutPart) ((ParagraphLayout) fit.getParagraph().sibling).firstChild == null) {
                                                                ((ArrayList) fit.skipped).clear();
                                                                canFit = false;
                                                                break checkNext;
                                                            }
                                                            LayoutItem nextFirst = (LayoutPart) ((ParagraphLayout) fit.getParagraph().sibling).firstChild;
                                                            int nextKind = nextFirst.getItemKind();
                                                            if (nextKind != 8) {
                                                                if (nextKind != 32) {
                                                                    throw new IllegalStateException("Unexpected part type.");
                                                                }
                                                                canFit = fit.fitRun((RunLayout) nextFirst, height);
                                                                break checkNext;
                                                            }
                                                            TableLayout table = (TableLayout) nextFirst;
                                                            fit.getParagraph().getFlags();
                                                            if (BreakRules.cannotSplit(table, table.getRow())) {
                                                                canFit = false;
                                                                break checkNext;
                                                            }
                                                            for (RowLayout row = (RowLayout) table.firstChild; row != null; row = (RowLayout) row.getNextItem()) {
                                                                if (!row.isEmpty() && !row.isHidden()) {
                                                                    fit.getParagraph().getFlags();
                                                                    LayoutPart cellFirst = (LayoutPart) row.firstChild;
                                                                    int cellKind = cellFirst.getItemKind();
                                                                    boolean runFits;
                                                                    if (cellKind != 8) {
                                                                        if (cellKind != 32) {
                                                                            throw new IllegalStateException("Unexpected part type.");
                                                                        }
                                                                        LayoutModel cellModel = (LayoutModel) cellFirst.model;
                                                                        if (!StoryModel.class.isInstance(cellModel)) {
                                                                            cellModel = null;
                                                                        }
                                                                        if (NoteFit.isNoteStory((StoryModel) cellModel)) {
                                                                            runFits = fit.fitRun((RunLayout) cellFirst, height);
                                                                        } else {
                                                                            runFits = false;
                                                                        }
                                                                    } else {
                                                                        runFits = false;
                                                                    }
                                                                    if (runFits) {
                                                                        break foundRun;
                                                                    }
                                                                }
                                                            }
                                                            canFit = false;
                                                            break checkNext;
                                                        }
                                                    }
                                                    canFit = true;
                                                } else {
                                                    canFit = false;
                                                }
                                            }
                                            if (canFit) {
                                                fitted = fit.finish(height);
                                                break fitLoop;
                                            }
                                            fit.getParagraph().getFlags();
                                            // When nothing fits and the area is gone or the fit is
                                            // full, finish gets the current wrap level instead of
                                            // a height.
                                            if (fit.getParagraph().footnoteArea == null || fit.isFull()) {
                                                fitted = fit.finish(((WrapState) fit.wrapState).getLevel());
                                                break fitLoop;
                                            }
                                            if (((ArrayList) fit.skipped).size() > 0) {
                                                fit.clearSkipped();
                                            }
                                            break;
                                        }
                                    }
                                    fitted = false;
                                }
                                // After a successful fit, the last block the footnote flow
                                // produced is marked clean.
                                if (fitted) {
                                    BlockLayout lastBlock = nextSlot_ZG.lastBlock;
                                    if (lastBlock != null) {
                                        lastBlock.dirty = false;
                                    }
                                }
                            }
                            footnotesFit = fitted;
                        } else {
                            footnotesFit = false;
                        }
                    } else {
                        footnotesFit = false;
                    }
                    if (footnotesFit) {
                        notesUpdated = true;
                    } else {
                        // When footnotes do not fit, endnotes are laid out with a kind-1 NoteFlow.
                        // This is skipped only when the paragraph has no endnote area and its
                        // model has no endnotes, which endnoteState caches like footnoteState.
                        ParagraphLayout withEndnotes = (ParagraphLayout) payload;
                        endnotes: {
                            if (withEndnotes.endnoteArea == null) {
                                ParagraphModel endModel = (ParagraphModel) (LayoutModel) withEndnotes.model;
                                if (endModel.endnoteState == 0) {
                                    endModel.endnoteState = endModel.hasNotes(3) ? 1 : -1;
                                }
                                if (endModel.endnoteState <= 0) {
                                    break endnotes;
                                }
                            }
                            NoteFlow endFlow = new NoteFlow(1);
                            // emptyParagraph is true only for a lone, empty paragraph that has no
                            // footnote area or an empty one. It is passed to the endnote layout.
                            boolean emptyParagraph;
                            if (((ParagraphLayout) payload).getNextItem() == null && ((ParagraphLayout) payload).getPreviousItem() == null
                                    && ((ParagraphLayout) payload).isEmpty()) {
                                BlockLayout area = ((ParagraphLayout) payload).footnoteArea;
                                emptyParagraph = area == null || area.isEmpty();
                            } else {
                                emptyParagraph = false;
                            }
                            endFlow.layout(((ParagraphLayout) payload).getPage().getEndnotes().collectFor((ParagraphLayout) payload, true), index, emptyParagraph, false);
                        }
                        ((ParagraphLayout) payload).measured = false;
                        notesUpdated = false;
                    }
                } else {
                    notesUpdated = false;
                }
                if (notesUpdated) {
                    wasUpdated = true;
                } else {
                    // Dispose an empty paragraph mark, if it is not needed.
                    ParagraphLayout current;
                    // An empty paragraph without note areas is detached unless it continues
                    // another one, and stays dirty if still active. Any other paragraph gets mark
                    // reset to Integer.MIN_VALUE, is marked dirty and is invalidated. Either way
                    // the result is false.
                    if (((ParagraphLayout) payload).isEmpty() && (current = (ParagraphLayout) payload).footnoteArea == null && current.endnoteArea == null) {
                        if (!_paragraph.continued) {
                            current.detach();
                        }
                        if (((ParagraphLayout) payload).isActive()) {
                            ((ParagraphLayout) payload).dirty = true;
                        }
                    } else {
                        ((ParagraphLayout) payload).isActive();
                        ParagraphLayout invalidated = (ParagraphLayout) payload;
                        invalidated.mark = Integer.MIN_VALUE;
                        invalidated.dirty = true;
                        invalidated.invalidate();
                    }
                    wasUpdated = false;
                }
            } else {
                wasUpdated = false;
            }
        }

        _paragraph.isActive();
        LayoutItem.setLocked(_paragraph, false);

        return wasUpdated;
    }

    /**
     * Reads a border in the 80 format from the stream in payload and stores it under key. A border
     * with line style 0 and no explicit style is not stored, but its bytes are still consumed.
     */
    public void writeBeforeRun(int key, PropertyBag target) {
        Border border = BorderReader.readBorder80((BinaryStream) payload, null);
        if (border.getLineStyle() == 0 && !border.hasExplicitStyle) {
            return;
        }
        target.set(key, border);
    }

    /**
     * Reads shading entries from the stream in payload into property 3170 of the cells in owner.
     * The reader gets each cell's current direct shading. Sprm 54793 starts at cell 0 with one
     * cell per 2 operand bytes, so 10 bytes cover 5 cells. Other sprms use 10 bytes per cell
     * starting at the group index times 22.
     */
    public void handleSpacing(int targetType, int numSpacingBytes) {
        int cellCount;
        int startAt;

        if (targetType == 54793) {
            cellCount = numSpacingBytes / 2;
            for (int i = 0; i < cellCount; i += 1) {
                BinaryStream in = (BinaryStream) payload;
                CellProperties properties = ((CellPropertiesList) owner).get(i);
                Shading shading = (Shading) properties.getDirect(3170);

                // In this branch targetType is always 54793, so readShading is always used. The
                // other branch always uses readShadingLegacy.
                if (targetType == 54793) {
                    properties.set(3170, LayoutUtils.readShading(shading, in));
                } else {
                    properties.set(3170, LayoutUtils.readShadingLegacy(shading, in));
                }
            }
        } else {
            // The operand size mod 10 must be 0 or 4, and 4 adds 256 first. For example, 44 bytes
            // in group 1 starts at cell 22 and covers (44 + 256) / 10 = 30 cells, ending at cell
            // 51. Any other remainder throws.
            switch (numSpacingBytes % 10) {
                case 0:
                    startAt = SprmGroups.groupIndex(targetType) * 22;
                    break;

                case 4:
                    startAt = SprmGroups.groupIndex(targetType) * 22;
                    numSpacingBytes = numSpacingBytes + 256;
                    break;

                default:
                    throw new IllegalStateException("Cell shading in unknown format is encountered.");
            }

            cellCount = startAt + numSpacingBytes / 10;
            for (int i = startAt; i < cellCount; i += 1) {
                BinaryStream in = (BinaryStream) payload;
                CellProperties properties = ((CellPropertiesList) owner).get(i);
                Shading shading = (Shading) properties.getDirect(3170);

                if (targetType == 54793) {
                    properties.set(3170, LayoutUtils.readShading(shading, in));
                } else {
                    properties.set(3170, LayoutUtils.readShadingLegacy(shading, in));
                }
            }
        }
    }

    /**
     * Closes one RTF group for a shape that needs a group. It pairs with writeShapeResult, which
     * opens that group and registers the shape id.
     */
    public void writeGroupStart(Shape run) {
        if (run.needsGroup()) {
            ((RtfWriter) owner).out.endGroup();
        }
    }

    /**
     * Opens an RTF group and registers the shape's id with the writer's shape id table, only when
     * the shape needs a group.
     */
    public void writeShapeResult(Shape run) {
        if (run.needsGroup()) {
            RtfWriter writer = (RtfWriter) owner;
            writer.out.openGroup();
            writer.shapeIds.register(RunHelpers.getShapeId(run, 0), true);
        }
    }

    /**
     * Closes what writeShape opened: the \shptxt group for plain shapes, then \*\shpinst, and,
     * after an optional \shprslt block, the \shp or \shpgrp group.
     */
    public void writeFieldRun(Shape run) {
        RtfWriter writer = (RtfWriter) owner;
        RtfStream out = writer.out;
        if (isPlainRun(run)) {
            out.endGroup();
        }
        out.endGroup();
        writer.getOptions();
        // The \shprslt block renders the shape again with flags (255, false, true) between \par
        // and \pard markers and a closing \par.
        if (run.hasResult()) {
            // Write the shape result.
            out.startGroup("\\shprslt");
            out.writeWord("\\par");
            out.writeWord("\\pard");
            new ShapeRenderer(writer, run).write(255, false, true);
            out.writeWord("\\par");
            out.endGroup();
        }
        out.endGroup();
    }

    /**
     * Moves the innermost table state, the last entry of the IntList in payload, forward. State 1
     * pushes a TableStartElement and becomes 2. State 2 pushes a CellStartElement and becomes 3.
     * Both steps can run in one call, so state 1 opens a table and its first cell together, and
     * state 3 does nothing.
     */
    public void startTableCell() {
        int state = currentTableState();
        TableBuilder writer = (TableBuilder) this.owner;
        if (state == 1) {
            // Start the first table cell.
            writer.push(new TableStartElement(writer.context, null));

            // Update the table state.
            IntList tableStates = (IntList) this.payload;
            tableStates.set(tableStates.size - 1, 2);
        }
        if (currentTableState() == 2) {
            // Start the next table cell.
            writer.push(new CellStartElement(writer.context, null));

            // Update the table state.
            IntList tableStates = (IntList) this.payload;
            tableStates.set(tableStates.size - 1, 3);
        }
    }

    /**
     * Does nothing when no table is open. State 3 closes the builder's current node, which must be
     * of type 7, and goes back to state 2. Any other state or node type throws.
     */
    public void endTableCell() {
        if (currentTableState() == 0) {
            return;
        }
        if (currentTableState() == 3) {
            // Close the cell.
            TableBuilder writer = (TableBuilder) this.owner;
            if (writer.current.getNodeType() == 7) {
                writer.closeCell();

                // Update the table state.
                IntList tableStates = (IntList) this.payload;
                tableStates.set(tableStates.size - 1, 2);
            } else {
                throw new IllegalStateException("End of cell is out of sync.");
            }
        } else {
            throw new IllegalStateException("Unexpected table state at the end of the cell.");
        }
    }

    /**
     * Returns the top of the state stack. An empty stack reads as 0, meaning no table is open.
     */
    public int currentTableState() {
        IntList tableStates = (IntList) payload;
        return (tableStates.size > 0) ? tableStates.get(tableStates.size - 1) : 0;
    }

    /**
     * Stores in payload, for each string in owner, the offset of its last character in the joined
     * text, and the total length in index. Strings "ab" and "cde" give ends [1, 4] and index 5.
     * Because empty strings were replaced, the ends strictly increase.
     */
    public void rebuildOffsets() {
        int currentOffset = 0;
        for (int i = 0; i < ((ArrayList<String>) owner).size(); ++i) {
            currentOffset += ((ArrayList<String>) owner).get(i).length();
            ((int[]) payload)[i] = currentOffset - 1;
        }

        index = currentOffset;
    }

    public int levelCount() {
        return ((Stack) owner).size();
    }

    /**
     * Returns the value of the LevelCounter on top of the stack in owner without removing it.
     * Stack.peek throws EmptyStackException when the stack is empty.
     */
    public int resetLevel() {
        return ((LevelCounter) ((LevelStack) owner).peek()).value;
    }

    /**
     * True while index, the level read back by popState or set by resetState, is above 0.
     */
    public boolean hasItems() {
        return index > 0;
    }

    /**
     * Pops the top level and makes the new top the current counter in payload. A top whose value
     * is 0 is replaced in payload by a new LevelCounter(1). index is then read from the stack top,
     * not from payload.
     */
    public void popState() {
        Stack stack = (LevelStack) owner;
        stack.pop();
        payload = (LevelCounter) stack.peek();
        if (resetLevel() == 0) {
            payload = new LevelCounter(1);
        }
        index = resetLevel();
    }

    /**
     * When the stack top's value is above 0, payload is replaced by a counter one higher than
     * payload's own value before it is pushed. For example, a top of 1 and a payload of 1 push a
     * counter of 2. A top of 0 pushes payload unchanged.
     */
    public void pushState() {
        resetLevel();

        if (resetLevel() > 0) {
            payload = new LevelCounter(((LevelCounter) payload).value + 1);
        }
        ((LevelStack) owner).push((LevelCounter) payload);
    }

    /**
     * Starts counting again with index 0 and a current counter of 1, and pushes LevelCounter.ROOT
     * as the bottom entry. What the stack held before stays below it.
     */
    public void resetState() {
        index = 0;
        payload = new LevelCounter(1);
        LevelCounter sentinel = LevelCounter.ROOT;
        ((LevelStack) owner).push(sentinel);
    }

    /**
     * Adds the leading offset only when the offset list is empty, then appends the run offset with
     * its item. This keeps one offset more than items, as writePlcf and findIndex need.
     */
    public void insertAt(int paraIndex, int runOffset, Object payload) {
        if (((IntList) this.owner).size == 0) {
            ((IntList) this.owner).add(paraIndex);
        }
        appendItem(runOffset, payload);
    }

    /**
     * Same as writeBeforeRun but reads the border with readBorder. A border with line style 0 and
     * no explicit style is read and then dropped.
     */
    public void emitTextFormat(int fieldCode, PropertyBag formatTarget) {
        Border border = BorderReader.readBorder((BinaryStream) payload, null);
        if (border.getLineStyle() == 0 && !border.hasExplicitStyle) {
            return;
        }
        formatTarget.set(fieldCode, border);
    }

    /**
     * Computes an integer state for a caret offset within a run (kind 32) or a table (any other
     * kind). It stores the state in index and the run or table it refers to in owner. The default
     * state is 5.
     */
    public void applyCharacterStyle(LayoutItem run, int effectiveOffset, boolean leftToRight) {
        int kind = run.getItemKind();
        int state = 5;
        if (kind == 32) {
            RunLayout layoutRun = (RunLayout) run;

            // The ShapingState in payload is created on the first run and reused by later calls.
            if ((ShapingState) payload == null) {
                payload = new ShapingState(0);
            }

            boolean isBidi = RunHelpers.isRtl(layoutRun, leftToRight);
            StyleResult styleResult = ((ShapingState) payload).analyze(layoutRun, effectiveOffset, isBidi);
            owner = (RunLayout) styleResult.run;
            int resultState = styleResult.state;
            // A non-zero state from the analysis is used as it is. An inactive run gives 0.
            if (resultState != 0) {
                index = resultState;
                return;
            }
            if (!layoutRun.isActive()) {
                index = 0;
                return;
            }
            LayoutPart current;
            LayoutPart item = current = (LayoutPart) owner;
            RunLayout run_Bz = (RunLayout) current;
            // side is the caret offset within the run. effectiveOffset 12 in a run starting at
            // offset 10 gives 2.
            int side = effectiveOffset - item.offset;
            if (run_Bz != null) {
                run_Bz.isActive();
            }
            // A run whose row is not kind 16 and that belongs to its row gives 6, before any
            // position checks.
            if (run_Bz.getRow().getItemKind() != 16 && run_Bz.belongsTo(run_Bz.getRow())) {
                state = 6;
            } else if (run_Bz.mark <= side) {
                // At or past the run's mark, the run's field decides when side is beyond the run's
                // length or the bidi state is 1. Otherwise the bidi state itself is the result,
                // and getBidiState is not called when the length test already passed.
                if (run_Bz.length < side || (state = RunHelpers.getBidiState(run_Bz)) == 1) {
                    // Analyze the field that the run belongs to.
                    int fieldType = run_Bz.getFieldNode().getFieldType();
                    // Field types map to states as follows. 21537 gives 1, except a tab-followed
                    // RTL run gives 7 when the next run is at its start and 4 otherwise. 21577,
                    // 21586, 21595 and 21639 give 2. 21779 and 21788 give 3 and 4 for RTL text and
                    // 1 otherwise. 21857 to 21861 give 2 for RTL or mirrored runs and 1 otherwise.
                    // 10528 throws, and any other type gives 1.
                    switch (fieldType) {
                        case 10528:
                            throw new IllegalStateException();

                        case 21537:
                            if (run_Bz.followedByTab()) {
                                TextDirection direction = run_Bz.getDirection();
                                if (direction instanceof RtlDirection) {
                                    LayoutPart nextPart = run_Bz.getNextPart();
                                    RunLayout nextRun = (RunLayout) (!RunLayout.class.isInstance(nextPart) ? null : nextPart);
                                    if (nextRun != null && nextRun.isAtStart()) {
                                        state = 7;
                                    } else {
                                        state = 4;
                                    }
                                } else {
                                    state = 1;
                                }
                            } else {
                                state = 1;
                            }
                            break;

                        case 21577:
                        case 21586:
                        case 21595:
                        case 21639:
                            state = 2;
                            break;

                        case 21779:
                            state = (run_Bz.getDirection() instanceof RtlDirection) ? 3 : 1;
                            break;

                        case 21788:
                            state = (run_Bz.getDirection() instanceof RtlDirection) ? 4 : 1;
                            break;

                        case 21857:
                        case 21858:
                        case 21859:
                        case 21860:
                        case 21861: {
                            TextDirection direction = run_Bz.getDirection();
                            if (!(direction instanceof RtlDirection) && !run_Bz.isMirrored()) {
                                state = 1;
                                break;
                            }
                            state = 2;
                            break;
                        }

                        default:
                            state = 1;
                            break;
                    }
                }
            } else if (run_Bz.isAtStart()) {
                state = 3;
            } else if (run_Bz.afterList()) {
                if (side > 0 || !RunHelpers.isRtl(run_Bz, leftToRight) || !RunHelpers.isNumbered(run_Bz)) {
                    if (21779 == run_Bz.findFieldNode(true, true).getFieldType()) {
                        state = 3;
                    } else {
                        state = 4;
                    }
                }
            } else if (!RunHelpers.isRtl(run_Bz, leftToRight)) {
                state = RunHelpers.getBidiState(run_Bz);
                if (state == 1) {
                    state = !run_Bz.followedByTab() ? 3 : 4;
                }
            }
            index = state;
            return;
        }

        // A skipped table gives 9. Otherwise the offset is capped at the table's end offset before
        // the state is computed.
        TableLayout table = (TableLayout) run;
        owner = table;
        TableInfo tableInfo = LayoutUtils.analyzeTable(table);
        if (tableInfo.skip) {
            index = 9;
            return;
        }
        int limit = Math.min(effectiveOffset, tableInfo.endOffset);
        TableLayout target;
        if (table.getFlags().isCompatMode() && table.splitSource == null) {
            // In compat mode, a table without a split source climbs to outer tables while the
            // current one starts after the capped offset and is not a continuation. The table
            // reached becomes owner.
            for (target = table; target.offset > limit && !target.isContinuation(); target = (TableLayout) target.getOuterTable()) {}
            owner = target;
        } else {
            target = table;
        }
        int tableState = index = LayoutUtils.getTableState(target, limit - ((LayoutPart) owner).offset, leftToRight);
        // When the state comes from an outer table and is 1, it becomes 3.
        if ((LayoutPart) owner != table && tableState == 1) {
            index = 3;
        }
        // Outside compat mode, state 5 makes each row of the table segments, from the row model's
        // lastNode up to a terminal segment, select its current shaping segment again.
        if (!table.getFlags().isCompatMode() && index == 5) {
            for (TableSegment segment = (TableSegment) ((RowModel) (LayoutModel) table.model).lastNode; segment != null && !segment.isTerminal(); segment = (TableSegment) segment.sibling) {
                for (RowLayout row = (RowLayout) segment.firstItem; row != null; row = (RowLayout) row.sibling) {
                    ShapingState shaping = row.getShaping(false);
                    if (shaping != null && shaping.getSegments().items.size() > 0) {
                        int currentIndex = shaping.getCurrentIndex();
                        shaping.select(shaping.getSegments().get(currentIndex).value);
                    }
                }
            }
        }
    }

    /**
     * Applies one table sprm of group 5 to the cell list in owner. Operands are read from in,
     * which is also stored in payload for helper methods. It returns false for an unknown sprm or
     * a missing cell list, and true otherwise, including for any group other than 5.
     */
    public boolean handleSprm(int sprm, int group, int operandSize, BinaryStream in) {
        if (group == 5) {
            this.payload = in;
            CellPropertiesList cells = (CellPropertiesList) this.owner;
            int n = 0;
            if (cells != null) {
                // index is compared as a version. Legacy shading sprms are ignored from 257 on,
                // and sprm 30243 also sets a legacy width up to 193.
                int version = this.index;
                int borderKey = 3140;
                switch (sprm) {
                    // Gives every cell its own copy of one shading. When the operand is longer
                    // than 2 bytes, the stream position moves forward by operandSize - 2, for
                    // example 8 bytes for a 10-byte operand.
                    case 191: {
                        Shading shading = LayoutUtils.readShading(null, in);
                        for (; n < ((CellPropertiesList) this.owner).items.size(); n++) {
                            ((CellPropertiesList) this.owner).get(n).set(3170, shading.copyShading());
                        }
                        if (operandSize != 2) {
                            ByteStream stream = in.stream;
                            stream.setPosition(stream.getPosition() + (operandSize - 2));
                        }
                        return true;
                    }
                    // The operand starts with a first and a last cell byte and a side mask, then a
                    // border read as format 80, regular or extended for 193, 54816 and 54831.
                    // Cells in [first, last), capped at the list size, get a separate copy per set
                    // bit: 2 to 3120, 1 to 3110, 4 to 3130, 8 to 3140, 0x10 to 3150 and 0x20 to
                    // 3160. A mask of 0x0A sets 3120 and 3140.
                    case 193:
                    case 54816:
                    case 54831: {
                        int first = in.readByte() & 0xff;
                        int last = ((BinaryStream) this.payload).readByte() & 0xff;
                        byte sides = ((BinaryStream) this.payload).readByte();
                        Border border;
                        if (sprm != 193) {
                            if (sprm != 54816) {
                                if (sprm != 54831) {
                                    throw new IllegalStateException("Unexpected sprm value.");
                                }
                                border = BorderReader.readBorderEx((BinaryStream) this.payload, null);
                            } else {
                                border = BorderReader.readBorder((BinaryStream) this.payload, null);
                            }
                        } else {
                            border = BorderReader.readBorder80((BinaryStream) this.payload, null);
                        }
                        int start = Math.min(first, ((CellPropertiesList) this.owner).items.size());
                        int end = Math.min(last, ((CellPropertiesList) this.owner).items.size());
                        for (; start < end; start++) {
                            CellProperties properties = ((CellPropertiesList) this.owner).get(start);
                            if ((sides & 2) != 0) {
                                properties.set(3120, border.copy());
                            }
                            if ((sides & 1) != 0) {
                                properties.set(3110, border.copy());
                            }
                            if ((sides & 4) != 0) {
                                properties.set(3130, border.copy());
                            }
                            if ((sides & 8) != 0) {
                                properties.set(3140, border.copy());
                            }
                            if ((sides & 0x10) != 0) {
                                properties.set(3150, border.copy());
                            }
                            if ((sides & 0x20) != 0) {
                                properties.set(3160, border.copy());
                            }
                        }
                        return true;
                    }
                    // Cell first gets 3040 set to 1, and each following cell before the capped end
                    // gets 2. First 1 and last 4 give cell 1 the value 1 and cells 2 and 3 the
                    // value 2. A first cell past the list only sets nothing.
                    case 22052: {
                        int first = in.readByte() & 0xff;
                        int end = Math.min(((BinaryStream) this.payload).readByte() & 0xff, ((CellPropertiesList) this.owner).items.size());
                        if (first < ((CellPropertiesList) this.owner).items.size()) {
                            ((CellPropertiesList) this.owner).get(first).set(3040, 1);
                        }
                        for (int i = first + 1; i < end; i++) {
                            ((CellPropertiesList) this.owner).get(i).set(3040, 2);
                        }
                        return true;
                    }
                    // The range is a signed short, so a high byte of 0x80 or above sets nothing.
                    // The width goes to 3010 and, up to version 193, its TableWidth.fromLegacy
                    // form to 3020.
                    case 30243: {
                        short range = in.readShort();
                        short width = in.readShort();
                        setCellProperty(range, 3010, (int) width);
                        if (version <= 193) {
                            setCellProperty(range, 3020, TableWidth.fromLegacy(width));
                            return true;
                        }
                        return true;
                    }
                    case 30249:
                        setCellProperty(in.readShort() & 0xffff, 3050, in.readShort() & 0xffff);
                        return true;
                    case 54793:
                    case 54796:
                    case 54802:
                    case 54806:
                        // From version 257 these legacy shading sprms are accepted but not read,
                        // so their operand bytes are not consumed here.
                        if (version >= 257) {
                            return true;
                        }
                        handleSpacing(sprm, operandSize);
                        return true;
                    // Sets the border color of one side per cell from 4-byte color values, with
                    // operandSize / 4 cells. borderKey starts at 3140, so 54813 keeps that key. A
                    // color is applied only when the count does not exceed the cell list and the
                    // cell already has that border. Otherwise the value -1 sets a none border.
                    case 54810:
                    case 54811:
                    case 54812:
                    case 54813: {
                        switch (sprm) {
                            case 54810:
                                borderKey = 3110;
                                break;
                            case 54811:
                                borderKey = 3120;
                                break;
                            case 54812:
                                borderKey = 3130;
                                break;
                            case 54813:
                                break;
                            default:
                                borderKey = 0;
                                break;
                        }
                        int count = operandSize / 4;
                        for (; n < count; n++) {
                            int color = ((BinaryStream) this.payload).readInt();
                            if (count <= ((CellPropertiesList) this.owner).items.size() && ((CellPropertiesList) this.owner).get(n).contains(borderKey)) {
                                ((Border) ((CellPropertiesList) this.owner).get(n).get(borderKey)).setColor(ColorUtils.fromColorRef(color));
                            } else if (color == -1) {
                                ((CellPropertiesList) this.owner).get(n).set(borderKey, Border.none());
                            }
                        }
                        return true;
                    }
                    // Reads a cell index and a value byte. 3 is stored as 1, 1 as 2 and anything
                    // else as 0 in property 3030, only when the index is inside the list.
                    case 54827: {
                        int cellIndex = in.readByte() & 0xff;
                        int align = ((BinaryStream) this.payload).readByte() & 0xff;
                        boolean isOne = align == 1;
                        if (align == 3) {
                            n = 1;
                        } else if (isOne) {
                            n = 2;
                        }
                        CellPropertiesList currentCells = (CellPropertiesList) this.owner;
                        if (currentCells == null || cellIndex >= currentCells.items.size()) {
                            return true;
                        }
                        currentCells.get(cellIndex).set(3030, n);
                        return true;
                    }
                    case 54828:
                        setCellProperty(in.readShort() & 0xffff, 3060, in.readByte() & 0xff);
                        return true;
                    // The operand holds two range bytes, a side mask and a typed width. Only a
                    // valid width is stored, as its int value: bit 2 to 3090, 1 to 3070, 4 to 3080
                    // and 8 to 3100. Bits 0x10 and 0x20 set nothing here.
                    case 54834: {
                        int first = in.readByte() & 0xff;
                        int last = ((BinaryStream) this.payload).readByte() & 0xff;
                        byte sides = ((BinaryStream) this.payload).readByte();
                        BinaryStream stream = (BinaryStream) this.payload;
                        int type = stream.readByte() & 0xff;
                        short value = stream.readShort();
                        TableWidth padding = new TableWidth(type, value);
                        if (padding.isValid()) {
                            int start = Math.min(first, ((CellPropertiesList) this.owner).items.size());
                            int end = Math.min(last, ((CellPropertiesList) this.owner).items.size());
                            for (; start < end; start++) {
                                CellProperties properties = ((CellPropertiesList) this.owner).get(start);
                                int paddingValue = padding.value;
                                if ((sides & 2) != 0) {
                                    properties.set(3090, paddingValue);
                                }
                                if ((sides & 1) != 0) {
                                    properties.set(3070, paddingValue);
                                }
                                if ((sides & 4) != 0) {
                                    properties.set(3080, paddingValue);
                                }
                                if ((sides & 8) != 0) {
                                    properties.set(3100, paddingValue);
                                }
                            }
                        }
                        return true;
                    }
                    // Stores a new TableWidth built from the type byte and value in 3020 for the
                    // cells in the signed range.
                    case 54837: {
                        short range = in.readShort();
                        int type = in.readByte() & 0xff;
                        short value = in.readShort();
                        setCellProperty(range, 3020, new TableWidth(type, value));
                        return true;
                    }
                    // The boolean operand is stored negated in 3180.
                    case 54841:
                        setCellProperty(in.readShort() & 0xffff, 3180, !in.readBoolean());
                        return true;
                    case 54850:
                        setCellProperty(in.readShort() & 0xffff, 3220, in.readBoolean());
                        return true;
                    // Four bytes per cell, one for each of 3110, 3120, 3130 and 3140, so an 8-byte
                    // operand covers cells 0 and 1. A byte of 255 leaves that side's width
                    // unchanged.
                    case 54882: {
                        int count = operandSize / 4;
                        for (; n < count; n++) {
                            CellProperties properties = ((CellPropertiesList) this.owner).get(n);
                            setStyleProperty(properties, 3110, ((BinaryStream) this.payload).readByte() & 0xff);
                            setStyleProperty(properties, 3120, ((BinaryStream) this.payload).readByte() & 0xff);
                            setStyleProperty(properties, 3130, ((BinaryStream) this.payload).readByte() & 0xff);
                            setStyleProperty(properties, 3140, ((BinaryStream) this.payload).readByte() & 0xff);
                        }
                        return true;
                    }
                    // Unlike the sprms above, these three shading sprms are read at any version.
                    case 54896:
                    case 54897:
                    case 54898:
                        handleSpacing(sprm, operandSize);
                        return true;
                    case 63030:
                        setCellProperty(in.readShort() & 0xffff, 3190, in.readBoolean());
                        return true;
                    default:
                        break;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Appends one offset. readItem uses it to store the leading offset of an empty table.
     */
    public void ensureSize(int currentSize) {
        ((IntList) owner).add(currentSize);
    }

    /**
     * Writes the reference PLCF from owner and then the text PLCF from payload. Each start
     * position is taken before its write, because arguments are evaluated left to right. index 0
     * stores both ranges in the footnote slots and 1 in the endnote slots. Any other value throws
     * after both tables were written.
     */
    public void writeFootnote(WordFileHeader model, BinaryStream in) {
        Range footnoteInfo = new Range((int) in.stream.getPosition(), ((FootnoteReferenceTable) owner).writePlcf(in), 13);
        Range endnoteInfo = new Range((int) in.stream.getPosition(), ((FootnoteTextTable) payload).writePlcf(in), 13);

        switch (index) {
            case 0:
                model.ranges.footnoteRefs = footnoteInfo;
                model.ranges.footnoteTexts = endnoteInfo;
                break;
            case 1:
                model.ranges.endnoteRefs = footnoteInfo;
                model.ranges.endnoteTexts = endnoteInfo;
                break;
            default:
                throw new IllegalStateException("Unknown footnote type.");
        }
    }

    /**
     * Moves index to the next CharItem in owner and puts it in payload, or CharItem.END once index
     * reaches the list size. After the end, further calls change nothing.
     */
    public void advance() {
        int itemsCount = ((ArrayList) owner).size();
        if (index < itemsCount) {
            payload = ++index < itemsCount ? (CharItem) ((ArrayList) owner).get(index) : CharItem.END;
        }
    }

    /**
     * Moves the stream to the range's offset and has FormatHelpers.readPlcf read the range's
     * length into this table, with index as the item size and this instance as the item reader.
     */
    public void writeBookmark(BinaryStream in, Range bookmark) {
        in.stream.setPosition(bookmark.offset);
        FormatHelpers.readPlcf(in, bookmark.length, index, this);
    }

    /**
     * Looks for a seek point by reading PCRs of the packet id in index from up to 112800 bytes
     * (600 packets of 188) at the input position, converting them with the ClockAdjuster in owner.
     * Example: target 5000000 with PCRs 4800000 and 5050000 returns type 0 at the first PCR's
     * packet. A first PCR already past the target returns -1 with that time. All PCRs before the
     * target return -2 with the last time and position.
     */
    @Override
    public SeekResult findSyncPoint(SeekInput input, long timeUs) {
        long startPosition = input.position;
        int bytesToSearch = (int) Math.min(112800, input.length - startPosition);
        ParsableBuffer tsBuffer = (ParsableBuffer) this.payload;
        tsBuffer.reset(bytesToSearch);
        input.peekFully(0, tsBuffer.data, bytesToSearch, false);
        int endOffset = tsBuffer.limit;

        long resumePos = -1L;
        long startRelativePos = -1L;
        // This constant marks that no PCR has been seen yet and is also the value readPcr returns
        // when a packet has none.
        long startPts = -9223372036854775807L;

        while (tsBuffer.bytesLeft() >= 188) {
            // Look for the packet start code.
            byte[] packetBytes = tsBuffer.data;
            int count;
            // Scans forward to the next byte 71 (0x47), the packet start code. Without one, count
            // reaches endOffset and the length check below ends the loop.
            for (count = tsBuffer.position; count < endOffset && packetBytes[count] != 71; count++) {}

            // Check to see if the entire 188-byte packet is in the buffer.
            int endPacket = count + 188;
            // A packet that would run past the peeked bytes ends the scan, so only whole 188-byte
            // packets are examined.
            if (endPacket > endOffset) {
                break;
            }

            long pcr = TsPackets.readPcr(tsBuffer, count, this.index);
            if (pcr != -9223372036854775807L) {
                long endPts = ((ClockAdjuster) owner).adjust(pcr);
                if (endPts > timeUs) {
                    if (startPts == -9223372036854775807L) {
                        return new SeekResult(-1, endPts, startPosition);
                    }
                    return new SeekResult(0, -9223372036854775807L, startPosition + startRelativePos);
                }
                startPts = endPts;
                // A PCR within 100000 below the target is close enough, and its own packet
                // position is returned.
                if (100000L + startPts > timeUs) {
                    return new SeekResult(0, -9223372036854775807L, startPosition + count);
                }
                startRelativePos = count;
            }

            // Move the start position.
            tsBuffer.setPosition(endPacket);
            // resumePos is the end of the last whole packet scanned, used for the -2 result.
            resumePos = endPacket;
        }

        if (startPts != -9223372036854775807L) {
            return new SeekResult(-2, startPts, startPosition + resumePos);
        }
        return SeekResult.NO_RESULT;
    }

    /**
     * Walks backwards from topLeftIndex - 1 through the bordered nodes in payload, comparing each
     * with the node visited just before, starting with topLeft. A null entry moves on. A different
     * border source returns true unless ignoreDiffSelected, which only applies to the first step.
     * A matching source returns true when its border type passes the box or between check or has
     * width 0.
     */
    public boolean neighborExists(DocTreeNode topLeft, int topLeftIndex, boolean ignoreDiffSelected) {
        if (topLeftIndex != ((ArrayList) payload).size()) {
            ((ArrayList) payload).size();
        }
        int i = topLeftIndex - 1;
        while (i >= 0) {
            BorderedNode currNeighbor = (BorderedNode) ((ArrayList) payload).get(i);
            int resultType;
            if (currNeighbor == null) {
                resultType = 0;
            } else {
                BorderedNode source = currNeighbor.getBorderSource();
                if (source == null || !NodeUtils.sameBorders(source, topLeft)) {
                    resultType = 1;
                } else {
                    resultType = 2;
                }
            }
            if (resultType != 1) {
                if (resultType == 2) {
                    int border = currNeighbor.getBorderType();
                    BorderDefaults defaults = BorderTypes.DEFAULTS;
                    // Border types 0 and 2 are tested by style with isBetween, and the other types
                    // with isBox. A zero width for the type also counts.
                    if ((border != 0 && border != 2 ? BorderTypes.isBox(currNeighbor.getBorderType()) : BorderTypes.isBetween(currNeighbor.getBorderStyle()))
                            || BorderTypes.getWidth(currNeighbor.getBorderType()) == 0) {
                        return true;
                    }
                }
            } else if (!ignoreDiffSelected) {
                return true;
            }
            i--;
            ignoreDiffSelected = false;
            topLeft = currNeighbor;
        }
        return false;
    }

    /**
     * Replaces the contents of the ParsableBuffer in payload with an empty array, so the next read
     * starts from no data.
     */
    @Override
    public void writeHeader() {
        byte[] empty = ByteArrays.EMPTY;
        ParsableBuffer buffer = (ParsableBuffer) this.payload;
        buffer.replace(empty.length, empty);
    }

    /**
     * Closes what writeShapeObject opened. A top-level shape with alternate content and a type
     * other than -2, 75 or 201 closes its groups and reopens one. A second ShapeRenderer output is
     * written as the field part, with top and bottom at minus and plus its extent, then the group
     * and the field are closed. A nested shape that is not a text box just closes its shape groups
     * and the extra group.
     */
    public void writeShapeWrap(Shape run) {
        if (run.isTopLevel()) {
            int shapeType = run.getShapeType();
            if (shapeType != -2 && shapeType != 75 && shapeType != 201 && run.hasAlternateContent()) {
                writeGroupStart(run);
                writeFieldRun(run);
                writeShapeResult(run);
                RtfWriter writer;
                ShapeRenderer writer_Qp = new ShapeRenderer(writer = (RtfWriter) owner, run);
                writer_Qp.asField = true;
                int extent = writer_Qp.extent;
                writer_Qp.top = -extent;
                writer_Qp.bottom = extent;
                writer_Qp.write(255, true, false);
                writeGroupStart(run);

                // End shape base.
                writer.fields.endField(true);
                return;
            }
        } else if (!run.isTextBox()) {
            writeFieldRun(run);
            writeGroupStart(run);
        }
    }

    /**
     * Maps an offset in the joined text to a character. indexForOffset finds the block, the block
     * starts one past the previous block's end, and the character sits at the offset minus that
     * start. With ends [1, 4], offset 3 gives block 1, start 2 and the character 'd' of "cde".
     */
    public char charAt(int runIndex) {
        ArrayList container = (ArrayList) owner;
        container.size();
        int blockIndex = indexForOffset(runIndex);
        String block = (String) container.get(blockIndex);

        int startOfBlock;
        if (blockIndex > 0) {
            blockIndex--;
            startOfBlock = ((int[]) payload)[blockIndex] + 1;
        } else {
            startOfBlock = 0;
        }

        return block.charAt(runIndex - startOfBlock);
    }

    /**
     * Writes one shape as RTF. Top-level shapes take their size from packed values and then follow
     * their type: pictures, type 201, shapes with alternate content inside a SHAPE field, or a
     * plain render. Nested text boxes are written and closed in one call. Other nested shapes are
     * only opened, and writeShapeWrap closes them.
     */
    public void writeShapeObject(Shape shape) {
        boolean topLevel = shape.isTopLevel();
        RtfWriter writer = (RtfWriter) this.owner;
        if (topLevel) {
            long size = shape.getPackedSize();
            if (shape.needsGroup()) {
                // A shape that needs a group has its packed size combined with its packed scale
                // before the width and height are taken.
                size = PackedSizes.combine(size, shape.getPackedScale());
            }
            // The packed long holds two floats. PackedFloats.high gives the width, and the low 32
            // bits read with Float.intBitsToFloat give the height.
            shape.setWidth(PackedFloats.high(size), false);
            shape.setHeight(Float.intBitsToFloat((int) size), false);
            int shapeType = shape.getShapeType();
            if (shapeType != -2 && shapeType != 75) {
                if (shapeType != 201) {
                    if (shape.hasAlternateContent()) {
                        // A shape with alternate content opens a SHAPE field, separates it, and
                        // writes the shape as its result. writeShapeWrap closes that field.
                        writer.fields.startField(RunHelpers.getShapeId(shape, 0), " SHAPE  \\* MERGEFORMAT ", true);
                        writer.fields.separateField();
                        writeShapeResult(shape);
                        writeShape(shape, false);
                        return;
                    }
                    new ShapeRenderer(writer, shape).write(255, true, false);
                    return;
                }
                LayoutUtils.writeInlinePicture(writer, (Picture) shape);
                return;
            }
            // Types -2 and 75 are handled as pictures. The image is loaded when its bytes are
            // missing, and a hyperlink wraps everything in a field built from the address,
            // sub-address, screen tip and target frame.
            Picture picture = (Picture) shape;
            picture.isTopLevel();
            if (!picture.hasImageBytes()) {
                picture.loadImage();
            }
            if (Utils.hasText(picture.getHyperlink())) {
                HyperlinkField field = new HyperlinkField(LinkParser.getAddress(picture.getHyperlink()), LinkParser.getSubAddress(picture.getHyperlink()),
                        picture.getScreenTip(), picture.getTargetFrame(), "", false);
                FieldWriter fields = writer.fields;
                String code = field.toFieldCode();
                fields.startField(RunHelpers.getShapeId(picture, 0), code, false);
                writer.fields.separateField();
            }
            // A type-75 picture with an image source is written inside an INCLUDEPICTURE field
            // naming the quoted full source name, with \d added for link-only images. The field is
            // left out when the writer skips fields. Without a source the picture is written
            // without a field, and type -2 goes to writeInlinePicture.
            if (picture.getShapeType() == 75) {
                if (picture.getImageData().source.hasImage()) {
                    picture.isTopLevel();
                    picture.hasImageBytes();
                    picture.getImageData().source.hasImage();
                    boolean skipFields = writer.skipFields;
                    FieldWriter fields = writer.fields;
                    if (!skipFields) {
                        String code = Utils.format(" INCLUDEPICTURE {0} \\* MERGEFORMAT ", FieldQuoting.quote(picture.getImageData().getSourceFullName()));
                        String fieldCode = picture.getImageData().isLinkOnly() ? Utils.appendSwitch(code, "\\d ") : code;
                        fields.startField(RunHelpers.getShapeId(picture, 0), fieldCode, false);
                        fields.separateField();
                    }
                    writeShapeResult(picture);
                    writePicture(picture);
                    writeGroupStart(picture);
                    if (!writer.skipFields) {
                        fields.endField(true);
                    }
                } else {
                    writeShapeResult(picture);
                    writePicture(picture);
                    writeGroupStart(picture);
                }
            } else {
                LayoutUtils.writeInlinePicture(writer, picture);
            }
            if (Utils.hasText(picture.getHyperlink())) {
                writer.fields.endField(true);
            }
            return;
        }
        // A nested text box is opened, written and closed in this call, with an inline picture
        // between its shape properties and its closing groups.
        if (shape.isTextBox()) {
            Picture picture = (Picture) shape;
            picture.isTopLevel();
            picture.isTextBox();
            writeShapeResult(picture);
            writeShape(picture, false);
            LayoutUtils.writeInlinePicture(writer, picture);
            writeFieldRun(picture);
            writeGroupStart(picture);
            return;
        }
        // Any other nested shape is left open, and writeShapeWrap closes it with writeFieldRun and
        // writeGroupStart.
        writeShapeResult(shape);
        writeShape(shape, false);
    }

    /**
     * Called once per PLCF entry. The first call on an empty table stores position as the leading
     * offset, then each call appends itemOffset with an item read for the current item size.
     */
    @Override
    public void readItem(BinaryStream in, int position, int itemOffset) {
        if (((IntList) owner).size == 0) {
            ensureSize(position);
        }
        appendItem(itemOffset, readPlcfItem(in));
    }

    /**
     * Link-only images write nothing. Normalized image types 2, 3 and 7 are rendered once without
     * groups. Any other type is rendered twice: inside \*\shppict with flags (255, true, false)
     * and inside \nonshppict with (255, false, true).
     */
    public void writePicture(Picture picture) {
        if (picture.getImageData().isLinkOnly()) {
            return;
        }
        RtfWriter writer = (RtfWriter) this.owner;
        writer.getOptions();
        ShapeRenderer renderer = new ShapeRenderer(writer, picture);
        int imageType = ImageTypes.normalize(picture.getImageData().source.getImageType());
        if (imageType != 2 && imageType != 3 && imageType != 7) {
            RtfStream out = writer.out;
            out.startGroup("\\*\\shppict");
            renderer.write(255, true, false);
            out.endGroup();
            writer.getOptions();
            out.startGroup("\\nonshppict");
            renderer.write(255, false, true);
            out.endGroup();
            return;
        }
        renderer.write(255, true, false);
    }

    /**
     * Returns the value for the last key at or below key in the SparseArray in owner, with index
     * kept as a cursor between calls. It moves back while key is below the current key, then
     * forward while the next key is still at or below it. Keys 0, 100 and 250 with key 180 give
     * the value at 100. A key below the first key gives the first value.
     */
    public Object findValue(int key) {
        if (this.index == -1) {
            this.index = 0;
        }
        SparseArray values;
        while (true) {
            int current = this.index;
            values = (SparseArray) this.owner;
            if (current <= 0 || key >= values.keyAt(current)) {
                break;
            }
            this.index--;
        }
        while (this.index < values.size() - 1 && key >= values.keyAt(this.index + 1)) {
            this.index++;
        }
        return values.valueAt(this.index);
    }

    /**
     * Runs neighborExists from the end of the list in payload, starting from the node in owner,
     * with no allowance for a differing first neighbor.
     */
    public boolean hasCombinableNeighbor() {
        return neighborExists((DocTreeNode) owner, ((ArrayList) payload).size(), false);
    }

    public Object getItem(int i) {
        return ((ArrayList) payload).get(i);
    }

    /**
     * Pushes the list's nodes from last to first, so the first node is pushed last. Each push is
     * preceded by beginScope on the ScopeTracker in payload. A null list does nothing.
     */
    public void pushRuns(ArrayList list) {
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                DocNode node = (DocNode) list.get(i);
                ((ScopeTracker) payload).beginScope();
                StackEntry entry = new StackEntry(65536);
                entry.node = node;
                ((EntryStack) owner).entries.push(entry);
            }
        }
    }

    public void checkSize() {
        ((ArrayList) payload).size();
    }

    /**
     * Binary search for offset in the block end array. Since + binds tighter than >>, middle is
     * (low + length) / 2. An exact match returns its index, and otherwise the first block whose
     * end is greater is returned. With ends [1, 4], offsets 0 and 1 give 0 and offsets 2 to 4 give
     * 1. An offset past the last end gives ends.length.
     */
    public int indexForOffset(int offset) {
        int[] ends = (int[]) this.payload;
        int length = ends.length;
        int low = 0;
        while (low < length) {
            int middle = low + length >> 1;
            if (ends[middle] < offset) {
                low = middle + 1;
                continue;
            }
            length = middle;
        }
        if (low >= ends.length || ends[low] != offset) {
            // The complement turns a miss into a negative value. The two steps below turn it back
            // into the insertion point, for example ~1 = -2, then -1, then 1.
            low = ~low;
        }
        if (low >= 0) {
            return low;
        }
        low++;
        return -low;
    }

    /**
     * Joins the http scheme, the host string in payload, the port in index and the /ping path.
     */
    public String pingUrl() {
        Locale locale = Locale.US;
        return "http://" + (String) payload + ":" + index + "/ping";
    }

    /**
     * Builds an RTSP request whose headers come from HeaderListBuilder with the client's user
     * agent, the session id and the counter in index, which goes up by one per call. With an
     * authenticator an Authorization header is added. A CredentialsException is reported to the
     * client as an RtspException, and the request is still built without that header. All map
     * entries are then added, and the body is empty.
     */
    public RtspRequest buildRequest(int method, String sessionId, Map map, Uri uri) {
        RtspClient client;
        HeaderListBuilder headers = new HeaderListBuilder((client = (RtspClient) this.payload).userAgent, sessionId, index++);
        if (client.authenticator != null) {
            Checks.checkNotNull(client.authInfo);
            try {
                headers.add("Authorization", client.authenticator.buildAuthorization(client.authInfo, uri, method));
            } catch (CredentialsException e) {
                RtspClient.dispatchError(client, new RtspException(e));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            headers.add((String) entry.getKey(), (String) entry.getValue());
        }
        return new RtspRequest(uri, method, new RtspHeaders(headers), "");
    }

    /**
     * The PLCF size is 4 bytes per offset plus index bytes per item. Three offsets and two 4-byte
     * items give 12 + 8 = 20.
     */
    public int sizeInBytes() {
        int offsetsSize = ((IntList) owner).size * 4;
        return ((ArrayList) payload).size() * index + offsetsSize;
    }

    /**
     * Steps through runs starting at the RunLayout in owner, with the current run in payload and
     * its start offset in index. The first call selects owner's run. Later calls add the current
     * run's length to index and move to the next item. Runs of lengths 5 and 3 starting at 10 give
     * index 10, then 15.
     */
    public boolean moveNext() {
        LayoutPart first = (RunLayout) this.owner;
        if (first != null) {
            LayoutPart current = (RunLayout) this.payload;
            if (current == null) {
                this.payload = first;
                index = first.offset;
            } else {
                LayoutItem nextItem = current.getNextItem();
                int length = ((RunLayout) this.payload).length;
                if (nextItem == null) {
                    return false;
                }
                // A table item (kind 8) continues with the first run of its story. A missing
                // story, or a first node with a note field type, ends the walk like the end of the
                // chain.
                if (nextItem.getItemKind() == 8) {
                    StoryModel story = LayoutUtils.findStory((TableModel) (LayoutModel) ((RowModel) (LayoutModel) ((TableLayout) nextItem).model).parent);
                    if (story == null || LayoutUtils.isNoteField(((DocTreeNode) story.firstRun.firstChild).getFieldType())) {
                        return false;
                    }
                    this.payload = story.firstRun;
                } else {
                    this.payload = (RunLayout) nextItem;
                }
                index += length;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads one BER object from the LimitedStream in owner and returns null at end of stream. In
     * the first byte, 0x20 marks a constructed encoding, 0x40 the application class and 0x80
     * context-specific tagging. The tag number and length are read by TagCodec with index as the
     * limit, and the length read is told whether the tag is 4, 8, 16 or 17.
     */
    public EncodedObject readObject() throws IOException {
        InputStream in = (LimitedStream) this.owner;
        int tag = in.read();
        if (tag == -1) {
            return null;
        }
        boolean indefiniteInput = in instanceof IndefiniteStream;
        if (indefiniteInput) {
            IndefiniteStream stream = (IndefiniteStream) in;
            stream.eofOn00 = false;
            stream.checkForEof();
        }
        int tagNo = TagCodec.readTagNumber(in, tag);
        boolean constructed = (tag & 0x20) != 0;
        boolean containerType = tagNo == 4 || tagNo == 16 || tagNo == 17 || tagNo == 8;
        int limit = this.index;
        int length = TagCodec.readLength(in, containerType, limit);
        // A negative length is the indefinite form, allowed only for constructed encodings. Its
        // content is not read here but returned as a parser over an IndefiniteStream, chosen by
        // class and by tag 4, 8, 16 or 17. Other tags throw EncodingException.
        if (length < 0) {
            if (!constructed) {
                throw new IOException("indefinite-length primitive encoding encountered");
            }
            IndefiniteStream stream = new IndefiniteStream(in, limit);
            DocumentPartWriter parser = new DocumentPartWriter(stream, limit);
            if ((tag & 0x40) != 0) {
                return new ApplicationObjectParser(tagNo, parser);
            }
            if ((tag & 0x80) != 0) {
                return new TaggedParser(true, tagNo, parser);
            }
            if (tagNo != 4) {
                if (tagNo != 8) {
                    if (tagNo != 16) {
                        if (tagNo != 17) {
                            String message = androidx.constraintlayout.motion.utils.a_2.u(new StringBuilder("unknown BER object encountered: 0x"),
                                    tagNo);
                            throw new EncodingException(message);
                        }
                        SetObjectParser setParser = new SetObjectParser(0);
                        setParser.parser = parser;
                        return setParser;
                    }
                    SequenceObjectParser sequenceParser = new SequenceObjectParser(0);
                    sequenceParser.parser = parser;
                    return sequenceParser;
                }
                return new ExternalObjectParser(parser);
            }
            return new OctetStringObjectParser(parser);
        }
        // A definite length limits reading to that many bytes. Application objects are read fully
        // into bytes, and context-tagged objects get a parser. Constructed tags 4, 8, 16 and 17
        // get their parsers, and other constructed tags throw IOException.
        DefiniteStream stream = new DefiniteStream(in, length, limit);
        if ((tag & 0x40) != 0) {
            byte[] bytes = stream.toByteArray();
            return new ApplicationObject(constructed, tagNo, bytes);
        }
        if ((tag & 0x80) != 0) {
            DocumentPartWriter parser = new DocumentPartWriter(stream);
            return new TaggedParser(constructed, tagNo, parser);
        }
        if (constructed) {
            if (tagNo != 4) {
                if (tagNo != 8) {
                    if (tagNo != 16) {
                        if (tagNo != 17) {
                            String message = androidx.constraintlayout.motion.utils.a_2.k(tagNo, "unknown tag ", " encountered");
                            throw new IOException(message);
                        }
                        DocumentPartWriter parser = new DocumentPartWriter(stream);
                        SetObjectParser setParser = new SetObjectParser(1);
                        setParser.parser = parser;
                        return setParser;
                    }
                    DocumentPartWriter parser = new DocumentPartWriter(stream);
                    SequenceObjectParser sequenceParser = new SequenceObjectParser(1);
                    sequenceParser.parser = parser;
                    return sequenceParser;
                }
                DocumentPartWriter parser = new DocumentPartWriter(stream);
                return new ExternalObjectParser(parser);
            }
            DocumentPartWriter parser = new DocumentPartWriter(stream);
            return new OctetStringObjectParser(parser);
        }
        // Primitive encodings other than 4 are built by TagCodec.createPrimitive with payload's
        // array of buffers. An IllegalArgumentException there becomes an EncodingException. A
        // primitive tag 4 returns an octet string parser on the bounded stream.
        if (tagNo != 4) {
            try {
                return TagCodec.createPrimitive(tagNo, stream, (byte[][]) payload);
            } catch (IllegalArgumentException e) {
                throw new EncodingException("corrupted stream detected", e);
            }
        }
        OctetStringObjectParser octetParser = new OctetStringObjectParser();
        octetParser.stream = stream;
        return octetParser;
    }

    /**
     * Builds a tagged object from the content under owner. Primitive content must come from a
     * DefiniteStream and is read fully as an octet string. Constructed content is read as a
     * vector: one element becomes an explicit tag, and zero or several become a non-explicit
     * sequence, using indefinite or definite types to match the stream.
     */
    public TaggedObjectBase readTaggedObject(int tagNo, boolean constructed) throws IOException {
        LimitedStream in = (LimitedStream) this.owner;
        if (!constructed) {
            byte[] bytes = ((DefiniteStream) in).toByteArray();
            OctetStringObject octets = new OctetStringObject(bytes);
            return new ExplicitTagged(false, tagNo, octets, 1);
        }
        ObjectVector vector = readVector();
        if (in instanceof IndefiniteStream) {
            int size = vector.size;
            if (size == 1) {
                EncodedObject single = vector.get(0);
                return new IndefiniteTagged(true, tagNo, single);
            }
            IndefiniteSequence empty = IndefiniteConstants.EMPTY;
            // An empty vector gets the shared EMPTY sequence instead of a new one.
            IndefiniteSequence sequence = size < 1 ? IndefiniteConstants.EMPTY : new IndefiniteSequence(vector);
            return new IndefiniteTagged(false, tagNo, sequence);
        }
        int size = vector.size;
        if (size == 1) {
            EncodedObject single = vector.get(0);
            return new ExplicitTagged(true, tagNo, single, 1);
        }
        DefiniteSequence empty = DefiniteConstants.EMPTY;
        DefiniteSequence sequence;
        if (size < 1) {
            sequence = DefiniteConstants.EMPTY;
        } else {
            sequence = new DefiniteSequence(vector);
            // A new definite sequence starts with cachedLength -1, so its length is not treated as
            // already known.
            sequence.cachedLength = -1;
        }
        return new ExplicitTagged(false, tagNo, sequence, 1);
    }

    /**
     * Reads objects until readObject returns null. Parsers are loaded into full objects and other
     * elements are converted with toPrimitive, in stream order.
     */
    public ObjectVector readVector() throws IOException {
        EncodedObject element = readObject();
        if (element == null) {
            return new ObjectVector(0);
        }
        ObjectVector vector = new ObjectVector();
        do {
            vector.add(element instanceof ObjectParser ? ((ObjectParser) element).load() : element.toPrimitive());
            element = readObject();
        } while (element != null);
        return vector;
    }

    /**
     * Resends the request kept in owner by sendRequest. Its headers are copied except CSeq,
     * User-Agent, Session and Authorization, keeping the last value of each name. buildRequest
     * then adds a new counter value, the client's current session id and fresh authorization.
     */
    public void retryRequest() {
        Checks.checkNotNull((RtspRequest) this.owner);
        HeaderTable headers = ((RtspRequest) this.owner).headers.values;
        HashMap map = new HashMap<>();
        ReadOnlyIterator keys = ((KeyView) headers.map.keySet()).iterate();
        while (true) {
            IndexedIterator iterator = (IndexedIterator) keys;
            if (!iterator.hasNext()) {
                break;
            }
            String name = (String) iterator.next();
            if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session") && !name.equals("Authorization")) {
                map.put(name, (String) CollectionHelpers.getLast(headers.getAll(name)));
            }
        }
        RtspRequest request = (RtspRequest) this.owner;
        sendRequest(buildRequest(request.method, ((RtspClient) payload).sessionId, map, request.uri));
    }

    /**
     * Parses CSeq from the headers, requires that no pending request uses it, records the request,
     * serializes it and sends it. The request is kept in owner for retryRequest. A missing or
     * non-numeric CSeq makes Integer.parseInt throw before anything is recorded or sent.
     */
    public void sendRequest(RtspRequest request) {
        String sequence = request.headers.get("CSeq");
        int cseq = Integer.parseInt(sequence);
        RtspClient client = (RtspClient) this.payload;
        Checks.checkState(client.pendingRequests.get(cseq) == null);
        client.pendingRequests.append(cseq, request);
        LineList lines = RtspMessages.serialize(request);
        client.sender.send(lines);
        this.owner = request;
    }

    @Override
    public String toString() {
        // Only roles 7 and 28 have their own text. Role 7 prints the offset list. Role 28 prints a
        // status line such as "HTTP/1.1 200 OK", and any protocol other than HTTP_1_0 prints as
        // HTTP/1.1.
        switch (writerKind) {
            case 7:
                return ((IntList) owner).toString();
            case 28: {
                StringBuilder builder = new StringBuilder();
                if ((Protocol) owner == Protocol.HTTP_1_0) {
                    builder.append("HTTP/1.0");
                } else {
                    builder.append("HTTP/1.1");
                }
                return builder.append(' ').append(index).append(' ').append((String) payload).toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Collects every piece produced by a SplitIterator over the sequence, built from the strategy
     * in payload and this instance, into an unmodifiable list.
     */
    public List splitToList(CharSequence sequence) {
        SplitStrategy strategy = (SplitStrategy) this.payload;
        SplitIterator iterator = new SplitIterator(strategy, this, sequence);
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Called for each node in document order. owner holds the previous node, payload the list of
     * open bordered nodes, and index a state of 0, 1 or 2. Integer.MIN_VALUE means the state is
     * unknown and is worked out from the node's ancestors.
     */
    public void trackNode(DocTreeNode node) {
        int state = 2;
        if (this.index != Integer.MIN_VALUE) {
            DocTreeNode previous = (DocTreeNode) this.owner;
            boolean previousBordered = previous instanceof BorderedNode;
            boolean nodeBordered = node instanceof BorderedNode;
            // A previous node with border role 2 is recorded as open before the current node is
            // looked at.
            if (previousBordered && previous.getBorderRole() == 2) {
                DocTreeNode current = (DocTreeNode) this.owner;
                if (current instanceof BorderedNode) {
                    current.getBorderRole();
                }
                CollectionUtils.addItem((ArrayList) this.payload, (DocTreeNode) this.owner);
            }
            // Role 3 removes the most recent open node. The state becomes unknown when the
            // previous node is not bordered or is not this node's borderOwner.
            if (nodeBordered && node.getBorderRole() == 3) {
                ((ArrayList) this.payload).size();
                ArrayList stack = (ArrayList) this.payload;
                stack.remove(stack.size() - 1);
                if (!previousBordered || ((BorderedNode) node).borderOwner != (DocTreeNode) this.owner) {
                    this.index = Integer.MIN_VALUE;
                }
            } else if (nodeBordered && node.getBorderRole() == 1) {
                this.index = 1;
            } else if (previousBordered && ((DocTreeNode) this.owner).getBorderRole() == 1) {
                this.index = 2;
            } else if (previousBordered && ((DocTreeNode) this.owner).getBorderRole() == 2) {
                this.index = 1;
            }
        }
        if (this.index == Integer.MIN_VALUE) {
            // The ancestor list is built only once, when payload is still null, as the (char, 24)
            // constructor leaves it.
            if ((ArrayList) this.payload == null) {
                this.payload = new ArrayList<>();
                DocTreeNode parent = node;
                while (parent != null) {
                    parent = parent.getParentNode(true);
                    if (parent != null) {
                        CollectionUtils.addItem((ArrayList) this.payload, parent);
                    }
                }
                // Reversing puts the outermost ancestor first and the node's parent last, so the
                // last entry is the closest ancestor.
                Collections.reverse((ArrayList) this.payload);
            }
            BorderedNode last;
            if (((ArrayList) this.payload).size() <= 0) {
                last = null;
            } else {
                last = (BorderedNode) androidx.constraintlayout.motion.utils.a_2.e(1, (ArrayList) this.payload);
            }
            // No entries gives 0. A last entry whose border source is missing or has different
            // borders from the node gives 1. Matching borders give 2.
            if (last == null) {
                state = 0;
            } else {
                BorderedNode source = last.getBorderSource();
                if (source == null || !NodeUtils.sameBorders(source, node)) {
                    state = 1;
                }
            }
            this.index = state;
        }
        this.owner = node;
    }

    /**
     * Finds the reference that starts exactly at position, then returns the text range from that
     * entry's offset to the next one in the text table, with type 8 and the reference's
     * auto-numbered flag. References at [100, 250, 400] and text offsets [0, 40, 95] give 40 to 95
     * for position 250. A position that is not a reference start gives null.
     */
    public TextRange findRange(int position) {
        DocumentPartWriter references = (FootnoteReferenceTable) this.owner;
        int found = references.findIndex(position, true);
        if (found < 0) {
            return null;
        }
        DocumentPartWriter texts = (FootnoteTextTable) this.payload;
        int start = ((IntList) texts.owner).get(found);
        int end = ((IntList) texts.owner).get(found + 1);
        boolean autoNumbered = ((FootnoteRef) ((ArrayList) references.payload).get(found)).autoNumbered;
        TextRange range = new TextRange(start, end, 8);
        range.autoNumbered = autoNumbered;
        return range;
    }

    /**
     * Binary search for the interval [get(i), get(i + 1)) that contains position. high starts at
     * size - 2 because the last offset only closes the last interval. With offsets [0, 10, 25],
     * position 12 gives 1, or ~1 = -2 when exactStart is set, and position 30 gives ~2. Every miss
     * is negative.
     */
    public int findIndex(int position, boolean exactStart) {
        IntList offsets = (IntList) this.owner;
        int high = offsets.size - 2;
        int low = 0;
        while (low <= high) {
            int middle = low + high >> 1;
            int start = offsets.get(middle);
            int next = middle + 1;
            int end = offsets.get(next);
            if (position < start) {
                high = middle - 1;
                continue;
            }
            if (position >= end) {
                low = next;
                continue;
            }
            if (position == start || !exactStart) {
                return middle;
            }
            return ~low;
        }
        return ~low;
    }

    /**
     * Opens \shpgrp for groups or \shp otherwise, then \*\shpinst, and writes the shape properties
     * through the ShapePropertyWriter in payload. Plain shapes also open \shptxt. Every group
     * stays open for writeFieldRun.
     */
    public void writeShape(Shape run, boolean embedded) {
        RtfWriter owner = (RtfWriter) this.owner;
        RtfStream out = owner.out;
        out.startGroup(run.isGroup() ? "\\shpgrp" : "\\shp");
        out.startGroup("\\*\\shpinst");

        ShapePropertyWriter writer = (ShapePropertyWriter) payload;
        // embedded switches the property writer to inline mode only for this write and passes
        // false for the nested flag. Otherwise the RTF writer's nested flag is used.
        if (embedded) {
            writer.inline = true;
            writer.write(run, false);
            writer.inline = false;
        } else {
            writer.write(run, owner.nested);
        }

        // Write the shape text.
        if (isPlainRun(run)) {
            out.startGroup("\\shptxt");
        }
    }

    /**
     * Sets only writerKind. Callers such as writeFontTable fill the other fields themselves.
     */
    public DocumentPartWriter(int writerKind, short unused) {
        this.writerKind = writerKind;
    }

    /**
     * The limit is derived from the stream by StreamLimits.findLimit.
     */
    public DocumentPartWriter(DefiniteStream stream) {
        this(stream, StreamLimits.findLimit(stream));
    }

    /**
     * BER parser role. owner is the stream, index the limit passed to TagCodec and to nested
     * streams, and payload an array of eleven buffer slots handed to TagCodec.createPrimitive.
     */
    public DocumentPartWriter(LimitedStream stream, int limit) {
        writerKind = 0;
        this.owner = stream;
        this.index = limit;
        payload = new byte[11][];
    }

    /**
     * Descriptor role with a single value and a single entry, both wrapped in one-element arrays,
     * with writerKind 8.
     */
    public DocumentPartWriter(int i, int value, DescriptorEntry entry) {
        this(i, new int[]{value}, new Descriptor[]{entry}, 8);
    }

    /**
     * Kind 23 builds the footnote pair of reference table and text table, with index selecting
     * footnotes or endnotes in writeFootnote. Kind 29 holds a single-thread executor and a
     * loopback host string with the port in index. Any other kind makes an empty PLCF with index
     * as the item size.
     */
    public DocumentPartWriter(int index, int writerKind) {
        this.writerKind = writerKind;
        switch (writerKind) {
            case 23:
                this.index = index;
                owner = new FootnoteReferenceTable(2, 5);
                payload = new FootnoteTextTable(0, 2);
                return;
            case 29:
                owner = Executors.newSingleThreadExecutor();
                payload = "127.0.0.1";
                this.index = index;
                return;
            default:
                owner = IntList.create();
                payload = new ArrayList<>();
                this.index = index;
                return;
        }
    }

    /**
     * Descriptor role with a value array and one entry.
     */
    public DocumentPartWriter(int i, int[] values, DescriptorEntry entry) {
        this(i, values, new Descriptor[]{entry}, 8);
    }

    /**
     * Host and port role, used by pingUrl.
     */
    public DocumentPartWriter(String host, int port) {
        writerKind = 6;
        this.index = port;
        this.payload = host;
    }

    /**
     * HTTP status role, which toString prints as a status line.
     */
    public DocumentPartWriter(Protocol protocol, int code, String message) {
        writerKind = 28;
        this.owner = protocol;
        this.index = code;
        this.payload = message;
    }

    /**
     * Reads the reference and text PLCFs for footnotes when i is 0 and for endnotes otherwise,
     * from the matching ranges in the file header. Afterwards writeFootnote can write the pair
     * back.
     */
    public DocumentPartWriter(int i, WordFileHeader header, BinaryStream in) {
        this(i, 23);
        boolean footnotes = i == 0;
        DocumentPartWriter references = (FootnoteReferenceTable) this.owner;
        FileRanges ranges = header.ranges;
        references.writeBookmark(in, footnotes ? ranges.footnoteRefs : ranges.endnoteRefs);
        ((FootnoteTextTable) payload).writeBookmark(in, footnotes ? header.ranges.footnoteTexts : header.ranges.endnoteTexts);
    }

    /**
     * Sample source role. findValue looks up the SparseArray in owner, and index -1 means not yet
     * positioned.
     */
    public DocumentPartWriter(SampleSource source) {
        writerKind = 5;
        owner = new SparseArray<>();
        this.payload = source;
        index = -1;
    }

    /**
     * The array is wrapped in a new list, so the caller's array is not changed by the replacement
     * below.
     */
    public DocumentPartWriter(String[] strings) {
        this(new ArrayList<>(Arrays.asList(strings)));
    }

    /**
     * Joined-strings role. Empty strings are replaced in the given list by a single NUL character,
     * so every block has length at least 1. The block end offsets are then computed by
     * rebuildOffsets.
     */
    public DocumentPartWriter(ArrayList strings) {
        writerKind = 19;
        for (int i = 0; i < strings.size(); i++) {
            if (((String) strings.get(i)).length() == 0) {
                strings.set(i, "\0");
            }
        }
        this.owner = strings;
        payload = new int[strings.size()];
        rebuildOffsets();
    }

    /**
     * Transport-stream role for findSyncPoint. index is the packet id whose PCR is read, owner the
     * clock adjuster, and payload a reusable buffer.
     */
    public DocumentPartWriter(int pid, ClockAdjuster adjuster) {
        writerKind = 4;
        this.index = pid;
        this.owner = adjuster;
        payload = new ParsableBuffer(0, false);
    }

    /**
     * Kind 24 starts the border tracker for trackNode with an unknown state and no list. Any other
     * kind becomes role 2 with an empty listener list.
     */
    public DocumentPartWriter(char marker, int writerKind) {
        this.writerKind = writerKind;
        if (writerKind == 24) {
            index = Integer.MIN_VALUE;
            return;
        }
        this.writerKind = 2;
        this.payload = new CopyOnWriteArrayList();
        this.index = 0;
        this.owner = null;
    }

    /**
     * Split role. The strategy is in payload, the default matcher in owner, and Integer.MAX_VALUE
     * in index.
     */
    public DocumentPartWriter(SplitStrategy strategy) {
        writerKind = 3;
        this.payload = strategy;
        owner = Matchers.DEFAULT;
        index = Integer.MAX_VALUE;
    }

    /**
     * Listener role with the listener list, a window index and a period reference.
     */
    public DocumentPartWriter(CopyOnWriteArrayList listeners, int windowIndex, PeriodRef period) {
        writerKind = 2;
        this.payload = listeners;
        this.index = windowIndex;
        this.owner = period;
    }

    /**
     * RTSP role, used by buildRequest, retryRequest and sendRequest. index starts at 0 and is the
     * counter buildRequest hands out.
     */
    public DocumentPartWriter(RtspClient client) {
        writerKind = 26;
        this.payload = client;
    }

    /**
     * Buffer list role with the list, a maximum buffer count and a thread name.
     */
    public DocumentPartWriter(BufferList _bufferList, int _maxBufferCount, String _thread) {
        writerKind = 1;
        owner = _bufferList;
        index = _maxBufferCount;
        payload = _thread;
    }
}
