/*
 * Serializes content as XML through a WriterContext whose sink comes from a configured Factory.
 * Text and attribute values are first stripped of characters XML does not allow. Element depth and
 * indentation are tracked so that, with indenting on, start and end tags begin on fresh lines.
 * Static helpers check XML character and name rules and map invalid names to unique valid ones. A
 * second group of members places layout nodes into nested story, table, row and cell containers,
 * splitting and re-nesting them to match each node's level, and copies style and layout properties
 * onto them, with grid values cached per page. The untyped fields are shared by both groups, and
 * each group casts them to its own types.
 */
package app.render;

import common.Marker;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import pdf.ByteSink;
import pdf.Charsets;
import pdf.DataSource;
import pdf.DateFactory;
import pdf.DateText;
import pdf.DefaultCharset;
import pdf.Factory;
import pdf.FileOutput;
import pdf.Flag;
import pdf.Formatter;
import pdf.Lines;
import pdf.ListUtil;
import pdf.MapLookup;
import pdf.MapUtil;
import pdf.Names;
import pdf.Options;
import pdf.PackedSize;
import pdf.PlainLines;
import pdf.Registry;
import pdf.Sink;
import pdf.Strings;
import pdf.Strings2;
import pdf.WriterContext;
import pdf.WriterException;
import traversal.Walker;

public class XmlWriter
{
	/**
	 * The element methods use this as the count of open elements; writeNode and
	 * applyParagraphStyle use it as a pending depth value, with -1 meaning none.
	 */
	public int depth;
	/**
	 * The element methods use this as the indent level, raised and lowered only while formatting
	 * is 1; writeNode and applyParagraphStyle use it as a pending value, with -1 meaning none.
	 */
	public int indent;
	/**
	 * Set by writeLines when formatting is on, so the next start or end tag first writes CRLF plus
	 * indentation.
	 */
	public boolean newlinePending;
	/**
	 * The text filters cast this to the Buffer code-point scanner; writeNode reads it as the last
	 * node placed.
	 */
	public Object buffer;
	/**
	 * The XML methods cast this to the WriterContext built by the constructor; computeLayout casts
	 * it to a HashMap used as its cache.
	 */
	public Object writer;
	/**
	 * needsEscaping casts this to the StringBuilder made in the constructor; the node methods cast
	 * it to the current Frame.
	 */
	public Object builder;

	/**
	 * Delegates with a DefaultCharset built with false, so every setup step lives in the
	 * three-argument constructor.
	 */
	public XmlWriter(DataSource stream, boolean indentOutput)
	{
		this(stream, new DefaultCharset(false), indentOutput);
	}

	/**
	 * Reports whether any code point of the text fails isXmlChar; callers use a false result to
	 * skip building a filtered copy.
	 */
	public boolean hasInvalidChars(String text)
	{
		// Null and empty text count as having nothing invalid.
		if (!Strings.isNotEmpty(text))
		{
			return false;
		}

		// The scanner stored in the buffer field is reset for each call, so concurrent calls on
		// one instance would share its position.
		Buffer codePoints = (Buffer) this.buffer;
		codePoints.reset(text);
		while (codePoints.hasNext())
		{
			if (!isXmlChar(codePoints.nextCodePoint()))
			{
				return true;
			}
		}
		return false;
	}

	// Returns the text without the characters that XML does not allow.
	public String needsEscaping(String text)
	{
		// With nothing to drop, the same string instance is returned and the shared builder is
		// left untouched.
		if (!this.hasInvalidChars(text))
		{
			return text;
		}

		// The shared builder is cleared so output from an earlier call does not leak in.
		StringBuilder sb = (StringBuilder) this.builder;
		sb.setLength(0);
		if (text == null)
		{
			text = "";
		}
		int index = 0;
		int codePoint = 0;
		while (true)
		{
			boolean hasCurrent;
			if (index >= text.length())
			{
				hasCurrent = false;
			}
			else
			{
				codePoint = text.charAt(index);
				index++;
				// A high surrogate followed by a low one becomes one code point; an unpaired
				// surrogate stays a single value in 55296–57343, which isXmlChar rejects, so it is
				// dropped.
				if (Strings.isHighSurrogate((char) codePoint) && index < text.length() && Strings.isLowSurrogate(text.charAt(index)))
				{
					codePoint = Strings.toCodePoint((char) codePoint, text.charAt(index));
					index++;
				}
				hasCurrent = true;
			}
			if (!hasCurrent)
			{
				return sb.toString();
			}
			if (index == 0)
			{
				break;
			}
			// For "a", U+0001, "b" only the middle code point fails, so the result is "ab".
			if (isXmlChar(codePoint))
			{
				sb.append(Strings.fromCodePoint(codePoint));
			}
		}
		throw new IllegalStateException("Enumerator has not been started.");
	}

	/**
	 * Writes the text as is, without the character filtering that writeCharacters applies.
	 */
	public void writeRawString(String text)
	{
		WriterContext context = (WriterContext) this.writer;
		try
		{
			context.writer.writeRaw(text);
			return;
		}
		catch (WriterException e)
		{
			WriterContext.rethrow(e);
			throw null;
		}
	}

	public void writeCharacters(String text)
	{
		String cleaned = this.needsEscaping(text);
		WriterContext context = (WriterContext) this.writer;
		// When filtering leaves nothing, no text node is written at all.
		if (cleaned != null && cleaned.length() != 0)
		{
			try
			{
				context.writer.writeString(cleaned);
				return;
			}
			catch (WriterException e)
			{
				WriterContext.rethrow(e);
				throw null;
			}
		}
	}

	public void writeAttribute(String name, String value)
	{
		String cleaned = this.needsEscaping(value);
		WriterContext context = (WriterContext) this.writer;
		// Unlike writeCharacters, the attribute is always written, with an empty value when
		// filtering yields null.
		String text = cleaned == null ? "" : cleaned;

		try
		{
			context.writer.writeAttributeString(name, text);
			return;
		}
		catch (WriterException e)
		{
			WriterContext.rethrow(e);
			throw null;
		}
	}

