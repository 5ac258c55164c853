package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class OdfExporter implements support.PenHandler,
        NameProvider, StreamProvider, support.PathSink, ProgressHandler, FrameHandler, OwnerProvider {
	public int kind;
	public Object target;

	public OdfExporter(int kind, boolean flag) {
		this.kind = kind;
	}

	public static HeaderFooter findHeaderFooter(SectionLayout layout, int storyType, boolean create) {
		SectionLayout current = layout;
		HeaderFooter headerFooter = null;

		while ((current != null) && (headerFooter == null)) {
			if (((SectionNode) current.node).section.getHeadersFooters() != null) {
				headerFooter = ((SectionNode) current.node).section.getHeadersFooters().getOrCreateStyle(null, storyType, create);
			}
			current = (SectionLayout) current.parent;
		}

		return headerFooter;
	}

	public static String getElementName(LayoutElement element) {
		String name;
		switch (element.getKind()) {
		case 1:
			name = "page";
			break;
		case 8:
			name = "row";
			break;
		case 64:
			name = element instanceof ShapeElement ? "shape" : null;
			break;
		case 1024:
			if (((HeaderFooter) ((HeaderFooterElement) element).getHeaderFooter()).isHeader()) {
				name = "header";
			} else {
				name = "footer";
			}
			break;
		default:
			name = null;
		}

		return name;
	}

	/** Keeps only letters, digits and underscores. */
	public static String toIdentifier(String text) {
		char[] chars = new char[text.length()];
		int length = 0;

		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);

			if ((Character.isLetterOrDigit(c)) || (c == '_')) {
				chars[(length++)] = c;
			}
		}

		return new String(chars, 0, length);
	}

	public static void shiftIndent(IndentTarget indentTarget, int delta) {
		ParagraphIndent paragraphIndent = (ParagraphIndent) (ParagraphIndent.class.isInstance(indentTarget) ? indentTarget : null);

		if (paragraphIndent != null) {
			paragraphIndent.setLeftIndent(paragraphIndent.getLeftIndent() + delta);
		} else {
			ListIndent listIndent = (ListIndent) (!ListIndent.class.isInstance(indentTarget) ? null : indentTarget);

			if (listIndent != null)
				listIndent.setIndent(listIndent.getIndent() + delta);
		}
	}

	public static int getHeaderFooterType(PageLayout page, boolean header) {
		int type = header ? 7 : 9;
		SectionLayout section = (SectionLayout) page.owner;

		if ((((SectionSettings) section.settings).differentFirstPage) && (page == (PageLayout) section.pages.getFirst())) {
			type = header ? 10 : 11;
		} else if ((section.getPageSettings().oddAndEvenPages)
				&& (!page.isOddPage())) {
			type = header ? 6 : 8;
		}

		return type;
	}

	/** Each arc is stored as three values: origin, radius and packed start/sweep angles. */
	public int appendArcTriples(PathCommand command, int index, boolean moveFirst) {
		int count = command.count / 3;
		PathState state = (PathState) this.target;

		for (int j = 0; j < count; j++) {
			PointList points = state.points;
			long origin = ((long[]) points.values)[index];
			PointFlags flags = points.getFlags(index);
			long[] values = (long[]) state.points.values;
			long radius = values[index + 1];
			long angles = values[index + 2];
			index += 3;

			support.ArcSpec arc = new support.ArcSpec();

			arc.startAngle = 360.0F - Float.intBitsToFloat((int) angles) / 65536.0F;
			arc.sweepAngle = -support.Points.getY(angles) / 65536.0F;
			arc.size = support.Sizes.pack(
					Float.intBitsToFloat((int) radius) * 2.0F,
					support.Points.getY(radius) * 2.0F);

			arc.origin = support.Points.pack(
					Float.intBitsToFloat((int) origin) - Float.intBitsToFloat((int) radius),
					support.Points.getY(origin) - support.Points.getY(radius));

			support.BezierCurves curves = transformPath(arc, flags);

			if (moveFirst) {
				addInitialPoint(curves);
				moveFirst = false;
			}

			addAllPoints(curves);
		}

		state.pending = false;

		return index;
	}

	/** Each arc is stored as four points: two bounding-box corners, the start point and the end point. */
	public int appendCurves(PathCommand command, int index, boolean clockwise,
			boolean moveFirst) {
		int count = command.count / 4;
		PathState state = (PathState) this.target;

		for (int j = 0; j < count; j++) {
			PointTransform transform = state.transform;
			PointList points = state.points;
			long corner1 = transform.toAbsolute(((long[]) points.values)[index], points.getFlags(index));
			long corner2 = transform.toAbsolute(((long[]) points.values)[index + 1], points.getFlags(index + 1));
			long start = transform.toAbsolute(((long[]) points.values)[index + 2], points.getFlags(index + 2));
			long end = transform.toAbsolute(((long[]) points.values)[index + 3], points.getFlags(index + 3));

			index += 4;

			float left = Float.intBitsToFloat((int) corner1);
			float top = support.Points.getY(corner1);
			float right = Float.intBitsToFloat((int) corner2);
			float bottom = support.Points.getY(corner2);

			if (Float.intBitsToFloat((int) corner1) > Float.intBitsToFloat((int) corner2)) {
				left = Float.intBitsToFloat((int) corner2);
				right = Float.intBitsToFloat((int) corner1);
			}

			if (support.Points.getY(corner1) > support.Points.getY(corner2)) {
				top = support.Points.getY(corner2);
				bottom = support.Points.getY(corner1);
			}

			float width = right - left;
			float height = bottom - top;
			float centerX = width * 0.5F + left;
			float centerY = 0.5F * height + top;

			long startVector = support.Points.pack(Float.intBitsToFloat((int) start) - centerX,
					support.Points.getY(start) - centerY);

			long endVector = support.Points.pack(Float.intBitsToFloat((int) end) - centerX,
					support.Points.getY(end) - centerY);

			double startX = Float.intBitsToFloat((int) startVector);
			double startAngle = Math.acos(startX
					/ Math.sqrt((double) support.Points.getY(startVector) * support.Points.getY(startVector)
							+ startX * startX))
					* 57.29577951308232;

			if (support.Points.getY(startVector) < 0.0F) {
				startAngle = 360.0 - startAngle;
			}

			double endX = Float.intBitsToFloat((int) endVector);
			double endAngle = Math.acos(endX
					/ Math.sqrt((double) support.Points.getY(endVector) * support.Points.getY(endVector)
							+ endX * endX))
					* 57.29577951308232;

			if (support.Points.getY(endVector) < 0.0F) {
				endAngle = 360.0 - endAngle;
			}

			double sweepAngle;

			if (clockwise) {
				if (endAngle > startAngle)
					sweepAngle = endAngle - startAngle;
				else
					sweepAngle = endAngle + (360.0 - startAngle);
			} else {
				if (endAngle >= startAngle)
					endAngle -= 360.0;
				sweepAngle = endAngle - startAngle;
			}

			support.ArcSpec arc = new support.ArcSpec();

			arc.startAngle = startAngle;
			arc.sweepAngle = sweepAngle;
			arc.size = support.Sizes.pack(width, height);
			arc.origin = support.Points.pack(left, top);

			support.BezierCurves curves = transformPath(arc, new PointFlags(false, false));

			if (moveFirst) {
				addInitialPoint(curves);
				moveFirst = false;
			}

			addAllPoints(curves);
		}

		state.pending = false;

		return index;
	}

	public long transformPoint(long point, PointFlags flags) {
		return ((PathState) this.target).transform.toDevice(point, flags, false);
	}

	public HeaderFooter getOrCreateStyle(StoryParent parent, int storyType, boolean create) {
		int j = storyType - 6;
		HeaderFooter[] headerFooters;

		if ((j < 0) || (j > (headerFooters = (HeaderFooter[]) this.target).length))
			throw new IllegalArgumentException(
					"Specified argument was out of the range of valid values.\r\nParameter name: storyType");
		HeaderFooter headerFooter = headerFooters[j];

		if ((headerFooter == null) && (parent != null) && (create)) {
			headerFooters[j] = (headerFooter = new HeaderFooter(storyType, parent));
		}

		return headerFooter;
	}

	public support.BezierCurves transformPath(support.ArcSpec arc, PointFlags flags) {
		support.BezierCurves curves = arc.toBeziers();

		for (int j = 0; j < curves.getCount(); j++) {
			curves.setPoint(j, 0, transformPoint(curves.getPoint(j, 0), flags));
			curves.setPoint(j, 1, transformPoint(curves.getPoint(j, 1), flags));
			curves.setPoint(j, 2, transformPoint(curves.getPoint(j, 2), flags));
			curves.setPoint(j, 3, transformPoint(curves.getPoint(j, 3), flags));
		}

		return curves;
	}

	public void applyNodeState(int state, nodes.NodeStateChange change) {
		NodeListener next;

		for (NodeListener entry = (NodeListener) this.target; entry != null; entry = next) {
			next = (NodeListener) entry.next;

			NodeListener listener = (NodeListener) entry.value;

			switch (state) {
			case 0:
				listener.getClass();
				break;
			case 1:
				listener.getClass();
				if (!((NodeInfo) change.source).isSuppressed())
					listener.onNodeChanged((TreeNode) change.node, true);
				break;
			case 2:
				listener.getClass();
				break;
			case 3:
				listener.getClass();

				if (!((NodeInfo) change.target).isSuppressed())
					listener.onNodeChanged((TreeNode) change.node, false);
				break;
			default:
				throw new IllegalArgumentException(
						"Specified argument was out of the range of valid values.\r\nParameter name: nodeState");
			}
		}
	}

	@Override
	public void setPen(support.Pen pen) {
		if (pen != null) {
			support.Pen copy = pen.copy();
			this.target = copy;
			copy.width = 0.15F;
		}
	}

	@Override
	public boolean beginFigure(support.PathFigure figure) {
		return true;
	}

	@Override
	public void endFigure(support.PathFigure figure) {
	}

	/** Inserts the polyline reversed at the front of the target figure. */
	@Override
	public boolean addPolyline(support.PolylineSegment polyline) {
		pdf.PointBuffer points = new pdf.PointBuffer(polyline.points);

		points.reverse();
		support.PolylineSegment reversed = new support.PolylineSegment(points, false);

		((support.PathFigure) this.target).segments.add(0, reversed);

		return true;
	}

	@Override
	public void closeFigure(support.CloseSegment segment) {
	}

	/** Inserts the bezier reversed at the front of the target figure. */
	@Override
	public boolean addBezier(support.BezierSegment segment) {
		support.BezierSegment reversed = new support.BezierSegment(segment.p3, segment.p2, segment.p1,
				segment.p0);
		((support.PathFigure) this.target).segments.add(0, reversed);

		return true;
	}

	@Override
	public support.RenderAttributes applyPen(support.RenderAttributes attributes, support.RenderTarget renderTarget,
			support.RenderState renderState, support.RectF bounds) {
		support.Pen pen = (support.Pen) this.target;

		attributes.pen = (pen == null ? new support.Pen(support.Color.defaultColor,
				0.15F) : pen);

		return attributes;
	}

	@Override
	public Notification getNotification() {
		return null;
	}

	@Override
	public void onNotification(NotificationArgs args) {
	}

	@Override
	public void onFrame(support.Frame frame, int index, int count) {
		EncodeState state = new EncodeState();

		((EncodeHelper) ((EncodeTask) this.target).helper).encode(index,
				state);
	}

	@Override
	public boolean isEnabled() {
		return ((EnabledState) this.target).enabled;
	}

	@Override
	public OwnerContext getOwner() {
		return (OwnerContext) this.target;
	}

	@Override
	public void onStatus(String message, support.Status status,
			boolean flag) {
	}

	@Override
	public support.MemoryStream openStream(ResourceRef resource) {
		switch (this.kind) {
		case 4:
			return ((support.StreamSource) this.target).container.open(resource
					.getName()).toMemoryStream();

		default:
			return ((PackageEntries) ((OdfExporter) this.target).target).getEntry(
					PackagePaths.normalize(resource.getName())).stream;
		}
	}

	@Override
	public String getName(int index) {
		return ((support.NameTable) this.target).getName(index);
	}

	/** Writes the class id, then the streams, then the sub-storages recursively. */
	public void writeStorage(support.StorageNode storage) {
		byte[] classId = storage.classId.toByteArray();

		((support.BinaryWriter) this.target).write(16,
				classId);

		KeyComparer streamComparer = new KeyComparer(12);
		support.SortedList streams = new support.SortedList(streamComparer);

		KeyComparer storageComparer = new KeyComparer(12);
		support.SortedList storages = new support.SortedList(storageComparer);

		int index = -1;
		while (index + 1 < storage.size) {
			index++;
			if (index >= storage.size) {
				throw new NoSuchElementException("Iteration has no more elements.");
			}

			Object key = storage.keyAt(index);
			Object value = storage.valueAt(index);

			pdf.MapEntry entry = new pdf.MapEntry();

			entry.key = key;
			entry.value = value;
			String name = (String) entry.getKey();

			Object item = entry.getValue();
			support.MemoryStream stream = (support.MemoryStream) (support.MemoryStream.class
					.isInstance(item) ? item : null);

			if (stream != null) {
				if ((!"_signatures".equals(name)) && (!"\tDRMContent"
						.equals(name))) {
					streams.add(name, stream);
				}
				continue;
			}

			Object child = entry.getValue();
			support.StorageNode childStorage = (support.StorageNode) (support.StorageNode.class
					.isInstance(child) ? child : null);

			if (childStorage == null) {
				throw new IllegalStateException(
						"Unknown object in memory storage.");
			}

			if ((!"\u0006DataSpaces".equals(name)) &&
					(!"\u0005Bagaaqy23kudbhchAaq5u2chNd"
							.equals(name))) {
				storages.add(name, childStorage);
			}
		}

		int streamIndex = -1;
		while (streamIndex + 1 < streams.size) {
			streamIndex++;
			if (streamIndex >= streams.size) {
				throw new NoSuchElementException("Iteration has no more elements.");
			}

			Object key = streams.keyAt(streamIndex);
			Object value = streams.valueAt(streamIndex);

			pdf.MapEntry entry = new pdf.MapEntry();

			entry.key = key;
			entry.value = value;
			String name = (String) entry.getKey();

			byte[] nameBytes = support.Encoding.getEncoding(1200)
					.getBytes(name);

			((support.BinaryWriter) this.target).write(
					nameBytes.length,
					nameBytes);

			support.MemoryStream stream = (support.MemoryStream) entry.getValue();
			byte[] buffer = stream.getBuffer();

			int length = (int) stream.getLength();

			((support.BinaryWriter) this.target).write(length,
					buffer);
		}

		int storageIndex = -1;
		while (storageIndex + 1 < storages.size) {
			storageIndex++;
			if (storageIndex >= storages.size) {
				throw new NoSuchElementException("Iteration has no more elements.");
			}

			Object key = storages.keyAt(storageIndex);
			Object value = storages.valueAt(storageIndex);

			pdf.MapEntry entry = new pdf.MapEntry();

			entry.key = key;
			entry.value = value;
			String name = (String) entry.getKey();

			byte[] nameBytes = support.Encoding.getEncoding(1200)
					.getBytes(name);

			((support.BinaryWriter) this.target).write(
					nameBytes.length,
					nameBytes);

			writeStorage((support.StorageNode) entry.getValue());
		}
	}

	public boolean isCachedFlag(CachedCondition condition) {
		int hashCode = condition.hashCode();

		support.IntIntMap cache = (support.IntIntMap) this.target;

		if (cache.containsKey(hashCode)) {
			return cache.get(hashCode) == 1;
		}

		boolean result = condition.evaluate();

		cache.put(hashCode, result ? 1
				: 0, true);

		return result;
	}

	public void writeZip(support.Stream output, String mimeType, ArrayList references) {
		try {
			pdf.ZipWriter zipWriter = new pdf.ZipWriter();
			zipWriter.out = new ZipOutputStream(
					new support.StreamOutputAdapter(output));

			zipWriter.out.setLevel(5);

			PackageEntries packageEntries = (PackageEntries) this.target;

			if (((PackageEntry) ((support.EntryMap) packageEntries.entries)
					.get("/mimetype") == null)
					&& ((PackageEntry) ((support.EntryMap) packageEntries.entries)
							.get("mimetype") == null)) {
				zipWriter.writeEntry("mimetype",
						support.Encoding.getEncoding(20127).getBytes(mimeType));
			}

			Iterator iterator = packageEntries.iterator();

			while (((support.EntryIterator) iterator).cursor.hasNext()) {
				PackageEntry entry = (PackageEntry) ((support.EntryIterator) iterator).cursor.next();

				entry.stream.setPosition(0L);

				char[] separators = PackagePaths.separators;
				String name = entry.name;

				int stored = 0;

				if (references != null) {
					int k = 0;

					for (int size = references.size(); k < size; k++) {
						Object item = references.get(k);
						PartReference reference = (PartReference) item;

						if (pdf.Strings.equal(PackagePaths
								.normalize(reference.name), name)) {
							stored = reference.data != null ? 1
									: 0;
							break;
						}
					}
				}

				if (stored != 0) {
					zipWriter.writeEntry(
							pdf.Strings.trimStart('/', name),
							entry.stream
									.toArray());
				} else {
					String entryName = pdf.Strings.trimStart('/', name);

					support.MemoryStream stream = entry.stream;
					support.DateTime minValue = support.DateTime.minValue;

					ZipEntry zipEntry = new ZipEntry(
							entryName);

					if (minValue != null && !minValue.equals(minValue)) {
						zipEntry.setTime(minValue.toUniversalTime().toMillis());
					} else {
						int offset = support.Clock.offset;
						zipEntry.setTime(support.DateTime.now().toDate().getTime());
					}

					ZipOutputStream out = zipWriter.out;
					out.putNextEntry(zipEntry);
					support.Streams.copy(stream, out);
					out.closeEntry();
				}
			}

			ZipOutputStream out = zipWriter.out;
			out.finish();
			out.flush();
		} catch (Throwable thrown) {
			throw throwSilently(thrown);
		}
	}

	public void writeConfigItem(String name, String type,
			String value) {
		XmlWriter writer = (XmlWriter) this.target;

		writer.startElement("config:config-item");
		writer.writeAttribute("config:name", name);
		writer.writeAttribute("config:type", type);
		writer.writeCharacters(value);
		writer.closeElement(false);
	}

	public PageRangeSet buildPageRanges(int pageCount) {
		PageRangeSet rangeSet = new PageRangeSet();
		rangeSet.firstIndex = -1;
		rangeSet.lastIndex = -1;

		PageRange[] ranges = (PageRange[]) this.target;

		rangeSet.ranges = new PageRange[ranges.length];

		for (int j = 0; j < ranges.length; j++) {
			PageRange[] resolved = (PageRange[]) rangeSet.ranges;
			PageRange range = ranges[j];
			range.getClass();

			if (pageCount <= 0 || pageCount == Integer.MAX_VALUE) {
				throw new IllegalArgumentException(
						"Specified argument was out of the range of valid values.\r\nParameter name: documentPageCount");
			}

			int lastPage = pageCount - 1;
			int first = range.first;

			if (first == Integer.MAX_VALUE) {
				first = lastPage;
			}

			int last = range.last;

			if (last > lastPage) {
				last = lastPage;
			}

			if (first > lastPage) {
				throw new IllegalStateException("Index of the first page in range must be less than document page count.");
			}

			if (last < first) {
				throw new IllegalStateException("Index of the last page in range must not be less than the index of the first page.");
			}

			resolved[j] = new PageRange(first, last);
		}

		return rangeSet;
	}

	public String getIndexedName() {
		return pdf.Strings.format("i{0:d2}",
				((Integer) ((PropertyBag) this.target)
						.getProperty(31265)).intValue() & 0xFFFFFFFF);
	}

	public SeparatorStory createListStyle(int storyType) {
		int j = storyType - 12;
		SeparatorStory[] stories;

		if ((j < 0) || (j > (stories = (SeparatorStory[]) this.target).length)) {
			throw new IllegalArgumentException(
					"Specified argument was out of the range of valid values.\r\nParameter name: storyType");
		}

		StoryBase story = stories[j];

		if (story == null) {
			return null;
		}

		SeparatorStory copy = new SeparatorStory(storyType, story.document);

		NodeCopier.copyChildren(story, copy);

		return copy;
	}

	public void writeElement(LayoutElement element) {
		if (element == null)
			return;

		String name = getElementName(element);

		if (name != null) {
			((LayoutXmlWriter) this.target).startElement(name);

			long location = element.getLocation();

			long size = element.getSize();

			support.Rect rect = new support.Rect(location, size);

			HeaderFooterElement headerFooterElement = (HeaderFooterElement) (HeaderFooterElement.class.isInstance(element) ? element
					: null);

			if (headerFooterElement != null) {
				PageLayout page = (PageLayout) headerFooterElement.getPage();

				if (((HeaderFooter) headerFooterElement.getHeaderFooter()).isHeader()) {
					int pageHeight = ((PageSetup) ((PageLayout) headerFooterElement.getPage()).pageSetup).pageHeight;

					rect = new support.Rect(rect.x, rect.y, rect.width,
							pageHeight - rect.y);
				} else {
					rect = new support.Rect(rect.x,
							page.getFooterArea().getTop(),
							rect.width, Math.max(0, headerFooterElement.bottom
									- page.getFooterArea().getTop())
									+ headerFooterElement.base);
				}
			}

			Object[] args = new Object[4];
			support.RectF bounds = support.Units.toPoints(rect);
			LayoutXmlWriter writer = (LayoutXmlWriter) this.target;
			args[0] = bounds.x;
			args[1] = bounds.y;
			args[2] = bounds.width;
			args[3] = bounds.height;

			writer.writeAttribute("rect",
					pdf.Strings.format("{0},{1},{2},{3}", args));

			((LayoutXmlWriter) this.target).endElement(false);
		}

		CompositeElement composite = (CompositeElement) (!CompositeElement.class.isInstance(element) ? null
				: element);

		if (composite != null)
			for (LayoutElement child = composite.firstChild; child != null; child = child.getNextSibling())
				writeElement(child);
	}

	/** Each line is drawn as a quarter ellipse; horizontal or vertical lines stay straight. */
	public int appendLines(PathCommand command, int index, boolean clockwise) {
		PathState state = (PathState) this.target;

		for (int j = 0; j < command.count; j++) {
			PointTransform transform = state.transform;
			long start = transform.toAbsolute(state.currentPoint, state.currentFlags);

			PointFlags startFlags = new PointFlags(false, false);
			PointList points = state.points;
			long point = ((long[]) points.values)[index];
			PointFlags flags = points.getFlags(index);

			state.currentPoint = point;
			state.currentFlags = flags;

			long end = transform.toAbsolute(point, flags);

			PointFlags endFlags = new PointFlags(false, false);
			index++;

			float startX = Float.intBitsToFloat((int) start);
			float endX = Float.intBitsToFloat((int) end);
			float startY = support.Points.getY(start);
			float endY = support.Points.getY(end);

			float width = Math.abs(endX - startX);

			float height = Math.abs(endY - startY);

			long origin;

			if (clockwise)
				origin = support.Points.pack(startX - width,
						endY - height);
			else {
				origin = support.Points.pack(endX - width,
						startY - height);
			}

			long size = support.Sizes.pack(width * 2.0F, height * 2.0F);
			float startAngle = 0.0F;
			float sweepAngle = 0.0F;
			boolean curved = true;

			if ((startX < endX) && (startY < endY)) {
				startAngle = clockwise ? 270.0F : 180.0F;
				sweepAngle = clockwise ? 90.0F : -90.0F;
			}
			else if ((startX < endX) && (startY > endY)) {
				startAngle = clockwise ? 90.0F : 180.0F;
				sweepAngle = clockwise ? -90.0F : 90.0F;
			}
			else if ((startX > endX) && (startY > endY)) {
				startAngle = clockwise ? 90.0F : 0.0F;
				sweepAngle = clockwise ? 90.0F : -90.0F;
			}
			else if ((startX > endX) && (startY < endY)) {
				startAngle = clockwise ? 270.0F : 0.0F;
				sweepAngle = clockwise ? -90.0F : 90.0F;
			}
			else {
				curved = false;
			}

			support.BezierCurves curves;

			if (curved) {
				support.ArcSpec arc = new support.ArcSpec();

				arc.origin = origin;
				arc.size = size;
				arc.startAngle = startAngle;
				arc.sweepAngle = sweepAngle;

				curves = transformPath(arc, startFlags);
			} else {
				curves = new support.BezierCurves(1);

				long from = transformPoint(start, startFlags);

				long to = transformPoint(end, endFlags);

				curves.setSegment(from, from, to, to);
			}

			addAllPoints(curves);

			clockwise ^= true;
		}

		state.pending = false;

		return index;
	}

	/** Starts an empty figure with a line from the current point when the path does not begin there. */
	public void addInitialPoint(support.BezierCurves curves) {
		PathState state = (PathState) this.target;

		if (state.getCurrentFigure().segments.size() == 0) {
			long first = curves.getPoint(0, 0);

			if (Float.intBitsToFloat((int) first) != Float.intBitsToFloat((int) state.currentPoint)
					|| support.Points.getY(first) != support.Points.getY(state.currentPoint)) {
				support.PolylineSegment line = new support.PolylineSegment(0);
				pdf.PointBuffer linePoints = line.points;
				long current = state.currentPoint;

				linePoints.add(transformPoint(current,
						PointFlags.create(state.context.getHorizontalFlag(),
								state.context.getVerticalFlag(), current)));

				line.points.add(first);

				support.Lists.add(
						state.getCurrentFigure().segments, line);
			}
		}
	}

	public void addAllPoints(support.BezierCurves curves) {
		for (int i = 0; i < curves.getCount(); i++)
			support.Lists.add(
					((PathState) this.target).getCurrentFigure().segments,
					new support.BezierSegment(curves, i));
	}

	/** Removes up to the given amount from each item's indent and returns what could not be removed. */
	public int shiftIndents(int amount, ArrayList items) {
		int remainder = 0;

		int j = 0;

		for (int k = items.size(); j < k; j++) {
			Object item = items.get(j);
			IndentTarget indentTarget = (IndentTarget) item;
			mapping.IndentTable table = (mapping.IndentTable) ((app.docx.writer.DocumentPartWriter) this.target).payload;
			int available = table.indexOf(indentTarget) >= 0 ? table.get(indentTarget) : 0;

			if (amount <= available) {
				shiftIndent(indentTarget, -amount);
			} else {
				shiftIndent(indentTarget, -available);
				remainder += amount - available;
			}
		}

		return remainder;
	}

	public OdfExporter(Object target, int kind) {
		this.kind = kind;

		this.target = target;
	}

	public OdfExporter(int kind) {
		this.kind = kind;
		switch (kind) {
		case 15:
			this.target = new support.IntIntMap(0);

			break;

		default:
			PackageEntries packageEntries = new PackageEntries(3);

			packageEntries.entries = new support.EntryMap(false);
			this.target = packageEntries;
		}
	}

	public OdfExporter(support.Stream input) {
		this(8);

		support.ZipReader reader = new support.ZipReader(input);
		try {
			while (reader.cursor.moveNext()) {
				String name = PackagePaths
						.normalize(reader.cursor.getName());

				PackageEntry entry = new PackageEntry(name);

				PackageEntries packageEntries = (PackageEntries) this.target;
				packageEntries.getClass();
				String entryName = entry.name;
				((support.EntryMap) packageEntries.entries).put(entry, true, entryName);

				reader.readTo(entry.stream);

				entry.stream.setPosition(0L);
			}
		} finally {
			reader.close();
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException throwSilently(Throwable thrown)
			throws T {
		throw (T) thrown;
	}
}
