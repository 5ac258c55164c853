/*
 * Runs several unrelated jobs from one class, and the constructor chosen fixes what the four
 * Object slots and the int pageNumberAssoc hold, so each method casts those slots as its matching
 * constructor filled them. One path parses a transport-stream program map section into payload
 * readers on a shared extractor, and another builds cipher setups around block or stream engines.
 * Another writes a Type 42 PostScript font from collected TrueType tables. The rest place endnotes
 * during pagination, compress and decompress data in 4096-byte chunks with back-references,
 * reflect a linked GL shader program's attributes and uniforms into arrays and maps, and look up
 * shape nodes across a layout document's bodies, headers and footers.
 */
package rtf;

import factory.ReaderFactory;

import core.Component;

import android.opengl.GLES20;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import extractor.ExtractorOutput;

import gl.ShaderVariable;

import model.Descriptor;

import reader.StreamInfo;

import render.Part;
import app.render.Barrier;
import render.LayoutDocument;
import app.render.EndnoteNumber;
import render.Body;
import render.Shape;
import app.render.GridLayout;
import render.LazyList;
import app.render.Dimension;
import app.render.Flow;
import app.render.DocumentSource;
import render.ParagraphFormat;
import app.render.ChainWidget;
import render.EndnoteLayout;
import render.Paginator;
import render.TokenPart;
import app.render.TraversalState;
import render.SectionLayout;
import app.render.Guide;
import app.render.LayoutNode;
import render.ShapeKey;
import app.render.Widget;
import app.render.StreamHolder;
import app.render.ShapeNodeBase;
import render.Paragraph;
import render.ShapeNode;
import app.render.ChainedPart;
import render.Line;
import render.Area;
import app.render.Measure;
import app.render.Node;
import app.render.RtfFont;
import app.render.TableCell;
import render.FontTable;
import app.render.Parent;
import render.TokenGroup;

import pdf.OrderedMap;
import pdf.TableDirectory;
import pdf.FontBuilder;
import pdf.MapEntry;
import pdf.ImageList;
import pdf.CipherSetup;
import pdf.PsWriter;
import pdf.OutputTarget;
import pdf.TableEntry;
import pdf.ByteSink;
import pdf.RectUtil;
import pdf.DataInput;
import pdf.Engines;
import pdf.MapUtil;
import pdf.ListUtil;
import pdf.FontFace;
import pdf.TableWriter;
import pdf.GlyphMapping;
import pdf.Numbers;
import pdf.Strings;
import pdf.Factory;
import pdf.PostTable;
import pdf.PdfUtils;
import pdf.AppContext;
import pdf.ArrayUtil;
import pdf.BlockEngine;
import pdf.StreamEngine;
import pdf.MathUtil;
import pdf.KeyedEngine;
import pdf.Domain;
import pdf.ChainedEngine;
import pdf.EngineProvider;
import pdf.CipherMode;
import pdf.Providers;
import pdf.Charsets;
import pdf.BitUtil;
import pdf.ControlList;

import stream.PayloadReader;
import stream.SectionReader;
import stream.StreamExtractor;
import stream.SubtitleInfo;
import stream.TrackIdGenerator;

