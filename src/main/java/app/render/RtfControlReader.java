/*
 * Reads tokens for the current destination, selected each time by
 * getDocState().destination.offset: onGroupStart acts on a token's name and parameter, onGroupEnd
 * on its collected text or binary data, createChild picks the handler for a nested destination,
 * and onLookahead and reset set up and finish destination state. The instance fields carry state
 * between these calls. For XML markup, onLookahead clears uri, fieldRegistry and the attribute
 * parts. onGroupStart fills uri and namespace, and onGroupEnd builds the element and its name and
 * value. reset then stores each attribute in the fieldRegistry taken from the last element built.
 * Control words that no destination handler accepts fall through to a field-keyword switch that
 * edits the content stack.
 */
package app.render;

import pdf.ArrayUtil;
import util.ByteArraySource;
import util.CompoundStorageReader;
import pdf.ControlWordTable;
import util.NumberParser;
import util.PropertyReader;
import util.RecordReader;
import util.StorageEntry;
import util.StorageReader;
import pdf.Strings;

public abstract class RtfControlReader extends RtfHandler {
	/**
	 * Passed to Strings.split as the separator set in the default branch of onGroupEnd.
	 */
	public static final char[] EMPTY_CHARS = new char[0];
	/**
	 * Its lookup indexes select the cases of the two inner switches in onGroupStart, for
	 * destinations 59 and 123.
	 */
	public static final ControlWordTable CONTROL_WORDS = new ControlWordTable(new String[] { "", "", "", "", "", "", "", "",
			"", "", "" });

	/**
	 * Set by onLookahead for destination 60 and named by onGroupEnd for that destination.
	 */
	public PartElement part;
	/**
	 * Created and opened by onLookahead for destination 59; onGroupStart sets its index and offset
	 * and onGroupEnd sets its name.
	 */
	public DocumentElement element;
	/**
	 * The pieces of one pending XML attribute, cleared in onLookahead for destination 127 and
	 * turned into an XmlAttribute by reset.
	 */
	public String namespace;
	public String name;
	public String uri;
	public String value;
	public final HandlerSet handlers;
	public final ControlDispatcher fieldTracker;
	/**
	 * Attribute scope of the most recent XmlElementNode; null drops attributes in reset.
	 */
	public FieldRegistry fieldRegistry;
	/**
	 * Last picture shape created by createChild; destination 103 reuses it when nested in 89 or
	 * 90.
	 */
	public Shape currentNode;

	public RtfControlReader(ParserContext context) {
		super(context, 0);
		final HandlerSet handlers = new HandlerSet(0);
		final RtfControlHandler2 appFieldHandler = new RtfControlHandler2(context, 1);
		// Turns on change tracking in the shared document settings as soon as this reader is
		// built.
		context.source.settings.trackChanges = true;
		handlers.controlHandler2 = appFieldHandler;
		handlers.sectionHandler = new SectionPropertyHandler(context, 1);
		final ParagraphPropertiesDestination h = new ParagraphPropertiesDestination(context, 1);
		h.tabFrame = new TabFrame();
		handlers.paragraphHandler = h;
		handlers.controlWordHandler = new RtfControlWordHandler(context, 1);
		handlers.cellHandler = new CellControlHandler(context);
		handlers.tableControl = new RtfTableControl(context);
		handlers.listHandler = new ListHandler(context, 1);
		// The paragraph handler starts as the current handler, so it gets the first chance at
		// tokens in onGroupStart's default branch.
		handlers.current = h;
		this.handlers = handlers;
		final ControlDispatcher fieldTracker = new ControlDispatcher();
		fieldTracker.parser = context;
		this.fieldTracker = fieldTracker;
	}