	/**
	 * The name must be non-empty; the value is passed on without character filtering.
	 */
	public void writeNamespacedAttribute(String name, String value, String namespace)
	{
		WriterContext context = (WriterContext) this.writer;
		if (name == null || name.length() <= 0)
		{
			throw new IllegalArgumentException("The argument cannot be null or empty string.\r\nParameter name: name");
		}

		try
		{
			context.writer.writeQualifiedAttribute(name, namespace, value);
			return;
		}
		catch (WriterException e)
		{
			WriterContext.rethrow(e);
			throw null;
		}
	}

	/**
	 * Despite the name, this writes a child element holding the formatted date, and only when
	 * field 0 of the date is above 1.
	 */
	public void writeOptionalAttribute(DateFactory date, String name)
	{
		if (date.getField(0) > 1)
		{
			this.writeElementWithText(name, DateText.format(date));
		}
	}

	public void writeAttributeUnlessDefault(String name, String value, String defaultValue)
	{
		// A value equal to the default is left out of the output.
		if (Strings.equals(value, defaultValue))
		{
			return;
		}
		this.writeAttribute(name, value);
	}

	/**
	 * Start and close are paired, so depth and indent come back to their starting values.
	 */
	public void writeElementWithText(String name, String text)
	{
		this.startElement(name);
		this.writeCharacters(text);
		this.closeElement(false);
	}

	public void writeOptionalText(String name, String text)
	{
		if (Strings.isNotEmpty(text))
		{
			this.writeElementWithText(name, text);
		}
	}

	/**
	 * The standalone declaration has to go out before the root element, which is started right
	 * after it.
	 */
	public void writeStandalone(String name)
	{
		((WriterContext) this.writer).writeStandalone("\"yes\"");
		this.startElement(name);
	}

	public void writeIntElement(int value, String name)
	{
		Marker marker = DateText.marker;
		this.writeElementWithText(name, Integer.toString(value));
	}