import text.Encodings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class GlResourceHandler implements SectionReader, EngineProvider, FontProgramBuilder {
   /**
    * Set by the constructor; create picks a keyed stream engine for 8 and a chained block engine
    * for every other value.
    */
   public final int kind;
   /**
    * Its role follows the path in use: the handler's own PID in program-map parsing, 256 for
    * cipher engines, the GL program handle, the output byte count while encoding, the extent limit
    * in endnote placement, and the version tag written first in the font header.
    */
   public int pageNumberAssoc;
   // Shared slots; what each one holds depends on kind.
   public Object state;
   public Object source;
   public Object target;
   public Object store;

   public GlResourceHandler(int kind) {
      this.kind = kind;
   }

   public GlResourceHandler(
      Domain domain, byte[] store, byte[] state, byte[] target, int kind
   ) {
      this.kind = kind;
      // Case 9 and the rest differ only in where the engine comes from: 9 asks the registry's
      // factory for the domain, the others call Engines.create. Both store the three byte arrays
      // that create later hands on.
      switch (kind) {
    case 0:
      default:
         Providers.ensureInitialized();
         this.source = Engines.create(domain);
         this.store = store;
         this.state = state;
         this.pageNumberAssoc = 256;
         this.target = target;
         break;
    case 9:
         Providers.ensureInitialized();
         this.source = (BlockEngine) ((Factory) Engines.REGISTRY.get(domain)).create();
         this.store = store;
         this.state = state;
         this.pageNumberAssoc = 256;
         this.target = target;
      }
   }

   @Override
   public void prepare(TimestampAdjuster page, ExtractorOutput docHandler, TrackIdGenerator header) {
   }

   /**
    * Reads one program map section: it picks a timestamp adjuster, reads the program header, then
    * builds one candidate reader per elementary-stream entry before registering the chosen ones on
    * the extractor in target.
    */
   @Override
   public void parseBoxes(ByteParser bitStream) {
      // Only a section whose first byte is 2 is handled; any other returns before touching state.
      if (bitStream.readUnsignedByte() != 2) {
         return;
      }

      StreamExtractor oc = (StreamExtractor)this.target;
      int sublayer = oc.mode;
      List<TimestampAdjuster> pageNodes = oc.timestampAdjusters;
      TimestampAdjuster parentNode;
      // Outside modes 1 and 2, while more than one program map is pending, each program gets a new
      // adjuster seeded from the first one's first timestamp; otherwise the first adjuster is
      // shared.
      if (sublayer != 1 && sublayer != 2 && oc.remainingPmtCount != 1) {
         parentNode = new TimestampAdjuster(pageNodes.get(0).getFirstTimestamp());
         pageNodes.add(parentNode);
      } else {
         parentNode = pageNodes.get(0);
      }

      // Continues only when the top bit of the next byte is set; it then skips one byte, reads the
      // program number and skips three more.
      if ((bitStream.readUnsignedByte() & 128) != 0) {
         bitStream.skipBytes(1);
         int programNumber = bitStream.readUnsignedShort();
         bitStream.skipBytes(3);
         // The 5-byte scratch parser is reloaded per field: two bytes give the 13-bit pcrPid after
         // 3 skipped bits, the next two a 12-bit length whose bytes are skipped unread.
         BitParser br = (BitParser)this.source;
         bitStream.readBytes(0, 2, br.data);
         br.setPosition(0);
         br.skipBits(3);
         oc.pcrPid = br.readBits(13);
         bitStream.readBytes(0, 2, br.data);
         br.setPosition(0);
         br.skipBits(4);
         bitStream.skipBytes(br.readBits(12));
         ReaderFactory filterCreator = oc.readerFactory;
         // In mode 2 a single type-21 reader is created once, before the entry loop, so type-21
         // entries below reuse it instead of getting a new one.
         if (oc.mode == 2 && oc.metadataReader == null) {
            PayloadReader cropBoxFilter = filterCreator.createReader(21, new StreamInfo(21, null, null, Bytes.EMPTY));
            oc.metadataReader = cropBoxFilter;
            if (cropBoxFilter != null) {
               cropBoxFilter.init(parentNode, oc.output, new TrackIdGenerator(programNumber, 21, 8192));
            }
         }

         // Both scratch maps are cleared per section; store maps each track key to its reader and
         // state maps the same key to the PID chosen for it.
         SparseArray filterFactories = (SparseArray)this.store;
         filterFactories.clear();
         SparseIntArray streamPids = (SparseIntArray)this.state;
         streamPids.clear();

         int remaining = bitStream.bytesLeft();
         SparseBooleanArray sparseBooleans = oc.trackIds;

         // Each entry is a 5-byte header plus infoLength descriptor bytes, so remaining drops by
         // infoLength + 5; e.g. an entry with 6 descriptor bytes consumes 11.
         while (remaining > 0) {
            bitStream.readBytes(0, 5, br.data);
            br.setPosition(0);
            final int noteType = br.readBits(8);
            br.skipBits(3);
            int order = br.readBits(13);
            br.skipBits(4);
            int infoLength = br.readBits(12);
            int infoStart = bitStream.position;
            int infoEnd = infoStart + infoLength;
            int streamType = -1;
            List<SubtitleInfo> paragraphIndexAssoc = null;
            String noteLabel = null;

            // Descriptors are tag, length, body; one whose declared end runs past the entry's info
            // stops the scan, and the position is forced to infoEnd afterwards either way.
            while (bitStream.position < infoEnd) {
               int descriptorTag = bitStream.readUnsignedByte();
               int descriptorLength = bitStream.readUnsignedByte();
               int descriptorEnd = bitStream.position + descriptorLength;
               if (descriptorEnd > infoEnd) {
                  break;
               }

               // A tag-5 descriptor's first four bytes are compared with fixed values; the other
               // tags set the type directly, tag 127 only when its extension byte is 21, while tag
               // 10 supplies a trimmed 3-character label.
               if (descriptorTag == 5) {
                  long tag = bitStream.readUnsignedInt();
                  if (tag == 1094921523L) {
                     streamType = 129;
                  } else if (tag == 1161904947L) {
                     streamType = 135;
                  } else if (tag == 1094921524L) {
                     streamType = 172;
                  } else if (tag == 1212503619L) {
                     streamType = 36;
                  }
               } else if (descriptorTag == 106) {
                  streamType = 129;
               } else if (descriptorTag == 122) {
                  streamType = 135;
               } else if (descriptorTag == 127) {
                  int extensionTag = bitStream.readUnsignedByte();
                  if (extensionTag == 21) {
                     streamType = 172;
                  }
               } else if (descriptorTag == 123) {
                  streamType = 138;
               } else if (descriptorTag == 10) {
                  noteLabel = bitStream.readString(3, Encodings.ASCII).trim();
               } else if (descriptorTag == 89) {
                  paragraphIndexAssoc = new ArrayList<>();

                  // Each entry takes 8 bytes: a trimmed 3-character language, one ignored byte and
                  // 4 data bytes kept with it.
                  while (bitStream.position < descriptorEnd) {
                     String language = bitStream.readString(3, Encodings.ASCII).trim();
                     bitStream.readUnsignedByte();
                     byte[] data = new byte[4];
                     bitStream.readBytes(0, 4, data);
                     paragraphIndexAssoc.add(new SubtitleInfo(language, data));
                  }

                  streamType = 89;
               } else if (descriptorTag == 111) {
                  streamType = 257;
               }

               // Skips whatever the branch above left unread, so unknown tags and partly read
               // descriptors are passed over.
               bitStream.skipBytes(descriptorEnd - bitStream.position);
            }

            bitStream.setPosition(infoEnd);
            // The entry's raw descriptor bytes are copied into the StreamInfo handed to the reader
            // factory.
            StreamInfo info = new StreamInfo(streamType, noteLabel, paragraphIndexAssoc, Arrays.copyOfRange(bitStream.data, infoStart, infoEnd));
            int resolvedType;
            // Only a type byte of 5 or 6 is replaced by the descriptor-derived type; e.g. byte 6
            // with a tag-106 descriptor resolves to 129, while byte 27 stays 27 whatever
            // descriptors follow.
            if (noteType == 6 || noteType == 5) {
               resolvedType = streamType;
            } else {
               resolvedType = noteType;
            }

            remaining -= infoLength + 5;
            int trackKey;
            // Mode 2 keys tracks by resolved type, so one stream per type survives; other modes
            // key by the entry's PID.
            if (oc.mode == 2) {
               trackKey = resolvedType;
            } else {
               trackKey = order;
            }

            // Keys already marked in trackIds are skipped, so a repeated section does not create a
            // second reader for a known track.
            if (!sparseBooleans.get(trackKey)) {
               final PayloadReader reader;
               if (oc.mode == 2 && resolvedType == 21) {
                  reader = oc.metadataReader;
               } else {
                  reader = filterCreator.createReader(resolvedType, info);
               }

               // In mode 2 the lowest PID wins per type: 8192 is the default for an unseen key and
               // exceeds any 13-bit PID, so the first entry always lands and a later one replaces
               // it only with a smaller PID.
               if (oc.mode != 2 || order < streamPids.get(trackKey, 8192)) {
                  streamPids.put(trackKey, order);
                  filterFactories.put(trackKey, reader);
               }
            }
         }

         int count = streamPids.size();

         // Readers are initialized only after every entry is chosen, so a mode-2 candidate that
         // was replaced is not initialized; the shared type-21 reader is skipped because it was
         // initialized when created.
         for (int index = 0; index < count; index++) {
            int key = streamPids.keyAt(index);
            int pid = streamPids.valueAt(index);
            sparseBooleans.put(key, true);
            oc.trackPids.put(pid, true);
            PayloadReader reader = (PayloadReader)filterFactories.valueAt(index);
            if (reader != null) {
               if (reader != oc.metadataReader) {
                  reader.init(parentNode, oc.output, new TrackIdGenerator(programNumber, key, 8192));
               }

               // A null reader still marks its key and PID as seen but registers nothing under the
               // PID.
               oc.readers.put(pid, reader);
            }
         }

         // Mode 2 ends track output the first time this point is reached and clears the pending
         // count.
         if (oc.mode == 2) {
            if (!oc.tracksEnded) {
               oc.output.endTracks();
               oc.remainingPmtCount = 0;
               oc.tracksEnded = true;
            }

            return;
         }

         // The handler's own PID is unregistered once its map is parsed; mode 1 finishes at once,
         // other modes count pending maps down and end tracks at zero.
         oc.readers.remove(this.pageNumberAssoc);
         oc.remainingPmtCount = oc.mode == 1 ? 0 : oc.remainingPmtCount - 1;
         if (oc.remainingPmtCount == 0) {
            oc.output.endTracks();
            oc.tracksEnded = true;
         }
      }
   }

   /**
    * Kind 8 wraps source as a stream engine in a KeyedEngine and every other kind initializes a
    * ChainedEngine with source as a block engine; both take pageNumberAssoc, state and store with
    * the caller's mode, and the setup carries target.
    */
   @Override
   public CipherSetup create(CipherMode encoder) {
      switch (kind) {
    case 0:
      default:
         ChainedEngine engine = new ChainedEngine();
         engine.init((BlockEngine) this.source, this.pageNumberAssoc, encoder, (byte[])
               this.state, (byte[]) this.store);
         return new CipherSetup(engine, (byte[]) this.target);
    case 8:
         KeyedEngine keyedEngine = new KeyedEngine(
               (StreamEngine) this.source,
               this.pageNumberAssoc,
               encoder,
               (byte[]) this.state,
               (byte[]) this.store
               );
         return new CipherSetup(keyedEngine, (byte[]) this.target);
      }
   }

   /**
    * Tables accumulate in source; writeFontProgram writes them in the directory's index order.
    */
   @Override
   public void putTable(String tag, byte[] data) {
      ((TableDirectory) this.source).put(tag, data);
   }

   /**
    * Emits a PostScript font dictionary from four slots: the face in store and the post table in
    * state give header entries, the glyph mappings in target give CharStrings, and the tables in
    * source are rebuilt into the sfnts array.
    */
   @Override
   public void writeFontProgram(OutputTarget out) {
      TableDirectory newTable = (TableDirectory) this.source;
      PsWriter writer = new PsWriter(out);
      writer.writeLine("%!PS-TrueType font");
      writer.writeLine("<<");
      writer.writeLine("/FontType 42");
      writer.writeLine("/FontMatrix [ 1 0 0 1 0 0 ]");
      FontFace fontInfo = (FontFace) this.store;
      writer.writeFormatted(fontInfo.postScriptName, "/FontName /{0}");
      float unitsPerEm = fontInfo.unitsPerEm;
      // Font-unit values are divided by unitsPerEm to fit the identity FontMatrix; e.g. xMin -200
      // with unitsPerEm 2048 becomes about -0.0977.
      writer.writeLine(Strings.format("/FontBBox [{0} {1} {2} {3}]", Numbers.format(((float) fontInfo.xMin) / unitsPerEm), Numbers.format(((float) fontInfo.yMin) / unitsPerEm), Numbers.format(((float) fontInfo.xMax) / unitsPerEm), Numbers.format(((float) fontInfo.yMax) / unitsPerEm)));
      writer.writeLine("/PaintType 0");
      writer.writeLine("/FontInfo");
      writer.writeLine("<<");
      writer.writeFormatted(fontInfo.familyName, "/FamilyName ({0})");
      writer.writeFormatted(fontInfo.fullName, "/FullName ({0})");
      PostTable postScriptInfo = (PostTable) this.state;
      writer.writeFormatted(Numbers.format(((float) postScriptInfo.underlinePosition) / unitsPerEm), "/UnderlinePosition {0}");
      writer.writeFormatted(Numbers.format(((float) postScriptInfo.underlineThickness) / unitsPerEm), "/UnderlineThickness {0}");
      writer.writeFormatted(Numbers.format(postScriptInfo.italicAngle), "/ItalicAngle {0}");
      // Any isFixedPitch above zero is written as true.
      writer.writeFormatted(postScriptInfo.isFixedPitch <= 0 ? "false" : "true", "/isFixedPitch {0}");
      writer.writeLine(">>");
      writer.writeLine("/Encoding ISOLatin1Encoding");
      writer.writeLine("/CharStrings <<");

      // Each mapping is named from its char code, except glyph index 0, which is named from code
      // 0.
      for (int glyph = 0; glyph < ((GlyphMapping[]) this.target).length; glyph++) {
         GlyphMapping cimg = ((GlyphMapping[]) this.target)[glyph];
         String hexCode = MathUtil.glyphName(cimg.glyphIndex == 0 ? 0 : cimg.charCode);
         writer.writeLine(
               Strings.format("/{0} {1}", hexCode, cimg.glyphIndex)
               );
      }

      writer.writeLine(">>");
      writer.writeLine("/sfnts [");

      // The first sfnts string holds only the 12-byte offset header and one 16-byte record per
      // table; table bodies follow as separate strings.
      ByteSink newSfnt = new ByteSink(0);

      byte[] payload;
      try {
         TableWriter fmtWriter = new TableWriter(newSfnt);
         int tag = this.pageNumberAssoc;
         int searchEntries = newTable.size;
         fmtWriter.writeInt(tag);
         fmtWriter.writeUShort(searchEntries);
         // Search fields come from the table count; e.g. 9 tables give logNumTables 3, searchRange
         // 128 and a last field of 144 - 128 = 16.
         int logNumTables = (int) Math.floor(MathUtil.log(searchEntries, 2.0));
         int searchRange = (int) Math.pow(2.0, logNumTables) * 16;
         fmtWriter.writeUShort(searchRange);
         fmtWriter.writeUShort(logNumTables);
         fmtWriter.writeUShort(searchEntries * 16 - searchRange);
         // Table data starts right after the table records.
         int offset = (int) (newSfnt.position() + newTable.size * 16);
         int tableIndex = -1;

         while (tableIndex + 1 < newTable.size) {
            tableIndex++;
            if (tableIndex >= newTable.size) {
               throw new NoSuchElementException("Iteration has no more elements.");
            }

            MapEntry entry = new MapEntry();
            entry.key = newTable.keyAt(tableIndex);
            entry.value = newTable.valueAt(tableIndex);
            byte[] data = (byte[]) entry.getValue();
            String code = (String) entry.getKey();
            int length = data.length;
            int checkSum = TableEntry.checksum(data.length, data);

            // Each tag char is narrowed to its low byte as it is written.
            for (int charIndex = 0; charIndex < code.length(); charIndex++) {
               byte charAsInt = (byte) code.charAt(charIndex);
               fmtWriter.writeByte(charAsInt);
            }

            fmtWriter.writeInt(checkSum);
            fmtWriter.writeUInt(offset);
            fmtWriter.writeUInt(length);
            // The offset advances by the same padded length writeHexString emits for this table,
            // so each recorded offset matches where the body lands in the joined sfnts data.
            offset += BitUtil.ceilDiv(4, data.length) * 4;
         }

         payload = newSfnt.toArray();
      } finally {
         newSfnt.close();
      }

      writeHexString(writer, payload);

      // Bodies are written in the same index order as the records above; the two loops must visit
      // tables in one order or the offsets misalign.
      int index = -1;
      while (index + 1 < newTable.size) {
         index++;
         if (index >= newTable.size) {
            throw new NoSuchElementException("Iteration has no more elements.");
         }

         MapEntry entry = new MapEntry();
         entry.key = newTable.keyAt(index);
         entry.value = newTable.valueAt(index);
         byte[] payloadx = (byte[]) entry.getValue();
         writeHexString(writer, payloadx);
      }

      writer.writeLine("]");
      writer.writeLine(">>");
      writer.writeLine("begin FontName currentdict end definefont pop");
      writer.close(true, true);
   }

   /**
    * Overwrites the shared int, so it changes the value create passes to the engines.
    */
   @Override
   public void setPosition(int position) {
      this.pageNumberAssoc = position;
   }

   /**
    * Takes the part owning the first line of the current node's area and reports whether its first
    * and last children share one second-level ancestor; the node must have an area.
    */
   public boolean isAtEnd() {
      Part part = (ChainedPart) ((LayoutNode) ((Line) this.getNode()
         .leftConnection
         .head)
         .owner);
      return part.getLastChild().findAncestor(2) == part.firstChild.findAncestor(2);
   }

   /**
    * Splits the pending endnotes in target: those whose second-level ancestor is not the current
    * node move to state, the rest stay in target.
    */
   public void pruneNodes() {
      ((ArrayList) this.state).clear();

      // Walks from the end so a removal never shifts an entry not yet visited; state therefore
      // receives the moved endnotes in reverse order.
      for (int index = ((ArrayList) this.target).size() - 1; index >= 0; index--) {
         EndnoteNumber endnote = (EndnoteNumber) ((ArrayList) this.target).get(index);
         if (endnote.findAncestor(2) != this.getNode()) {
            ListUtil.add((ArrayList) this.state, endnote);
            ((ArrayList) this.target).remove(index);
         }
      }
   }

   /**
    * For each endnote in state whose layout line now sits under the current node, moves that line
    * to the previous node's area, creating that area through the layout owner when missing, then
    * clears state.
    */
   public void flushPending() {
      ((ArrayList) this.state).size();
      // Taken before any line moves so the reflow can subtract the moved length; e.g. size 500
      // with 120 moved reflows from 380.
      int sizeBefore = this.getSize();
      int moved = 0;

      for (int i = 0; i <= ((ArrayList) this.state).size() - 1; i++) {
         EndnoteLayout layout = (EndnoteLayout) ((EndnoteNumber) ((ArrayList) this.state).get(i))
            .getLayout();
         Line rwConnectionPoint = (Line) layout.line;
         if (rwConnectionPoint.findAncestor(2) == this.getNode()) {
            moved += rwConnectionPoint.getLength();
            ChainWidget chainWidgetConnectionPoint = (ChainWidget) this.getNode()
               .previous;
            Area shapeNodeConnectionPoint = chainWidgetConnectionPoint.leftConnection;
            if (shapeNodeConnectionPoint == null) {
               shapeNodeConnectionPoint = ((ShapeNodeBase) (LayoutNode) layout.owner)
                  .createFor(chainWidgetConnectionPoint, true);
            }

            rwConnectionPoint.moveTo(shapeNodeConnectionPoint, true);
         }
      }

      ((ArrayList) this.state).clear();
      // The area is invalidated and reflowed only when something moved and the node still has an
      // area.
      if (moved != 0 && this.getNode().leftConnection != null) {
         this.getNode().leftConnection.invalidate(4);
         ((Paginator) this.store)
            .reflow(this.getNode().leftConnection, sizeBefore - moved, false, true);
      }
   }

   /**
    * Read fresh from the traversal state in source on every call.
    */
   public ChainWidget getNode() {
      return (ChainWidget) ((TraversalState) this.source).container;
   }

   /**
    * Length of the node's area, or 0 when it has none.
    */
   public int getSize() {
      return this.getNode().leftConnection == null ? 0 : this.getNode().leftConnection.getLength();
   }

   /**
    * Returns true at once if traversal can start at the node with this padding; otherwise it
    * returns deferred endnotes in state to target, re-splits them, and pulls back those whose
    * lines are under this node before reporting false.
    */
   public boolean tryPlace(int padding) {
      if (((TraversalState) this.source).start(this.getNode(), padding, true, false)) {
         return true;
      }
      ListUtil.addAll((ArrayList) this.target, (ArrayList) this.state);
      this.pruneNodes();
      if (((ArrayList) this.state).size() > 0) {
         this.flushPending();
      }

      return false;
   }

   /**
    * Compresses the chunk in source into target as a 2-byte header and groups of up to eight
    * tokens, each led by a flag byte; store and state must hold an empty list and a fresh group
    * first.
    */
   public void encode() {
      ((ArrayList) this.store).clear();
      this.pageNumberAssoc = 0;
      int position = 0;

      // The loop stops once the output count reaches 4096, and the raw form below is written
      // instead.
      while (position < ((byte[]) this.source).length && this.pageNumberAssoc < 4096) {
         int length = ((byte[]) this.source).length;
         int bestLength = 0;
         int bestOffset = 0;

         // Longest earlier run that matches the bytes at the current position.
         for (int j = position - 1; j >= 0; j--) {
            int matched = 0;
            int k = position;
            int m = j;

            // A match may run into the bytes it is matching; the decoder copies one byte at a
            // time, so that overlap decodes correctly.
            while (k < length && ((byte[]) this.source)[k] == ((byte[]) this.source)[m]) {
               matched++;
               k++;
               m++;
            }

            // Since j counts down, the strict comparison keeps the nearest start among equally
            // long matches.
            if (matched > bestLength) {
               bestOffset = j;
               bestLength = matched;
            }
         }

         TokenPart token;
         // Runs shorter than 3 bytes become 1-byte literals.
         if (bestLength >= 3) {
            // The offset takes the top shift bits and the length the rest, with shift =
            // max(ceil(log2 position), 4); e.g. position 100 gives shift 7, offsets up to 128 and
            // lengths up to 514.
            int shift = Math.max((int) Math.ceil(MathUtil.log((double) position, 2.0)), 4);
            if (shift > 12) {
               throw new IllegalArgumentException();
            }

            // The stored length is length - 3 and the stored offset distance - 1, packed low byte
            // first; e.g. position 100, match at 90, length 5 packs 9 << 9 | 2 = 0x1202 as bytes
            // 02 12.
            int matchLength = Math.min(bestLength, (short) ((short) (65535 >> shift) + 3) & '\uffff');
            short byteCount = (short) ((short) ((short) (position - bestOffset) & '\uffff') - 1 & '\uffff');
            short product = (short) (byteCount << (short) (16 - shift) & '\uffff');
            short num = (short) (product | (short) ((short) (matchLength - 3) & '\uffff'));
            byte[] pair = new byte[]{(byte) num, (byte) (num >>> 8)};
            token = new TokenPart(pair, matchLength);
         } else {
            byte[] t = new byte[1];
            t[0] = ((byte[]) this.source)[position];
            token = new TokenPart(t, 1);
         }

         position += token.length;
         // A full group is stored before the new token goes in, and its flag byte is counted then.
         if (((TokenGroup) this.state).tokens.size() == 8) {
            ListUtil.add((ArrayList) this.store, (TokenGroup) this.state);
            this.state = new TokenGroup();
            this.pageNumberAssoc++;
         }

         TokenGroup group = (TokenGroup) this.state;
         byte[] tokenBytes = token.bytes;
         int tokenLength = tokenBytes.length;
         ArrayList<TokenPart> tokens = group.tokens;
         if (tokenLength == 1) {
            if (tokens.size() >= 8) {
               throw new IllegalArgumentException();
            }

            group.literalCount++;
            ListUtil.add(tokens, token);
         } else {
            if (tokens.size() >= 8) {
               throw new IllegalArgumentException();
            }

            byte flags = group.flags;
            // Bit i of the flag byte marks token i as a copy pair; literals leave it clear.
            group.flags = (byte) (flags | (byte) (1 << tokens.size()));
            group.pairCount++;
            ListUtil.add(tokens, token);
         }

         this.pageNumberAssoc = this.pageNumberAssoc + token.bytes.length;
      }

      // The last, partly filled group is kept and its flag byte counted.
      if (((TokenGroup) this.state).tokens.size() > 0) {
         ListUtil.add((ArrayList) this.store, (TokenGroup) this.state);
         this.pageNumberAssoc++;
      }

      DataInput outputStream = (DataInput) this.target;
      // A chunk that reached 4096 is written raw: header 16383 has the top bit clear, and the data
      // is zero-padded to 4096 bytes.
      if (this.pageNumberAssoc >= 4096) {
         outputStream.writeShort((short) 16383);
         outputStream.stream.write((byte[]) this.source, 0, ((byte[]) this.source).length);

         for (int padding = 0; padding < 4096 - ((byte[]) this.source).length; padding++) {
            outputStream.writeByte((byte) 0);
         }
      } else {
         // Otherwise the low 12 bits hold count - 1 with the top bits set; e.g. 10 bytes of groups
         // give field 9, and decompress reads 9 + 3 = 12 bytes including the header.
         outputStream.writeShort((short) (this.pageNumberAssoc - 1 | '\uB000'));
         Iterator groups = ((ArrayList) this.store).iterator();

         while (groups.hasNext()) {
            TokenGroup tokenGroup = (TokenGroup) groups.next();
            // One flag byte plus two bytes per pair and one per literal.
            int numBytes = 1 + tokenGroup.pairCount * 2 + tokenGroup.literalCount;
            byte[] b = new byte[numBytes];
            int byteIndex = 0;
            b[byteIndex++] = tokenGroup.flags;
            Iterator<TokenPart> groupTokens = tokenGroup.tokens.iterator();

            while (groupTokens.hasNext()) {
               TokenPart t = groupTokens.next();
               int elemLen = t.bytes.length;
               ArrayUtil.copy(t.bytes, 0, byteIndex, elemLen, b);
               byteIndex += elemLen;
            }

            outputStream.stream.write(b, 0, numBytes);
         }
      }
   }

   /**
    * Writes a leading byte 1, then encodes the input in slices of at most 4096 bytes, each by a
    * fresh kind-5 handler so back-references never cross a slice; the input is closed even if
    * encoding throws.
    */
   public static void compress(ByteSink input, ByteSink output) {
      DataInput outputStream = new DataInput(output, 0);
      outputStream.writeByte((byte) 1);
      Charsets.forCodePage(65001);

      try {
         while (input.position() < input.length()) {
            int count = (int) (input.length() - input.position());
            if (count > 4096) {
               count = 4096;
            }

            if (count < 0) {
               throw new IllegalArgumentException("count");
            }

            byte[] chunk = new byte[count];
            int left = count;
            int read = 0;

            // Reads until the slice is full or a read returns 0; a short read trims the slice to
            // what arrived.
            do {
               int n = input.read(chunk, read, left);
               if (n == 0) {
                  break;
               }

               read += n;
               left -= n;
            } while (left > 0);

            if (read != count) {
               byte[] trimmed = new byte[read];
               System.arraycopy(chunk, 0, trimmed, 0, read);
               chunk = trimmed;
            }

            GlResourceHandler encoder = new GlResourceHandler(5);
            encoder.store = new ArrayList<>();
            encoder.state = new TokenGroup();
            encoder.source = chunk;
            encoder.target = outputStream;
            encoder.encode();
         }
      } finally {
         input.close();
      }
   }

   /**
    * Reverses compress: skips the leading byte, then decodes chunks while more than one input byte
    * remains, resolving back-references against bytes already written to output.
    */
   public static void decompress(ByteSink input, ByteSink output) {
      DataInput inputStream = new DataInput(input, 1);
      Charsets.forCodePage(1200);
      byte[] buffer = new byte[16];
      inputStream.readByte();

      while (inputStream.stream.position() < inputStream.stream.length() - 1L) {
         int outputStart = (int) output.position();
         int chunkStart = (int) inputStream.stream.position();
         short header = inputStream.readShort();
         // The low 12 bits plus 3 give the chunk's total length from chunkStart, header included.
         int chunkSize = (header & 4095) + 3;
         int bit;
         // Chunks whose top header bit is clear are stored uncompressed and copied as they are.
         if ((header & '\uffff') >> 15 == 0) {
            while (inputStream.stream.position() < chunkStart + chunkSize) {
               buffer[0] = inputStream.readByte();
               output.write(buffer, 0, 1);
            }

            continue;
         }

         while (inputStream.stream.position() < chunkStart + chunkSize) {
            byte flags = inputStream.readByte();
            bit = 0;

            // Flag bits are consumed low bit first, one per token, and the chunk end may cut a
            // group short.
            while (bit < 8 && inputStream.stream.position() < chunkStart + chunkSize) {
               int flagBits = flags & 255;
               if ((flags & 1) == 0) {
                  buffer[0] = inputStream.readByte();
                  output.write(buffer, 0, 1);
               } else {
                  short pair = inputStream.readShort();
                  // The width split is recomputed from bytes already produced in this chunk,
                  // matching the encoder's position, so both sides agree on field widths.
                  int shift = Math.max(
                     (int) Math.ceil(MathUtil.log((int) output.position() - outputStart, 2.0)),
                     4
                     );
                  if (shift > 12) {
                     throw new IllegalArgumentException();
                  }

                  short lengthMask = (short) (65535 >> shift & '\uffff');
                  int copyLength = (pair & lengthMask & '\uffff') + 3;
                  int copyStart = (int) output.position() - (((pair & (short) ~(lengthMask & '\uffff') & '\uffff') >> 16 - shift) + 1);
                  // A reference reaching before the chunk's first output byte is rejected.
                  if (copyStart < outputStart || copyStart < 0) {
                     throw new IllegalArgumentException();
                  }

                  // Byte-by-byte copying lets a reference overlap its own output; e.g. distance 1,
                  // length 5 repeats the previous byte five times.
                  for (int n = 0; n < copyLength; n++) {
                     buffer[0] = output.buffer()[copyStart + n];
                     output.write(buffer, 0, 1);
                  }
               }

               flags = (byte) (flagBits >>> 1);
               bit++;
            }
         }
      }
   }

   /**
    * Adds the font to the table in source and records name, charset and freq at one index in three
    * lists, which must stay index-aligned.
    */
   public void putEntry(int index, RtfFont value, int freq) {
      ((FontTable) this.source).add(value);
      String name = value.name;
      (((ImageList) this.store)).set(index, name);
      Integer charset = value.getCharset();
      (((ImageList) this.state)).set(index, charset);
      Integer frequency = freq;
      (((ImageList) this.target)).set(index, frequency);
   }

   /**
    * Decides whether a break at barrier is allowed for a paragraph holding endnote references; a
    * paragraph without them always allows it.
    */
   public boolean isAllowed(Barrier barrier, int extra) {
      this.getNode().update();
      Paragraph paragraph = (Paragraph) ((LayoutNode) barrier.owner);
      if (!containsEnvelope(paragraph)) {
         return true;
      }

      // True only at the paragraph's final terminal barrier.
      boolean isLast = barrier.isTerminal() && paragraph.last == barrier;
      // When the part's ends do not share an ancestor, a paragraph without flag 8, keep-with-next
      // or keep-together, or a break at its last barrier, is allowed at once.
      if (!this.isAtEnd()) {
         ParagraphFormat splitData = (ParagraphFormat) paragraph.format;
         if ((splitData.flags & 8) == 0 && !splitData.keepWithNext() && !splitData.keepTogether()) {
            return true;
         }

         if (isLast) {
            return true;
         }
      }

      // At the last barrier the break is allowed only if extent plus guide height plus barrier
      // height fits the limit; e.g. 600 + 20 + 30 against 640 is refused.
      if (isLast) {
         int guideHeight = Guide.measure(this.getNode());
         if (this.getNode().leftConnection.getExtent() + guideHeight + barrier.height <= this.pageNumberAssoc) {
            return true;
         }
      } else {
         ParagraphFormat format = (ParagraphFormat) paragraph.format;
         if ((format.flags & 8) == 0 && !format.keepWithNext() && !format.keepTogether()) {
            return false;
         }

         // Barriers whose parent has node type 16 skip the keep checks and end at false.
         if (barrier.getParent().getNodeType() != 16) {
            // Keep-with-next allows the break when flag 8 is also set, the previous node has no
            // area, the current part owns the previous area's last line, or the part's last child
            // sits under the paragraph's last barrier.
            if (format.keepWithNext()) {
               if ((((ParagraphFormat) paragraph.format).flags & 8) != 0) {
                  return true;
               }

               Part current = (ChainedPart) ((LayoutNode) (((Line) this.getNode()
                  .leftConnection
                  .head)).owner);
               Node rwConnectionPoint = ((ChainWidget) this.getNode().previous).leftConnection;
               if (rwConnectionPoint == null || current == (ChainedPart) ((LayoutNode) ((Line) rwConnectionPoint.tail).owner) || (Barrier) current.getLastChild()
                  .getParent() == paragraph.last) {
                  return true;
               }
            } else if (format.keepTogether()) {
               // Keep-together needs size plus extra below the limit, and also fewer than four
               // items, the part-ancestor check failing, or first and last items with different
               // parents while the two items the helper picks share one.
               ArrayList items = paragraph.getItems(null);
               if ((items.size() < 4 || !this.isAtEnd() || paragraph.first.getParent() != paragraph.last.getParent()
                     && ((Widget) androidx.constraintlayout.motion.utils.a_2.e(3, items)).getParent()
                     == ((Widget) androidx.constraintlayout.motion.utils.a_2.e(2, items)).getParent())
                     && this.getSize() + extra < this.pageNumberAssoc) {
                  return true;
               }
            } else if (((ChainWidget) this.getNode().previous).leftConnection != null) {
               Part current = (ChainedPart) ((LayoutNode) (((Line) this.getNode()
                  .leftConnection
                  .head)).owner);
               Part previous = (ChainedPart) ((LayoutNode) (((Line) ((ChainWidget) this.getNode()
                  .previous)
                  .leftConnection
                  .tail)).owner);
               if (current == previous || (Barrier) previous.getLastChild()
                     .getParent()
                  == (Barrier) current.getLastChild().getParent()) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Returns true at the first EndnoteNumber barrier among the items, false for an empty
    * paragraph; every item is cast to Barrier.
    */
   public static boolean containsEnvelope(Paragraph paragraph) {
      Iterator items = paragraph.getItems(null).iterator();

    while (true) {
      Object item;
      do {
         if (!items.hasNext()) {
            return false;
         }

         item = items.next();
      } while (!Barrier.isOfType((Barrier) item, EndnoteNumber.class));

      return true;
    }
   }

   /**
    * Writes data as a hex string between < and >, two hex digits per byte, with a line break after
    * every 36 bytes and zero bytes added up to the padded length used for table offsets.
    */
   public static void writeHexString(PsWriter writer, byte[] data) {
      writer.writeLine("<");
      StringBuilder builder = new StringBuilder();
      int paddedLength = BitUtil.ceilDiv(4, data.length) * 4;

      for (int index = 0; index < paddedLength; index++) {
         if (index > 0 && index % 36 == 0) {
            builder.append("\r\n");
         }

         byte value;
         if (index < data.length) {
            value = data[index];
         } else {
            value = 0;
         }

         ListUtil.appendFormat(builder, "{0:x2}", value & 255);
      }

      writer.write(builder.toString());
      writer.writeLine(">");
   }

   /**
    * Links a program that draws an external texture through an MVP matrix and a texture matrix,
    * keeping its handle in pageNumberAssoc, then reflects attributes into source by index and
    * state by name, and uniforms into store and target.
    */
   public GlResourceHandler() {
      this.kind = 0;
      int program = GLES20.glCreateProgram();
      this.pageNumberAssoc = program;
      PdfConvertCallback.checkGlError();
      // Compile failures are only logged, so linking still runs and may fail in turn.
      compileShader(
         program,
         35633,
         "uniform mat4 uMvpMatrix;\nuniform mat3 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec2 aTexCoords;\nvarying vec2 vTexCoords;\n// Standard transformation.\nvoid main() {\n  gl_Position = uMvpMatrix * aPosition;\n  vTexCoords = (uTexMatrix * vec3(aTexCoords, 1)).xy;\n}\n"
      );
      compileShader(
         program,
         35632,
         "// This is required since the texture data is GL_TEXTURE_EXTERNAL_OES.\n#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n// Standard texture rendering shader.\nuniform samplerExternalOES uTexture;\nvarying vec2 vTexCoords;\nvoid main() {\n  gl_FragColor = texture2D(uTexture, vTexCoords);\n}\n"
      );
      GLES20.glLinkProgram(program);
      int[] linkStatus = new int[]{0};
      GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
      // A link failure is logged and construction continues with the unlinked program.
      if (linkStatus[0] != 1) {
         PdfConvertCallback.logError(
               "GlUtil",
               "Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(program)
               );
      }

      GLES20.glUseProgram(program);
      this.state = new HashMap<>();
      int[] attributeCount = new int[1];
      GLES20.glGetProgramiv(program, 35721, attributeCount, 0);
      this.source = new ShaderVariable[attributeCount[0]];

      for (int attributeIndex = 0; attributeIndex < attributeCount[0]; attributeIndex++) {
         program = this.pageNumberAssoc;
         int[] len = new int[1];
         GLES20.glGetProgramiv(program, 35722, len, 0);
         // Sized to the longest active name; the name GL writes ends at a NUL, so the scan cuts at
         // the first zero or keeps the whole buffer if none.
         byte[] nameBuffer = new byte[len[0]];
         GLES20.glGetActiveAttrib(
               program,
               attributeIndex,
               nameBuffer.length,
               new int[1],
               0,
               new int[1],
               0,
               new int[1],
               0,
               nameBuffer,
               0
         );
         int nameLength = nameBuffer.length;

         for (int charIndex = 0; charIndex < nameBuffer.length; charIndex++) {
            if (nameBuffer[charIndex] == 0) {
               nameLength = charIndex;
               break;
            }
         }

         String name = new String(nameBuffer, 0, nameLength);
         // Each location is looked up by the cut name; attributes are built with 3 and uniforms
         // with 4.
         ShaderVariable attribute = new ShaderVariable(3, GLES20.glGetAttribLocation(program, name));
         ((ShaderVariable[]) this.source)[attributeIndex] = attribute;
         (((HashMap) this.state)).put(name, attribute);
      }

      this.target = new HashMap<>();
      int[] uniformCount = new int[1];
      GLES20.glGetProgramiv(this.pageNumberAssoc, 35718, uniformCount, 0);
      this.store = new ShaderVariable[uniformCount[0]];

      for (int uniformIndex = 0; uniformIndex < uniformCount[0]; uniformIndex++) {
         int uniformProgram = this.pageNumberAssoc;
         int[] maxLength = new int[1];
         GLES20.glGetProgramiv(uniformProgram, 35719, maxLength, 0);
         int[] size = new int[1];
         byte[] nameBufferx = new byte[maxLength[0]];
         GLES20.glGetActiveUniform(
               uniformProgram,
               uniformIndex,
               nameBufferx.length,
               new int[1],
               0,
               new int[1],
               0,
               size,
               0,
               nameBufferx,
               0
         );
         int nameLength = nameBufferx.length;

         for (int charIndex = 0; charIndex < nameBufferx.length; charIndex++) {
            if (nameBufferx[charIndex] == 0) {
               nameLength = charIndex;
               break;
            }
         }

         String name = new String(nameBufferx, 0, nameLength);
         ShaderVariable uniform = new ShaderVariable(4, GLES20.glGetUniformLocation(uniformProgram, name));
         ((ShaderVariable[]) this.store)[uniformIndex] = uniform;
         (((HashMap) this.target)).put(name, uniform);
      }

      PdfConvertCallback.checkGlError();
   }

   /**
    * Compiles one stage and attaches it; GL defers deleting an attached shader until it is
    * detached, so the early delete does not stop the program linking it. Failures are logged with
    * the source, not thrown.
    */
   public static void compileShader(int program, int type, String shaderSource) {
      int shader = GLES20.glCreateShader(type);
      GLES20.glShaderSource(shader, shaderSource);
      GLES20.glCompileShader(shader);
      int[] compileStatus = new int[]{0};
      GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
      if (compileStatus[0] != 1) {
         PdfConvertCallback.logError(
               "GlUtil", GLES20.glGetShaderInfoLog(shader) + ", source: " + shaderSource
               );
      }

      GLES20.glAttachShader(program, shader);
      GLES20.glDeleteShader(shader);
      PdfConvertCallback.checkGlError();
   }

   /**
    * Stores component, descriptor, data and records in the shared slots and position in the int.
    */
   public GlResourceHandler(Component component, Descriptor descriptor, byte[] data, DataRecord[] records, int position) {
      this.kind = 1;
      this.source = component;
      this.store = descriptor;
      this.state = data;
      this.target = records;
      this.pageNumberAssoc = position;
   }

   /**
    * Program-map setup: target is the extractor parseBoxes updates, the 5-byte scratch parser fits
    * the widest field it reads, and pid is the handler's own PID, removed from the readers once
    * parsed.
    */
   public GlResourceHandler(StreamExtractor state, int pid) {
      this.kind = 2;
      this.target = state;
      this.source = new BitParser(new byte[5], 5);
      this.store = new SparseArray<>();
      this.state = new SparseIntArray();
      this.pageNumberAssoc = pid;
   }

   /**
    * Searches a table flow for an endnote reference, skipping empty or hidden cells and recursing
    * into children of node type 8; returns true on the first hit.
    */
   public static boolean containsMatch(Flow flow) {
      TableCell cell = (TableCell) flow.firstChild;

      while (cell != null) {
         if (!cell.isEmpty() && !cell.isHidden()) {
            for (Widget child = (Measure) cell.firstChild; child != null; child = child.getNext()) {
               if (child.getNodeType() == 8 ? containsMatch((Flow) child) : Barrier.isOfType((Barrier) child, EndnoteNumber.class)) {
                  return true;
               }
            }
         }

         cell = (TableCell) cell.getNext();
      }

      return false;
   }

   /**
    * Collects visible, non-deleted nodes of kind 25604 keyed by their shape's key; the first node
    * per key wins.
    */
   public static void collectGlyphs(StreamHolder nodes, HashMap map) {
      nodes.reset();

      while (nodes.moveNext()) {
         Dimension node = (Dimension) nodes.current();
         if (!(!node.isVisible() || node.isDeleted()) && node.getKind() == 25604) {
            ShapeKey key = ((ShapeNode) node).shape.getKey();
            if (!map.containsKey(key)) {
               MapUtil.put(map, key, node);
            }
         }
      }
   }

   /**
    * On first use, fills state from the main body, the document header and footer bodies, and each
    * section's own header and footer; later calls reuse that map.
    */
   public ShapeNode findNode(Shape shape) {
      if ((HashMap) this.state == null) {
         this.state = new HashMap<>();
         LayoutDocument document = (LayoutDocument) this.store;
         collectGlyphs(
               document.getMain().getBody().nodes(), (HashMap) this.state
               );
         collectGlyphs(
               document.getHeader().getBody().nodes(), (HashMap) this.state
               );
         collectGlyphs(
               document.getFooter().getBody().nodes(), (HashMap) this.state
               );
         Parent section = ((LayoutDocument) this.store).getMain().firstSection;

         for (; section != null; section = (Parent) section.next) {
            Widget header = section.header;
            if (header != null) {
               collectGlyphs(
                  header.getContainer().getNodes(), (HashMap) this.state
               );
            }

            Widget footer = section.footer;
            if (footer != null) {
               collectGlyphs(
                  footer.getContainer().getNodes(), (HashMap) this.state
               );
            }
         }
      }

      return (ShapeNode) RectUtil.get((HashMap) this.state, shape);
   }

   /**
    * Shapes from any document but the one in source are refused; a shape with no node is ignored.
    */
   public void release(Shape shape) {
      if (shape.getDocument() != (DocumentSource) this.source) {
         throw new IllegalArgumentException(
               "Shape is not from the document used to build this layout.\r\nParameter name: shape"
               );
      }

      ShapeNode node = this.findNode(shape);
      if (node != null) {
         node.remove();
      }
   }

   /**
    * Index 0 takes the main body's first section directly; any other index loads the lazy section
    * list of the body owning that section and takes that entry.
    */
   public SectionLayout getSection(int index) {
      Parent parent;
      resolve: {
         parent = ((LayoutDocument) this.store).getMain().firstSection;
         if (index == 0) {
            break resolve;
         }

         LazyList children = ((Body) ((LayoutNode) ((GridLayout) ((LayoutNode) parent.owner)).owner)).sections;
         children.load();
         parent = (Parent) children.items.get(index);
         }

      SectionLayout section = new SectionLayout(parent);
      section.document = (DocumentSource) this.source;
      ControlList stack = PdfUtils.stack;
      // Right-to-left is set only when the current culture's language is "ar".
      section.rightToLeft = "ar".equals(AppContext.getInstance().culture.getLocale().getLanguage());
      return section;
   }
}