	@Override
	public void onGroupStart(RtfToken token) {
		switch (getDocState().destination.offset) {
		case 59: {
			switch (CONTROL_WORDS.lookup(token.getName())) {
			case 9:
				element.setIndex(token.getParam());
				return;

			case 10:
				// The parameter is stored minus one, e.g. a parameter of 5 gives an offset of 4.
				element.setOffset(-1 + token.getParam());
				return;

			default:
				return;
			}
		}

		case 60:
			return;

		case 123: {
			switch (CONTROL_WORDS.lookup(token.getName())) {
			case 0: {
				// A parameter with no registry entry yields an empty uri rather than null, because
				// onGroupEnd for destination 125 passes uri to checkArg.
				final String found = (String) context.fieldRegistryLookup.get(token.getParam());
				this.uri = found != null ? found : "";
				return;
			}

			case 7:
				// Pushes destination 126, which onGroupEnd and createChild both treat as a group
				// this reader absorbs.
				context.pageSource.push(new TypedOffset("", 126));
				return;

			case 8:
				// Pushes destination 125, whose text onGroupEnd turns into an XmlElementNode when
				// the parent destination is 123.
				context.pageSource.push(new TypedOffset("\\factoidname", 125));
				return;

			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				return;

			case 6:
				// This keyword is rejected outright, which ends the parse of the group instead of
				// skipping it.
				throw new IllegalStateException("Don't know how to handle \\xmlattr.");

			default:
				token.getName();
				return;
			}
		}

		case 127: {
			// Only the namespace keyword is acted on; its parameter resolves through the same
			// registry with the same empty-string fallback.
			if (!"\\xmlattrns".equals(token.getName()))
				return;

			final int ns = token.getParam();
			final String v = (String) context.fieldRegistryLookup.get(ns);
			namespace = v != null ? v : "";
		}
			return;

		default: {
			// Offers the token to each handler in a fixed order and stops at the first that
			// reports it handled; the current handler always goes first, and the controlHandler2
			// goes last.
			final HandlerSet handlers = this.handlers;
			final RtfHandler current = (RtfHandler) handlers.current;
			final RtfControlWordHandler controlWordHandler = (RtfControlWordHandler) handlers.controlWordHandler;
			// a disabled handler other than the control word handler skips straight to the field keywords
			if (!(current.disabled && current != controlWordHandler)) {
				if (current.dispatch(token)) {
					return;
				}
				if (handlers.tryHandle((ParagraphPropertiesDestination) handlers.paragraphHandler, token)) {
					return;
				}
				if (handlers.tryHandle(controlWordHandler, token)) {
					return;
				}
				if (handlers.tryHandle((RtfTableControl) handlers.tableControl, token)) {
					return;
				}
				if (handlers.tryHandle((CellControlHandler) handlers.cellHandler, token)) {
					return;
				}
				if (handlers.tryHandle((ListHandler) handlers.listHandler, token)) {
					return;
				}
				if (handlers.tryHandle((SectionPropertyHandler) handlers.sectionHandler, token)) {
					return;
				}
				if (handlers.tryHandle((RtfControlHandler2) handlers.controlHandler2, token)) {
					return;
				}
			}

			// Reached when no handler accepted the token, or when the current handler is disabled;
			// the keyword index selects a content-stack edit.
			final ControlDispatcher dispatcher = this.fieldTracker;
			final String keyword = token.getName();
			final int index = ControlDispatcher.keywords.lookup(keyword);
			final ParserContext parser = dispatcher.parser;
			switch (index) {
			case 0:
				parser.contentStack.closeSection(false);
				return;

			case 1:
			case 2:
			case 3:
				parser.contentStack.closeGroup();
				return;

			case 4: {
				// The field is nested when the field state depth exceeds 1; only an outer field
				// may close a type-8 top whose first child is type 7, or store a recomputed depth
				// for a type-5 top.
				final boolean nested = parser.fieldState.depth > 1;
				final ContentStack contentStack = parser.contentStack;
				if (!nested) {
					if (contentStack.top().getType() == 8) {
						if (contentStack.top().firstChild().getType() == 7) {
							contentStack.closeField();
						}
					} else if (contentStack.top().getType() == 5) {
						final FieldStack.Frame frame = contentStack.context.fieldState;
						final int depth = frame.computeDepth();
						if (depth > 0) {
							// The recomputed depth is stored only when positive, so a 0 leaves the
							// previous depth in place.
							frame.depth = depth;
						}
					}
				}
				// Runs for nested and outer fields alike, after any closing or depth update above.
				contentStack.endFieldInstruction();
				return;
			}

			case 5: {
				((DrawState) parser.fieldState.state).locked = true;
				final ContentStack contentStack = parser.contentStack;
				// The instruction is ended before the top is read, so the child count taken below
				// is that of whatever node is on top afterwards.
				contentStack.endFieldInstruction();
				final ContentNode top = contentStack.top();
				final ContainerNode box1 = top instanceof ContainerNode ? (ContainerNode) top : null;
				if (box1 != null) {
					final int n = box1.getCount();
					((DrawState) parser.fieldState.state).count = n;
				}
				return;
			}

			case 6:
			case 7: {
				// Property 130 of the page source root decides whether property 4520 is set on the
				// field's draw state.
				final boolean autoUpdateFields = ((BooleanProperty) parser.pageSource.getRoot().getProperties()
						.getProperty(130)).getValue();
				final FieldStack.Frame fieldState = parser.fieldState;
				if (autoUpdateFields) {
					((DrawState) fieldState.state).properties.set(4520, Boolean.TRUE);
				}
				final ContentStack contentStack = parser.contentStack;
				final ContainerNode box;
				// The type-6 container is taken from the top itself or else from its nearest
				// type-6 ancestor; if neither exists, the frame is left unchanged.
				if (contentStack.top().getType() == 6) {
					box = (ContainerNode) contentStack.top();
				} else {
					box = (ContainerNode) contentStack.top().findAncestor(6);
				}
				if (box != null) {
					final FrameNode frame = (FrameNode) box.getChild();
					((DrawState) fieldState.state).frame = frame;
				}
				final DrawState drawState = (DrawState) fieldState.state;
				drawState.active = true;
				// A deferred draw state ends the field result through the deferred path instead of
				// the immediate one.
				if (drawState.deferred) {
					contentStack.endFieldResultDeferred();
					return;
				}
				contentStack.endFieldResult();
				return;
			}

			case 8: {
				// The token parameter indexes the parser's fieldNames list to name the new field
				// node.
				final String fieldName = (String) parser.fieldNames.get(token.getParam());
				final NamedField fs = new NamedField(parser.source, fieldName);
				parser.contentStack.add(fs);
				return;
			}

			case 9:
				// Each of the keywords from here on inserts a field of a fixed type with a fixed
				// field code; the date keyword with a format adds that format as a \@ switch.
				parser.contentStack.insertField(33, "PAGE");
				return;

			case 10:
				parser.contentStack.insertField(31, "date");
				return;

			case 11:
				parser.contentStack.insertField(31, "");
				return;

			case 12:
				parser.contentStack.insertField(31, "date \\@ \"ddd, MMM d, yyyy\"");
				return;

			case 13:
				parser.contentStack.insertField(32, "time");
				return;

			default:
				// Keywords outside the dispatcher table go to handleUnknown.
				handleUnknown(token);
				return;
			}
		}
		}
	}