	/**
	 * Any exception from either path comes back wrapped in a RuntimeException.
	 */
	public void writeValue(String text, boolean asLines)
	{
		try
		{
			if (asLines)
			{
				this.writeLines(new PlainLines(text));
				return;
			}
			((WriterContext) this.writer).writeRaw(text);
			return;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void writeBinaryContent(DataSource source)
	{
		// A ByteSink source hands over its bytes directly; any other source is read out in full.
		ByteSink sink = (ByteSink) (ByteSink.class.isInstance(source) ? source : null);
		if (sink != null)
		{
			byte[] buf = sink.toByteArray();
			// The length passed on is the source's reported length cut to int, not the array
			// length.
			this.writeBase64Lines((int) source.getLength(), buf);
			return;
		}
		byte[] buf = Strings.readAll(source);
		this.writeBase64Lines((int) source.getLength(), buf);
	}

	// Writes the data as base64 text, 76 characters per line.
	public void writeBase64Lines(int length, byte[] bytes)
	{
		String base64 = PackedSize.toBase64(0, length, bytes);
		int offset = 0;
		while (offset < base64.length())
		{
			// A 200-character base64 string gives lines of 76, 76 and 48 characters, each followed
			// by CRLF.
			int charsAvailable = Math.min(76, base64.length() - offset);
			String line = base64.substring(offset, offset + charsAvailable);
			offset += charsAvailable;
			this.writeCharacters(line);
			((WriterContext) this.writer).writeRaw("\r\n");
		}
	}

	public void writeLines(Lines lines)
	{
		// A count of -1 means there is nothing to write, and newlinePending is left as it was.
		if (lines.count() == -1)
		{
			return;
		}

		WriterContext context = (WriterContext) this.writer;
		// The indent is indentChar repeated indentation times indent; with the tab settings and
		// indent 3 that is three tabs.
		String tab = Strings.repeat(context.indentChar, context.indentation * indent);
		String line = lines.nextLine();
		boolean started = false;
		while (line != null)
		{
			// The first line gets a line break and indent only when formatting is on; every later
			// line always gets one.
			if (started || ((WriterContext) this.writer).formatting == 1)
			{
				context.writeRaw("\r\n");
				context.writeRaw(tab);
			}
			context.writeRaw(line);
			line = lines.nextLine();
			started = true;
		}
		// Leaves a pending newline so the following tag starts on its own line under formatting.
		newlinePending = ((WriterContext) this.writer).formatting == 1;
	}

	public void startElement(String name)
	{
		// A newline pending from writeLines is written before the tag, at the current indent.
		this.writeNewlineIfPending();
		WriterContext context = (WriterContext) this.writer;
		try
		{
			context.writer.writeStartElement(name);
		}
		catch (WriterException e)
		{
			WriterContext.rethrow(e);
			throw null;
		}
		depth++;

		// Indent only moves while formatting is 1, so it stays 0 in unformatted output.
		if (((WriterContext) this.writer).formatting == 1)
		{
			indent++;
		}
	}

	public void writeNewlineIfPending()
	{
		if (newlinePending)
		{
			WriterContext context = (WriterContext) this.writer;
			context.writeRaw("\r\n");
			context.writeRaw(Strings.repeat(context.indentChar, context.indentation * indent));
			newlinePending = false;
		}
	}

	public void endElement()
	{
		this.closeElement(false);
	}

	/**
	 * When full is true the closing tag is always written separately, even for an element with no
	 * content; otherwise the sink may choose the short form.
	 */
	public void closeElement(boolean full)
	{
		// Both counters are clamped at zero, so extra closes do not push them negative.
		depth = Math.max(depth - 1, 0);

		if (((WriterContext) this.writer).formatting == 1)
		{
			indent = Math.max(indent - 1, 0);
		}

		// The pending newline is written after indent is lowered, so the end tag lines up with its
		// parent level.
		this.writeNewlineIfPending();
		WriterContext context = (WriterContext) this.writer;
		if (full)
		{
			try
			{
				context.writer.writeFullEndElement();
				return;
			}
			catch (WriterException e)
			{
				WriterContext.rethrow(e);
				throw null;
			}
		}
		try
		{
			context.writer.writeEndElement();
			return;
		}
		catch (WriterException e)
		{
			WriterContext.rethrow(e);
			throw null;
		}
	}

	public void flush()
	{
		((WriterContext) this.writer).flush();
	}

	public void close()
	{
		// Closes every element still open so the end-document call sees a balanced tree.
		while (depth > 0)
		{
			this.closeElement(false);
		}
		WriterContext context = (WriterContext) this.writer;
		try
		{
			context.writer.writeEndDocument();
		}
		catch (WriterException e)
		{
			WriterContext.rethrow(e);
			throw null;
		}
		context.flush();
	}

	/**
	 * Splits containers above the story so a newly placed node starts its own container at each
	 * level its type calls for; node type 21537 is left alone.
	 */
	public static void fixupPosition(Frame story, Dimension node)
	{
		node.getNodeType();
		node.getStory();

		if (node.getNodeType() != 21537)
		{
			// A body-type node only needs the story itself split from an earlier sibling, and the
			// method returns after that split.
			if (Resolver2.isBodyType(node.getNodeType()))
			{
				if (story.previous != null)
				{
					((Inner) story.parent).split(story);
					return;
				}
			}
			else
			{
				if (Resolver2.isCellType(node.getNodeType()))
				{
					if (story.previous != null)
					{
						((Inner) story.parent).split(story);
					}
				}

				// A row-type node also splits the story's parent out of its own parent, one level
				// higher.
				if (WidgetUtils.isRowType(node.getNodeType()))
				{
					Inner cell = (Inner) story.parent;
					if (cell.previous != null)
					{
						((Inner) cell.parent).split(cell);
					}
				}

				// Types ranked at or above 16475 split one level higher again, at the story's
				// grandparent.
				if (Resolver2.getRank(node.getNodeType()) >= Resolver2.getRank(16475))
				{
					Inner row = (Inner) ((Inner) story.parent).parent;
					if (row.previous != null)
					{
						((Inner) row.parent).split(row);
					}
				}
			}
		}
	}

	// Moves the story to the requested nesting level, adding or leaving table/row/cell wrappers.
	public static Frame rotateStep(Frame story, int level, boolean useOuter)
	{
		Inner current = story;
		Frame copy = (Frame) story.copy();
		int storyLevel = story.getLevel();

		// At the same level, the copy is inserted after the story, or after its outer node when
		// useOuter is set.
		if (level == storyLevel)
		{
			((Inner) story.parent).insert(useOuter ? story.outer : current, null, copy);
			return copy;
		}

		// Going deeper, one table, row and cell triplet is added per level; only the first is
		// placed after the reference, and deeper ones start empty containers.
		if (level > storyLevel)
		{
			int remaining = level - storyLevel;
			Inner reference = useOuter ? story.outer : story;
			ITextOptionMap container = (ITextOptionMap) story.parent;
			LayoutNode2 cell = null;
			// remaining is at least 1 here, so cell is set before the copy is inserted; from level
			// 1 to 3, two triplets are built and the copy goes in the inner cell.
			while (remaining > 0)
			{
				LayoutState table = new LayoutState();
				container.insert(reference, null, table);
				ITextOptionMap row = new RowNode();
				table.insert(null, null, row);
				cell = new LayoutNode2();
				row.insert(null, null, cell);
				remaining--;
				container = cell;
				reference = null;
			}

			cell.insert(null, null, copy);
			return copy;
		}

		// Going shallower, each level climbs three ancestors with stepNode, splitting containers
		// where the climbed node has earlier siblings.
		ITextOptionMap container = (ITextOptionMap) story.parent;
		for (int remaining = storyLevel - level; remaining > 0; remaining--)
		{
			Walker walker = new Walker(container);
			Inner cell = stepNode(walker, current, useOuter);
			Inner row = stepNode(walker, cell, useOuter);
			current = stepNode(walker, row, useOuter);
			container = (ITextOptionMap) walker.current;
		}

		((Inner) current.parent).insert(useOuter ? current.outer : current, null, copy);
		return copy;
	}

	public static Inner stepNode(Walker walker, Inner node, boolean useOuter)
	{
		// A split is made only when the node has a previous sibling (not useOuter) or an outer
		// node (useOuter), so the returned container holds just the node's part.
		if (node.previous != null && !useOuter || node.outer != null && useOuter)
		{
			((ITextOptionMap) walker.current).split(useOuter ? node.outer : node);
		}
		// The walker's container is returned, not the node, and the walker moves up to its parent
		// for the next call.
		Inner current = (Inner) walker.current;
		walker.current = (ITextOptionMap) current.parent;
		return current;
	}

	public static void insertAfter(Frame story, Dimension previous, Dimension node)
	{
		node.getStory();
		node.getAnchor();

		// A null previous makes node.next null as well.
		node.previous = previous;
		node.next = previous == null ? null : (Dimension) previous.next;
		if (previous != null)
		{
			previous.next = node;
		}

		Widget following = (Dimension) node.next;
		if (following != null)
		{
			following.previous = node;
		}

		// first is moved only when it was unset or now sits right after the node; last is handled
		// the same way.
		Widget first = story.first;
		if (first == null || (Dimension) first.previous == node)
		{
			story.first = node;
		}

		Widget last = story.last;
		if (last == null || (Dimension) last.next == node)
		{
			story.last = node;
		}

		// Parent and tracking are set before registration and refresh, which work on the node as
		// part of the story.
		node.parent = story;
		story.getTracker(node).track(node);

		node.getAnchor();

		// MarkerNode instances are linked in but skip registration and the story refresh.
		if (!(node instanceof MarkerNode))
		{
			WidgetUtils.registerNode(node);
			if ((10754 == node.getNodeType() || Resolver2.isContainerType(node.getNodeType())) && node.getAnchor() != null && node.getAnchor().next != null)
			{
				node.getAnchor().next.copy();
			}

			story.refresh();
		}
	}

	/**
	 * Walks stories from the given one, following the story of the node after each story's first
	 * node, and invalidates ancestor containers whose chain differs from that of the node before
	 * the story's last node.
	 */
	public void updateCurrent(Frame story)
	{
		// The walk ends at the story after the current one, or at the current story when none
		// follows.
		Dimension firstNext = (Dimension) ((Frame) this.builder).first.next;
		Frame stop;
		if (firstNext != null)
		{
			stop = firstNext.getStory();
		}
		else
		{
			stop = null;
		}

		if (stop == null)
		{
			stop = (Frame) this.builder;
		}

		this.builder = story;

		while (true)
		{
			Frame current = (Frame) this.builder;
			if (current == null)
			{
				return;
			}

			Dimension lastPrevious = (Dimension) current.last.previous;
			if (lastPrevious != null)
			{
				ArrayList objectsA = new ArrayList<>();
				// Builds the ancestor chain from the story upward; the topmost entry is dropped
				// and the list reversed, so index 0 is the container just under the top.
				for (TreeNode item = current; item != null; item = (Inner) item.parent)
				{
					ListUtil.add(objectsA, item);
				}
				objectsA.remove(objectsA.size() - 1);
				Collections.reverse(objectsA);

				TreeNode other = lastPrevious.getStory();
				ArrayList objectsB = new ArrayList<>();
				for (; other != null; other = (Inner) other.parent)
				{
					ListUtil.add(objectsB, other);
				}
				objectsB.remove(objectsB.size() - 1);
				Collections.reverse(objectsB);

				objectsA.get(0);
				objectsB.get(0);

				// Differing top-level containers are invalidated unless the last node is
				// body-type.
				if (objectsA.get(0) != objectsB.get(0) && !Resolver2.isBodyType(current.last.getNodeType()))
				{
					Inner changed = (Inner) objectsA.get(0);
					objectsB.get(0);
					changed.invalidate();
				}

				if (2 != objectsA.size())
				{
					objectsA.size();
				}

				if (2 != objectsB.size())
				{
					objectsB.size();
				}

				if (objectsA.size() > objectsB.size())
				{
					objectsB.size();
					objectsA.size();
				}

				int optionIndex;
				// With more than five entries, middle levels are compared from index 1 and
				// differing ones invalidated, as long as both chains reach that far.
				if (5 < objectsA.size())
				{
					for (optionIndex = 1; optionIndex < objectsA.size() - 4 && optionIndex < objectsB.size() - 1; optionIndex++)
					{
						if (objectsA.get(optionIndex) != objectsB.get(optionIndex))
						{
							((Inner) objectsA.get(optionIndex)).invalidate();
						}
					}

					if (optionIndex >= objectsB.size() - 1)
					{
						objectsA.size();
						objectsB.size();
						current.last.getNodeType();
					}
				}
				else
				{
					optionIndex = 1;
				}

				// Three consecutive levels are compared here, each invalidated unless the last
				// node's type matches that level; the index then moves past all three.
				if (2 < objectsA.size() && optionIndex < objectsB.size() - 1)
				{
					objectsA.size();
					if (objectsA.get(optionIndex) != objectsB.get(optionIndex) && Resolver2.getRank(current.last.getNodeType()) < Resolver2.getRank(16475))
					{
						((Inner) objectsA.get(optionIndex)).invalidate();
					}

					int rowIndex = optionIndex + 1;
					if (objectsA.get(rowIndex) != objectsB.get(rowIndex) && !WidgetUtils.isRowType(current.last.getNodeType()))
					{
						((Inner) objectsA.get(rowIndex)).invalidate();
					}

					int cellIndex = optionIndex + 2;
					if (objectsA.get(cellIndex) != objectsB.get(cellIndex) && !Resolver2.isCellType(current.last.getNodeType()))
					{
						((Inner) objectsA.get(cellIndex)).invalidate();
					}
					optionIndex += 3;
				}

				// The remaining level is invalidated unless the last node is styled-type.
				if (objectsA.get(optionIndex) != objectsB.get(optionIndex) && !WidgetUtils.isStyledType(current.last.getNodeType()))
				{
					Inner changed = (Inner) objectsA.get(optionIndex);
					objectsB.get(optionIndex);
					objectsA.size();
					objectsB.size();
					objectsA.get(optionIndex);
					objectsB.get(optionIndex);
					changed.invalidate();
				}
			}

			Frame visited = (Frame) this.builder;
			if (visited == stop)
			{
				break;
			}

			// With no node after the first one, builder becomes null and the loop returns at the
			// next pass.
			Dimension following = (Dimension) visited.first.next;
			this.builder = following != null ? following.getStory() : null;
		}
	}

	public XmlWriter(DataSource stream, Charsets encoding, boolean indentOutput)
	{
		this.buffer = new Buffer("");

		// UTF-7 preamble, written by hand because the encoding reports none.
		byte[] five = {43, 47, 118, 56, 45};

		// The hand-written bytes go straight to the stream, ahead of the wrapping output.
		if (encoding.info.codePage == 65000 && encoding.preamble().length == 0)
		{
			stream.write(five, 0, 5);
		}

		Marker marker = Registry.marker;
		OutputStream output = new FileOutput(stream);

		WriterContext context = new WriterContext();
		context.formatting = 0;
		context.indentChar = ' ';
		context.indentation = 2;
		context.encoding = encoding;
		byte[] preamble = encoding.preamble();

		// Any preamble the encoding reports is written once, before any XML.
		if (preamble.length > 0)
		{
			try
			{
				output.write(preamble);
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
		}

		// The flag and option values set here are passed to the sink created below.
		Factory factory = new Factory((byte) 0, 22);
		Options options = (Options) factory.options;
		options.setFlag(2048, false);
		options.setFlag(512, false);
		options.setFlag(1024, false);
		options.setFlag(4, true);
		options.setFlag(64, true);
		options.setFlag(32, false);
		options.setFlag(256, false);
		options.setFlag(128, true);
		options.setOption(1, new Flag(false));
		options.setOption(2, new Flag(true));

		try
		{
			CharsetEncoder encoder = encoding.encoder();
			// Text goes to the wrapped output through an OutputStreamWriter using the encoding's
			// own encoder.
			context.writer = factory.create(null, new OutputStreamWriter(output, encoder));
		}
		catch (WriterException e)
		{
			WriterContext.rethrow(e);
			throw null;
		}

		this.writer = context;
		this.builder = new StringBuilder(2048);

		// Indenting puts a Formatter between the context and the base sink and switches to tab
		// indentation, one per level.
		if (indentOutput)
		{
			if (1 != context.formatting)
			{
				// The Formatter is made once and keeps the original sink as its base writer.
				if (context.formatter == null)
				{
					Formatter created = new Formatter();
					created.level = 0;
					created.counters = new int[] { 0, 0, 0, 0 };
					created.indentText = "\t";
					created.newLine = "\r\n";
					created.pending = null;
					context.formatter = created;

					Sink sink = context.writer;
					created.baseWriter = sink;
					created.currentWriter = sink;
				}

				Formatter formatter = context.formatter;
				context.writer = formatter;
				if (formatter != null)
				{
					formatter.enabled = true;
				}

				context.formatting = 1;
			}
			// applySettings runs only when a setting actually changes.
			if (1 != context.indentation)
			{
				context.indentation = 1;
				context.applySettings();
			}
			if ('\t' != context.indentChar)
			{
				context.indentChar = '\t';
				context.applySettings();
			}
		}
	}

	/**
	 * Leaves every field null or zero, so methods that cast these fields need them assigned first.
	 */
	public XmlWriter()
	{
	}

	/**
	 * Ranges are decimal code points: 65–90 and 97–122 are ASCII letters and 95 is underscore; the
	 * colon (58) is not included.
	 */
	public static boolean isNameStartChar(int i)
	{
		return i >= 65 && i <= 90 || i == 95 || i >= 97 && i <= 122 ||
				i >= 192 && i <= 214 || i >= 216 && i <= 246 ||
				i >= 248 && i <= 767 || i >= 880 && i <= 893 ||
				i >= 895 && i <= 8191 || i >= 8204 && i <= 8205 ||
				i >= 8304 && i <= 8591 || i >= 11264 && i <= 12271 ||
				i >= 12289 && i <= 55295 || i >= 63744 && i <= 64975 ||
				i >= 65008 && i <= 65533 || i >= 65536 && i <= 983039;
	}

	/**
	 * isStartChar selects the stricter start rule; otherwise hyphen, period, digits 48–57, 183 and
	 * two combining ranges are also allowed.
	 */
	public static boolean isNameChar(int i, boolean isStartChar)
	{
		if (isStartChar)
		{
			return isNameStartChar(i);
		}
		return isNameStartChar(i) || i == 45 || i == 46 || i >= 48 && i <= 57 ||
				i == 183 || i >= 768 && i <= 879 ||
				i >= 8255 && i <= 8256;
	}

	/**
	 * Allows tab, LF and CR, but no other control below 32, no surrogate value in 55296–57343, and
	 * neither 65534 nor 65535.
	 */
	public static boolean isXmlChar(int i)
	{
		return i == 9 || i == 10 || i == 13 || i >= 32 && i <= 55295 ||
				i >= 57344 && i <= 65533 || i >= 65536 && i <= 1114111;
	}

	// Maps every name that is not a valid XML name to a unique valid one.
	public static Strings2 makeUniqueNames(Names names)
	{
		StringBuilder sb = new StringBuilder(1024);
		Iterator iterator = names.iterator();
		Strings2 result = null;

		nextName:
		while (iterator.hasNext())
		{
			String name = (String) iterator.next();
			boolean notEmpty = Strings.isNotEmpty(name);
			// Names that are non-empty and valid throughout reach the end of this scan and go on
			// to the next name; empty or null names are always mapped.
			if (notEmpty)
			{
				String text = name != null ? name : "";
				int index = 0;
				int codePoint = 0;
				boolean first = true;
				while (true)
				{
					boolean hasCurrent;
					if (index >= text.length())
					{
						hasCurrent = false;
					}
					else
					{
						codePoint = text.charAt(index);
						int nextIndex = index + 1;
						if (Strings.isHighSurrogate((char) codePoint) && nextIndex < text.length() && Strings.isLowSurrogate(text.charAt(nextIndex)))
						{
							codePoint = Strings.toCodePoint((char) codePoint, text.charAt(nextIndex));
							index += 2;
						}
						else
						{
							index = nextIndex;
						}
						hasCurrent = true;
					}
					if (!hasCurrent)
					{
						continue nextName;
					}
					if (index == 0)
					{
						throw new IllegalStateException("Enumerator has not been started.");
					}
					if (!isNameChar(codePoint, first))
					{
						break;
					}
					first = false;
				}
			}

			// The map is created only once some name needs one, so the method returns null when
			// every name is valid.
			if (result == null)
			{
				result = new Strings2(false);
			}
			sb.setLength(0);
			if (Strings.isNotEmpty(name))
			{
				// Each rejected code point becomes one underscore; "1a b" gives "_a_b", since a
				// leading digit fails the start rule.
				String replacement = Strings.repeat('_', 1);
				String text = name != null ? name : "";
				int index = 0;
				int codePoint = 0;
				boolean first = true;
				while (true)
				{
					boolean hasCurrent;
					if (index >= text.length())
					{
						hasCurrent = false;
					}
					else
					{
						codePoint = text.charAt(index);
						int nextIndex = index + 1;
						if (Strings.isHighSurrogate((char) codePoint) && nextIndex < text.length() && Strings.isLowSurrogate(text.charAt(nextIndex)))
						{
							codePoint = Strings.toCodePoint((char) codePoint, text.charAt(nextIndex));
							index += 2;
						}
						else
						{
							index = nextIndex;
						}
						hasCurrent = true;
					}
					if (!hasCurrent)
					{
						break;
					}
					if (index == 0)
					{
						throw new IllegalStateException("Enumerator has not been started.");
					}
					sb.append(isNameChar(codePoint, first) ? Strings.fromCodePoint(codePoint) : replacement);
					first = false;
				}
			}
			String candidate;
			String base = candidate = sb.toString();
			// When the cleaned name clashes with an input name or an earlier result key, the
			// counter is appended as base_1, base_2 and so on; after 999 tries the name is left
			// unmapped.
			for (int i = 1; i < 1000; i++)
			{
				if (!names.contains(candidate) && !result.containsKey(candidate))
				{
					result.add(candidate, true, name);
					break;
				}
				candidate = Strings.format("{0}_{1}", base, i);
			}
		}
		return result;
	}

	/**
	 * Places a layout node after the last one placed, creating or splitting containers as its
	 * level and type require. When the node changes the current story, pending indent and depth
	 * values are moved into the style properties.
	 */
	public void writeNode(Dimension node)
	{
		if (node.isIgnored())
		{
			node.isMerged();
		}

		// An active type-21537 node at the last node's level passes its paragraph style on before
		// being placed.
		if (node.getNodeType() == 21537 && node.format.isActive() && ((Dimension) this.buffer).getLevel() == node.getLevel())
		{
			Row row = (Row) node;
			row.getNodeType();
			this.applyParagraphStyle(row);
		}

		boolean ignored = node.isIgnored();
		if (ignored)
		{
			if (node.getNodeType() == 21537 && ((Dimension) this.buffer).getLevel() == node.getLevel())
			{
				Row row = (Row) node;
				row.getNodeType();
				if (!row.format.isActive() && !row.hasOwnFormat())
				{
					row.normalize();
					// With inactive builder options, the style is skipped when no later node
					// before the next container is both not ignored and not blank.
					if (!((Frame) this.builder).getOptions().isActive())
					{
						// Skip the paragraph style when nothing with content follows in this container.
						boolean hasContent = false;
						for (Dimension following = (Dimension) row.following; following != null && !Resolver2.isContainerType(following.getNodeType()) && !hasContent; following = (Dimension) following.following)
						{
							if (!following.isIgnored() && !following.isBlank())
							{
								hasContent = true;
							}
						}
						if (!hasContent)
						{
							return;
						}
					}
					this.applyParagraphStyle(row);
					return;
				}
			}
		}
		else
		{
			// Merged nodes are not inserted again but still become the last node below.
			if (!node.isMerged())
			{
				Frame story = (Frame) this.builder;
				Dimension previous = (Dimension) this.buffer;
				while (true)
				{
					// With no earlier node, the node is linked in at the start of the current
					// story.
					if (previous == null)
					{
						insertAfter(story, previous, node);
						break;
					}

					// A node with its own format on a new level gets a rebuilt format with flag 2
					// cleared.
					if (node.hasOwnFormat() && previous.getLevel() != node.getLevel())
					{
						RunFormat format = RunFormat.copyOf(node.format);
						format.ensureMutable();
						format.setFlag(2, false);
						node.setFormat(RunFormat.build(format));
						node.hasOwnFormat();
					}

					// Block nodes are placed only once the story ends right after the previous
					// node; otherwise the story is split or rotated, and the loop retries.
					if (!node.hasOwnFormat() && !WidgetUtils.isInlineType(node.getNodeType()))
					{
						Dimension last = story.last;
						if (last != null)
						{
							Dimension following = (Dimension) previous.next;
							if (last != following)
							{
								// When the following node and the one before it share this story,
								// the story is split at that point into a copy inserted after it.
								if (following != null && following.getStory() == story)
								{
									following.getStory();
									following.getAnchor();
									Dimension followingPrevious = (Dimension) following.previous;
									if (followingPrevious != null && story == followingPrevious.getStory())
									{
										// Split the story so that the following nodes move into a copy of it.
										if ((Dimension) ((Anchor) following.getAnchor()).owner != following)
										{
											following.getAnchor();
											following.getAnchor();
											following.detach();
											following.getLinks().setTarget(null);
										}
										// Anchors and nodes gathered from the following node's
										// predecessor are moved into the copy, and the copy's
										// first and last are set from the moved lists.
										Frame copy = (Frame) story.copy();
										((Inner) story.parent).insert(story, null, copy);
										((Dimension) following.previous).getAnchor();
										story.lastAnchor = (Anchor) following.getAnchor();
										ArrayList anchors = story.collectFrom((Anchor) ((Dimension) following.previous).getAnchor());
										int size = anchors.size();
										int index = 0;
										while (index < size)
										{
											Object item = anchors.get(index);
											index++;
											((Widget) item).moveTo(copy);
										}
										copy.firstAnchor = (Anchor) anchors.get(0);
										copy.lastAnchor = (Anchor) androidx.constraintlayout.motion.utils.a_2.e(1, anchors);
										((Anchor) following.getAnchor()).previous = null;
										((Anchor) ((Dimension) following.previous).getAnchor()).next = null;
										story.last = following;
										ArrayList nodes = story.collectFrom((Dimension) following.previous);
										int nodeCount = nodes.size();
										int nodeIndex = 0;
										while (nodeIndex < nodeCount)
										{
											Object item = nodes.get(nodeIndex);
											nodeIndex++;
											((Widget) item).moveTo(copy);
										}
										copy.first = (Dimension) nodes.get(0);
										copy.last = (Dimension) androidx.constraintlayout.motion.utils.a_2.e(1, nodes);
									}
									// After the split the story is re-nested to the node's level
									// before the next pass.
									if (story.getLevel() != node.getLevel())
									{
										story = rotateStep(story, node.getLevel(), false);
									}
									continue;
								}

								if (following != null)
								{
									following.getStory();
								}

								// With no following node, the story is re-nested using its outer
								// node.
								if (following == null)
								{
									story = rotateStep(story, node.getLevel(), true);
									continue;
								}

								// An inline follower at the same level gives its own story;
								// otherwise its story is re-nested to the node's level.
								if (WidgetUtils.isInlineType(following.getNodeType()))
								{
									if (following.getLevel() == node.getLevel())
									{
										following.getStory();
									}

									if (following.getLevel() == node.getLevel())
									{
										story = following.getStory();
										continue;
									}
									story = rotateStep(following.getStory(), node.getLevel(), false);
									continue;
								}

								following.getNodeType();
								story = rotateStep(following.getStory(), node.getLevel(), false);
								continue;
							}
						}

						// Container splitting runs after linking, and again for a linked
						// non-inline next node, so both begin their own containers.
						insertAfter(story, previous, node);
						fixupPosition(story, node);

						if (node.isLinked())
						{
							Dimension next = (Dimension) node.next;
							if (next != null && !WidgetUtils.isInlineType(next.getNodeType()))
							{
								fixupPosition(((Dimension) node.next).getStory(), (Dimension) node.next);
							}
						}

						if (WidgetUtils.isInlineType(node.getNodeType()))
						{
							break;
						}

						Row row = (Row) node;
						if (WidgetUtils.isStyledType(node.getNodeType()))
						{
							node.getStory().setProperties(row.style);
						}

						// Non-body nodes copy cell, row and table properties onto the containers
						// above the story; body nodes only set owner properties when defined by a
						// BlockNode.
						if (!Resolver2.isBodyType(node.getNodeType()))
						{
							this.newlinePending = false;

							Paragraph paragraph = row.paragraph;
							Page page = paragraph.getPage();
							boolean fixedLayout;
							// When the page exists, its document settings decide whether stored
							// values or computeLayout values are used.
							if (page != null)
							{
								fixedLayout = LayoutRules.isFixedLayout(page.getDocument().getSettings());
							}
							else
							{
								// A paragraph on no page has no laid-out grid, so the table keeps
								// the one it was given.
								fixedLayout = true;
							}

							if (Resolver2.isCellType(row.getNodeType()) && !WidgetUtils.isRowType(row.getNodeType()))
							{
								LayoutNode2 cell = (LayoutNode2) row.getStory().parent;
								CellProps props = (CellProps) row.properties;
								cell.setProperties(props == null ? CellProps.create(null) : props);
								Line line = paragraph.getLine();
								int span = line.properties.getSpan();
								// In non-fixed layout the cell start comes from the line's cached
								// span, raised to at least 1; the end always uses the stored span.
								if (!fixedLayout)
								{
									cell.startCoord = Math.max(computeLayout(line).values[0], 1);
								}
								else
								{
									cell.startCoord = span;
								}

								cell.endCoord = span;
							}

							if (WidgetUtils.isRowType(row.getNodeType()))
							{
								RowNode rowNode = (RowNode) ((Inner) row.getStory().parent).parent;
								rowNode.setProperties((RowProps) row.properties);

								Block block = paragraph.getBlock();
								// Fixed layout takes the block's stored skips; otherwise the
								// cached pair is used, with index 0 before and 1 after.
								if (fixedLayout)
								{
									rowNode.skipBefore = block.info.getSkipBefore();
									rowNode.skipAfter = block.info.getSkipAfter();
								}
								else
								{
									int[] values = computeLayout(block).values;
									rowNode.skipBefore = values[0];
									rowNode.skipAfter = values[1];
								}
							}

							if (Resolver2.getRank(node.getNodeType()) >= Resolver2.getRank(16475))
							{
								LayoutState state = (LayoutState) ((Inner) ((Inner) node.getStory().parent).parent).parent;
								state.setProperties((TableProps) row.tableProperties);

								// Fixed layout leaves the table with an empty width array.
								if (fixedLayout)
								{
									state.columnWidths = new int[0];
									break;
								}

								int[] values = computeLayout(page).values;
								int length = values.length;
								state.columnWidths = new int[length];
								// Cached grid widths are scaled by 50; values {10, 20} become
								// {500, 1000}.
								for (int i = 0; i < length; i++)
								{
									state.columnWidths[i] = values[i] * 50;
								}
							}
							break;
						}

						Node definition = node.getDefinition();
						if (definition instanceof BlockNode)
						{
							node.getStory().getOwner().setProperties((LayoutConfig) row.properties);
						}
						break;
					}

					// Inline nodes and nodes with their own format take the story's level instead
					// of moving the story.
					int level = story.getLevel();
					if (level != node.getLevel())
					{
						node.setLevel(level);
					}
					insertAfter(story, previous, node);
					break;
				}
			}

			this.buffer = node;
			// Pending values are kept as long as nodes stay in one story, and are written only
			// when the story changes.
			if ((Frame) this.builder != node.getStory())
			{
				Frame newStory = node.getStory();

				// The pending indent goes onto the old story's style and the pending depth onto
				// the new story's; both are then reset to -1.
				if (indent != -1)
				{
					StyleProps style = StyleProps.copyOf((StyleProps) ((Frame) this.builder).style);
					int indentValue = indent;
					style.ensureMutable();
					style.indentCount = indentValue;
					((Frame) this.builder).setProperties(StyleProps.build(style));
				}

				if (this.depth != -1)
				{
					StyleProps style = StyleProps.copyOf((StyleProps) newStory.style);
					int depthValue = this.depth;
					style.ensureMutable();
					style.depthCount = depthValue;
					newStory.setProperties(StyleProps.build(style));
				}

				this.builder = newStory;
				this.depth = -1;
				indent = -1;
			}
		}
	}

	/**
	 * Copies paragraph style from the row onto the current story's style, or, for list-like modes,
	 * only records the level as pending indent and depth.
	 */
	public void applyParagraphStyle(Row row)
	{
		if (row.isBlank())
		{
			return;
		}

		StyleProps source = row.style;
		boolean optionsActive = ((Frame) this.builder).getOptions().isActive();
		boolean partialCopy;
		// Mode 1 with active builder options copies the style but leaves out the keep-together,
		// page-break and flag-8 settings.
		if (optionsActive && source.mode == 1)
		{
			partialCopy = true;
		}
		else
		{
			partialCopy = false;
		}

		// Indent is kept from an earlier row when already set, while depth always takes the latest
		// level.
		if (source.mode != 0 && !partialCopy)
		{
			if (indent == -1)
			{
				indent = source.level;
			}
			depth = source.level;
			return;
		}

		// A copy of the story's style is made mutable before each change and rebuilt at the end,
		// so the original properties object is not changed.
		StyleProps style = StyleProps.copyOf((StyleProps) ((Frame) this.builder).style);
		int alignment = source.alignment;
		style.ensureMutable();
		style.alignment = alignment;
		boolean flag131072 = (source.flags & 0x20000) != 0;
		style.ensureMutable();
		style.setFlag(131072, flag131072);
		int spaceBefore = source.spaceBefore;
		style.ensureMutable();
		style.spaceBefore = spaceBefore;
		int spaceAfter = source.spaceAfter;
		style.ensureMutable();
		style.spaceAfter = spaceAfter;
		int leftIndent = source.leftIndent;
		style.ensureMutable();
		style.leftIndent = leftIndent;
		boolean keepWithNext = source.isKeepWithNext();
		style.ensureMutable();
		style.setFlag(65536, keepWithNext);
		int rightIndent = source.rightIndent;
		style.ensureMutable();
		style.rightIndent = rightIndent;
		boolean flag262144 = (source.flags & 0x40000) != 0;
		style.ensureMutable();
		style.setFlag(262144, flag262144);
		int firstLineIndent = source.firstLineIndent;
		style.ensureMutable();
		style.firstLineIndent = firstLineIndent;
		StyleBorders borders = source.getBorders();
		style.ensureMutable();
		style.borders = borders;

		if (!partialCopy)
		{
			boolean flag8 = (source.flags & 8) != 0;
			style.ensureMutable();
			style.setFlag(8, flag8);
			boolean keepTogether = source.isKeepTogether();
			style.ensureMutable();
			style.setFlag(4, keepTogether);
			boolean pageBreakBefore = source.isPageBreakBefore();
			style.ensureMutable();
			style.setFlag(32, pageBreakBefore);
		}

		int level = source.level;
		style.ensureMutable();
		// The override is -1 when the source level equals the style's level, marking no override.
		style.levelOverride = level == style.level ? -1 : level;
		int outlineLevel = source.outlineLevel;
		style.ensureMutable();
		style.outlineLevel = outlineLevel;
		StyleTabs tabs = source.getTabs();
		style.ensureMutable();
		style.tabs = tabs;
		StyleFrame frame = source.getFrame();
		style.ensureMutable();
		style.frame = frame;
		// Direct style copying clears both pending values, so no stale indent or depth is written
		// when the story changes.
		depth = -1;
		indent = -1;
		((Frame) this.builder).setProperties(StyleProps.build(style));
	}

	/**
	 * The comment text is passed on without character filtering.
	 */
	public void writeComment(String text)
	{
		try
		{
			((WriterContext) this.writer).writer.writeComment(text);
		}
		catch (WriterException e)
		{
			WriterContext.rethrow(e);
		}
	}

	public void writeProcessingInstruction(String target, String data)
	{
		WriterContext context = (WriterContext) this.writer;
		try
		{
			context.writer.writeProcessingInstruction(target, data);
			return;
		}
		catch (WriterException e)
		{
			WriterContext.rethrow(e);
			throw null;
		}
	}

	// Computes and caches the grid positions of the page that holds the element.
	public CellPole computeLayout(LayoutElement element)
	{
		// Kind 5 marks a page; any other element is resolved to its nearest kind-5 ancestor.
		Page page = (Page) (element.getKind() == 5 ? element : (Page) element.getAncestor(5));
		// A page is laid out once; later calls for it or its blocks and lines are answered from
		// the cache.
		if (!((HashMap) this.writer).containsKey(page))
		{
			boolean notPending = !newlinePending;
			// The grid builder is told whether no newline is pending.
			GridBuilder grid = new GridBuilder(page, notPending);
			for (Block thisBlock = (Block) page.getFirstChild(); thisBlock != null; thisBlock = (Block) thisBlock.getNextSibling())
			{
				grid.addBlock(thisBlock);
				HashMap blockMap = (HashMap) this.writer;
				int[] blockValues = { grid.skipBefore, grid.skipAfter };
				CellPole blockPole = new CellPole();
				blockPole.values = blockValues;
				MapUtil.put(blockMap, thisBlock, blockPole);

				for (BlockItem thisLine = (Line) thisBlock.getFirstChild(); thisLine != null; thisLine = (Line) thisLine.getNextSibling())
				{
					HashMap lineMap = (HashMap) this.writer;
					// Spans are taken in document order, one per line after its block has been
					// added, so the order of these calls decides each line's value.
					int[] lineValues = { grid.takeSpan() };
					CellPole linePole = new CellPole();
					linePole.values = lineValues;
					MapUtil.put(lineMap, thisLine, linePole);
				}
			}

			HashMap pageMap = (HashMap) this.writer;
			// The page entry holds the column widths left in the grid after all blocks.
			int[] widths = (int[]) grid.columnWidths;
			CellPole pagePole = new CellPole();
			pagePole.values = widths;
			MapUtil.put(pageMap, page, pagePole);
		}

		// The element's own entry is returned: two skips for a block, one span for a line, or
		// widths for a page.
		return (CellPole) MapLookup.get((HashMap) this.writer, element);
	}
}