	@Override
	public void onGroupEnd(RtfToken token) {
		switch (getDocState().destination.offset) {
		case 59: {
			// The collected text names the element opened by onLookahead for this destination,
			// after checkArg has checked it.
			final String value = token.text.toString();

			ArrayUtil.checkArg(value, "name");

			element.name = value;
		}
			return;

		case 60: {
			final String value = token.text.toString();

			ArrayUtil.checkArg(value, "name");

			part.name = value;
		}
			return;

		case 73:
			context.leadingText = token.text.toString();
			return;

		case 74:
			context.trailingText = token.text.toString();
			return;

		case 77: {
			// A parse result of Integer.MIN_VALUE adds nothing; any other number becomes an
			// ObjectReference on the content stack.
			final int n = NumberParser.parse(token.text.toString());
			if (n != Integer.MIN_VALUE) {
				final ContentStack z = context.contentStack;
				z.add(new ObjectReference(context.source, n));
			}
			return;
		}

		case 78: {
			final int n = NumberParser.parse(token.text.toString());
			if (n != Integer.MIN_VALUE) {
				final ContentStack z = context.contentStack;
				final ImageReference imageData = new ImageReference(context.source, n);
				// Outside a shape the reference is added as content; inside one, it is attached to
				// the image under the top container's frame, and that chain is cast without
				// checks.
				if (!z.isInShape()) {
					z.add(imageData);
				} else {
					final ImageNode image = (ImageNode) ((FrameNode) ((ContainerNode) z.top()).getChild()).getChild();
					image.setImageData(imageData);
				}
			}
			return;
		}

		case 100:
			return;

		case 256: {
			final byte[] imageBytes = token.getData();
			// Empty binary data produces no import.
			if (imageBytes.length == 0) {
				return;
			}
			final Document source = context.source;
			// static reads that trigger class initialization
			final ImportSettings initialSettings = ImportDefaults.settings;
			final Object readerDefaults = CompoundStorageReader.DEFAULTS;
			// Opens the bytes as compound storage, descends two child levels by fixed entry names
			// and runs an EmbeddedImporter on that entry into the current document with the
			// ImportDefaults settings.
			final ByteArraySource bytes = new ByteArraySource(imageBytes, true);
			final StorageReader reader = new CompoundStorageReader(bytes);
			final StorageEntry entry = reader.child(reader.child(null, EntryName.of(0, false)),
					EntryName.of(10, false));
			final ImportState state = new ImportState();
			final ImportLog log = new ImportLog();
			final ImportMapping mapping = ImportDefaults.mapping;
			final ImportFilter filter = ImportDefaults.filter;
			final ImportOptions options = ImportDefaults.options;
			final ImportSettings settings = ImportDefaults.settings;
			final EmbeddedImporter importer = new EmbeddedImporter(reader, entry, source, state, log, options,
					settings, mapping, filter);
			importer.root = entry;
			ImportRunner.run(importer);
			return;
		}

		case 258: {
			final byte[] imageBytes = token.getData();
			final ConverterConfig converterConfig = context.source.converterConfig;
			final ControlWordTable keys = ConverterHelper.KEYS;
			// The raw bytes are kept on the converter config before any parsing, so they stay
			// there even when the header check below returns early.
			converterConfig.rawData = imageBytes;
			final ByteArraySource bytes = new ByteArraySource(imageBytes, true);
			// Record layout as read: an int that is ignored, an int that must be 2, a
			// length-prefixed block that is skipped, a short, then a length-prefixed payload for
			// the PropertyReader, and two more ints only when 8 bytes remain.
			final RecordReader reader = new RecordReader(bytes, 1);
			reader.readInt();
			if (reader.readInt() != 2) {
				return;
			}
			reader.readBytes(reader.readInt());
			reader.readShort();
			final byte[] payload = reader.readBytes(reader.readInt());
			final ByteArraySource payloadBytes = new ByteArraySource(payload, true);
			final PropertyReader properties = new PropertyReader(payloadBytes);
			if (Strings.canRead(reader, 8)) {
				reader.readInt();
				reader.readInt();
			}
			ConverterHelper.setImageData(properties, converterConfig);
			return;
		}

		case 125:
			// The element is built only when the parent destination is 123; its uri comes from
			// onGroupStart, and its attributes become the fieldRegistry that reset fills.
			if (getDocState().parent.destination.offset == 123) {
				final XmlElementNode xmlElement = new XmlElementNode(context.source);
				final String elementName = token.text.toString();
				ArrayUtil.checkArg(elementName, "Element");
				xmlElement.element = elementName;
				final String uri = this.uri;
				ArrayUtil.checkArg(uri, "Uri");
				xmlElement.uri = uri;
				fieldRegistry = xmlElement.attributes;
				context.contentStack.add(xmlElement);
			}
			return;

		case 126:
			return;

		case 128: {
			// Name and value of the attribute are held until reset for destination 127 combines
			// them.
			name = token.text.toString();
		}
			return;

		case 129:
			value = token.text.toString();
			return;

		default: {
			final String key = token.text.toString();
			// Text pieces alternate with the single characters between them: for pieces "ab" and
			// "c" of a four-character text, "ab" is added, offset moves to 2, the character at 2
			// becomes a SpecialChar, offset goes to 3, then "c" is added and offset 4 equals the
			// length, so the loop adds nothing more.
			final String[] lines = Strings.split(key, EMPTY_CHARS);
			int offset = 0;
			for (final var line : lines) {
				if (!"".equals(line)) {
					context.contentStack.addText(line);
					offset += line.length();
				}
				if (key.length() > offset) {
					char ch = key.charAt(offset++);
					// Character 5 is dropped except in destination 72, where it is kept as a
					// SpecialChar with the current run's style.
					if (ch != 5 || getDocState().destination.offset == 72) {
						final ContentStack contentStack = context.contentStack;
						contentStack.add(new SpecialChar(contentStack.context.source, ch,
								contentStack.currentRun().getStyle()));
					}
				}
			}
			return;
		}
		}
	}

	@Override
	public final boolean isSubHandler() {
		return true;
	}

	@Override
	public RtfHandler createChild(TypedOffset activeState) {
		// Returns null for an offset this reader does not know, and returns this reader itself for
		// the destinations it handles through its own event methods.
		switch (activeState.offset) {
		case 0:
			return new DefaultDestination(context);

		case 40:
			final ObjectDestination e = new ObjectDestination(context);
			// Starts the object destination with no result and nothing pending.
			e.result = null;
			e.pending = false;
			return e;

		case 43:
			return new FormFieldDestination(context, 0);

		case 80:
			// A text run just before the footnote that starts with character 2 is removed and
			// marks the footnote as auto-numbered.
			boolean b2 = consumeChar((char) 2);
			final var ref = new FootnoteDestination(context);
			ref.autoNumbered = b2;
			return ref;

		case 103: {
			// Outside destinations 89 and 90 a new kind-75 picture shape in mode 0 is opened;
			// inside them the handler gets the shape set earlier in currentNode.
			if (getDocState().destination.offset != 89 && getDocState().destination.offset != 90) {
				(this.currentNode = new PictureShape(context.source, (byte) 1)).setKind(75);
				this.currentNode.setMode(0);
				final var node = this.currentNode;
				context.contentStack.openNode(node);
			}
			// triggers static initialization
			Object o = PictureHandler.DEFAULT_ARGS;
			final var currentNode2 = this.currentNode;
			return new PictureHandler(context, currentNode2, true);
		}

		case 106:
			return new InfoDestination(context);

		case 118:
			return new ShapeDestination(context, 0);

		case 89: {
			this.currentNode = new PictureShape(context.source, (byte) 1);
			// Under destination 105 the shape becomes the document's primary node without being
			// opened on the content stack; reset for 105 later moves its mode from 0 to 3.
			if (getDocState().destination.offset != 105) {
				return pushNode(this.currentNode);
			}
			context.source.primaryNode = this.currentNode;
			Object o14 = ShapeControlHandler.KEYWORDS;
			final var currentNode14 = this.currentNode;
			return new ShapeControlHandler(context, currentNode14, true);
		}

		case 90:
			return pushNode(new GroupShape(context.source, (byte) 1));

		case 101: {
			final var node = this.currentNode = new PictureShape(context.source, (byte) 1);
			context.contentStack.openNode(node);
			Object o2 = RtfShapeHandler.drawingKeywords;
			final var currentNode3 = this.currentNode;
			final RtfShapeHandler z3 = new RtfShapeHandler(context);
			z3.state = currentNode3;
			return z3;
		}

		case 138:
		case 139:
			return new MathTokenHandler(context);

		case 52:
		case 53:
		case 54:
			return new EditableRangeHandler(context);

		case 55:
		case 56:
		case 57:
		case 58:
			return new FontTableDestination(context);

		case 72:
			// Removes a text run of character 5 just before the annotation; its result is ignored.
			consumeChar((char) 5);
			return new AnnotationHandler(context);

		case 130:
			return new DrawingDestination(context, false);

		case 131:
			return new DrawingDestination(context, true);

		case 132:
			return new RevisionDestination(context);

		case 232:
		case 233:
		case 234:
		case 235:
			return new StyleDestination(context, 0);

		case 236: {
			final MailMergeDocumentHandler theme = new MailMergeDocumentHandler((ParserContext) context);
			// The mail merge handler works on the document's shared mail merge settings.
			theme.state = context.source.settings.mailMerge;
			return theme;
		}

		case 257:
			return new DataDestination(context);

		case 59:
		case 60:
		case 73:
		case 74:
		case 77:
		case 78:
		case 87:
		case 100:
		case 123:
		case 124:
		case 125:
		case 126:
		case 127:
		case 128:
		case 129:
		case 256:
		case 258:
			return this;

		default:
			return null;
		}
	}

	@Override
	public void onLookahead(RtfToken token) {
		switch (getDocState().destination.offset) {
		case 0:
			// Leaving destination 0 pops one entry from the parser's state stack.
			parser.stateStack.pop();
			return;

		case 127:
			namespace = "";
			// Clearing all three parts keeps a previous attribute's values from reaching the next
			// XmlAttribute in reset.
			name = "";
			value = "";
			return;

		case 123:
			uri = "";
			// Clearing the registry means attributes read before the element is built are dropped
			// in reset.
			fieldRegistry = null;
			return;

		case 124:
			final ContentStack contentStack = context.contentStack;
			// The top node is closed only when NodeChecks reports it removable.
			if (NodeChecks.isRemovable(contentStack.top())) {
				contentStack.closeNode();
			}
			return;

		case 59:
			final ParserContext context1 = (ParserContext) context;
			// The new element is both remembered for onGroupStart and onGroupEnd and opened on the
			// content stack.
			final var element1 = element = new DocumentElement(context.source);
			context1.contentStack.openElement(element1);
			return;

		case 60:
			final ParserContext context2 = (ParserContext) context;
			final var part2 = part = new PartElement(context.source);
			context2.contentStack.openElement(part2);
			return;
		}
	}

	public final boolean consumeChar(char expected) {
		// Looks only at the last child of the top node, and removes it only when it is a type-26
		// text run whose first character matches.
		final ContentNode last = context.contentStack.top().lastChild;
		TextRun ch = last instanceof TextRun ? (TextRun) last : null;
		if (ch != null && ch.getType() == 26 && ch.getText().charAt(0) == expected) {
			ch.remove();
			return true;
		}
		return false;
	}

	public final ShapeControlHandler pushNode(Shape currentNode) {
		final ParserContext context1 = (ParserContext) context;
		context1.contentStack.openNode(currentNode);
		// Properties 912 and 914 are zeroed only on a shape that already has properties.
		if (currentNode.hasProperties()) {
			currentNode.properties.set(912, 0);
			currentNode.properties.set(914, 0);
		}
		return new ShapeControlHandler(context1, currentNode, true);
	}

	@Override
	public void reset() {
		switch (getDocState().destination.offset) {
		case 105:
			if (context.source.primaryNode.getMode() == 0) {
				context.source.primaryNode.setMode(3);
			}
			return;

		case 127:
			// An attribute named "placeholder" is never stored.
			if ("placeholder".equals(name)) {
				return;
			}
			final var scope = fieldRegistry;
			if (scope != null) {
				final XmlAttribute attribute = new XmlAttribute(name, namespace, value);
				final String key = attribute.attrName;
				// Attributes are defined under their attrName, so a repeated name goes to the same
				// key of the current element's registry.
				scope.entries.defineVariable(key, attribute);
			}
			return;
		}
	}
}
