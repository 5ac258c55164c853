/*
 * Builds a document body in memory as a list of paragraphs and tables while a reader calls it in
 * document order. One current paragraph receives text pieces, field marks and shapes.
 * endParagraph, addTableCell and endTable move that cursor between the body and table cells. The
 * run format and the open link are shared state: each appended piece copies the run's values at
 * that moment and takes the link then in force. Section starts are recorded as indices into body.
 */
package app.render;

import java.util.ArrayList;
import pdf.ControlList;

/**
 * Writes a document's body paragraph by paragraph: text with the run format in force, links,
 * tables of cells, and stories apart from the body such as list items.
 */
public final class DocumentWriter {
    public final Document document;
    /**
     * Paragraphs and tables (lists of rows of cells) in order.
     */
    public final ArrayList<Object> body = new ArrayList<>();
    public Position position = new Position();
    public ControlList entryStack;
    public ControlList propertyStack;
    /**
     * The details of the document written, such as its name; each body written ends with a copy
     * of them in headers.
     */
    public final DocHeader info = new DocHeader();
    public final ArrayList<DocHeader> headers = new ArrayList<>();
    public final ArrayList<SectionStart> sectionStarts = new ArrayList<>();
    /**
     * Never null after construction, because the constructor starts a first paragraph.
     */
    private Paragraph paragraph;
    private final RunFormatting run = new RunFormatting();
    /**
     * The target of text appended now, or null for plain text. It is cleared at each paragraph
     * end, at a field end and when attribute 88 is set.
     */
    private String link;
    /**
     * The open table and row. row stays null between endTableRow and the next addTableCell, so a
     * new row starts there.
     */
    private ArrayList<ArrayList<ListContext>> table;
    private ArrayList<ListContext> row;

    public DocumentWriter(Document document) {
        this.document = document;
        // Starting a paragraph here puts an empty first paragraph in body, so appends never find
        // paragraph null.
        endParagraph();
    }

    public final Paragraph currentParagraph() {
        return this.paragraph;
    }

    /**
     * Writing goes on in paragraph.
     */
    public final void setParagraph(Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    public final void addParagraph(Paragraph paragraph) {
        setParagraph(paragraph);
    }

    /**
     * Starts a new paragraph in the body, or in the current table cell.
     */
    public final void endParagraph() {
        this.link = null;
        Paragraph next = new Paragraph(this.document);
        // While the open row has cells, the new paragraph goes into its last cell; otherwise it
        // goes to body. A link never carries over into the next paragraph.
        if (this.row != null && !this.row.isEmpty()) {
            this.row.get(this.row.size() - 1).getContent().add(next);
        } else {
            this.body.add(next);
        }
        this.paragraph = next;
    }

    /**
     * A copy of the character position.
     */
    public final Position getPosition() {
        // Returning a snapshot keeps field marks from sharing the live position that later writing
        // moves on.
        return this.position.snapshot();
    }

    public final RunFormatting currentRun() {
        return this.run;
    }

    /**
     * Sets a run attribute; 88 set ends the open link.
     */
    public final void setAttribute(int id, boolean value) {
        this.run.set(id, value);
        if (id == 88 && value) {
            this.link = null;
        }
    }

    /**
     * Text in the current run format; raw text is markup taken as it is.
     */
    public final void appendText(String text, boolean raw) {
        // Copying key by key freezes the format for this piece; sharing run would let later
        // setAttribute calls change text already written.
        RunFormatting format = new RunFormatting();
        for (int i = 0; i < this.run.getCount(); i++) {
            format.putValue(this.run.keyAt(i), this.run.valueAt(i));
        }
        this.paragraph.append(new TextPiece(text, format, this.link, raw));
    }

    public final void append(String text, boolean raw) {
        appendText(text, raw);
    }

    public final void appendHtml(String html) {
        appendText(html, true);
    }

    /**
     * The text that follows links to url, or to the bookmark when url is empty; tip and embedded
     * are not kept.
     */
    public final void appendLink(String url, String bookmark, String tip, boolean embedded) {
        // Example: url "" with bookmark "top" gives the target "#top".
        this.link = url != null && !url.isEmpty() ? url : "#" + bookmark;
    }

    /**
     * Starts a hyperlink field: its start and separator marks go into the paragraph, held in first
     * and second of the result, and the text that follows links as appendLink says.
     */
    public final MultiTypeHolder startHyperlink(String url, String bookmark, String tip, boolean embedded) {
        // The writer's Document is no DocumentSource, so the marks get none.
        MultiTypeHolder marks = new MultiTypeHolder(0, false);
        // Both marks take a snapshot of the same position and field code 88. The link is set after
        // they are appended, so it applies only to the text written next.
        marks.first = new FieldStart(null, getPosition(), 88);
        marks.second = new FieldSeparator(null, getPosition(), 88);
        this.paragraph.append(marks.first);
        this.paragraph.append(marks.second);
        appendLink(url, bookmark, tip, embedded);
        return marks;
    }

    public final void writeText(String text, boolean raw) {
        appendText(text, raw);
    }

    /**
     * Ends the open field with an end mark in the paragraph; the text that follows links nowhere.
     */
    public final FieldEnd insertFieldEnd(int fieldCode, boolean hasSeparator) {
        // Clearing the link here ends the link target set by startHyperlink, whatever fieldCode is
        // passed.
        FieldEnd end = new FieldEnd(null, getPosition(), fieldCode, hasSeparator);
        this.paragraph.append(end);
        this.link = null;
        return end;
    }

    /**
     * Adds a shape, such as a picture, to the paragraph.
     */
    public final void add(ShapeElement shape) {
        this.paragraph.append(shape);
    }

    /**
     * A copy of the current paragraph's properties.
     */
    public final PropertySet snapshotProps() {
        // Callers get a copy, so later edits to the paragraph don't reach the properties they
        // keep.
        return (PropertySet) this.paragraph.props.copy();
    }

    public final PropertySet paragraphFormat() {
        // The live properties, so changes made through them apply to the current paragraph.
        return this.paragraph.props;
    }

    /**
     * A story of the kind apart from the body; name and options are not kept.
     */
    public final ListContext startList(int kind, String name, Object options) {
        // The story is made for the writer's document but is not added to body or made current.
        return new ListContext(kind, this.document);
    }

    /**
     * Adds a cell to the current row, starting a table and a row when none is open; writing goes
     * on in the cell.
     */
    public final ListContext addTableCell() {
        // Example: the first call makes a table and a row and adds the table to body. Further
        // calls add cells to that row until endTableRow sets row to null; the next call then
        // starts a new row in the same table.
        if (this.table == null) {
            this.table = new ArrayList<>();
            this.body.add(this.table);
        }
        if (this.row == null) {
            this.row = new ArrayList<>();
            this.table.add(this.row);
        }
        ListContext cell = new ListContext(0, this.document);
        this.row.add(cell);
        // Writing moves into the cell's own paragraph. Later endParagraph calls add paragraphs to
        // the last cell while the row has cells.
        this.paragraph = cell.getParagraph();
        return cell;
    }

    public final void endTableRow() {
        // The table stays open, so the next addTableCell starts another row of it.
        this.row = null;
    }

    /**
     * Writing goes on in a new paragraph after the table.
     */
    public final void endTable() {
        // Closing both before endParagraph sends the new paragraph to body, after the table entry.
        this.row = null;
        this.table = null;
        endParagraph();
    }

    /**
     * The writer, whose state the caller asks about.
     */
    public final DocumentWriter getSettings() {
        return this;
    }

    /**
     * Whether a table is open.
     */
    public final boolean hasOpenGroup() {
        return this.table != null;
    }

    /**
     * Ends an open table and starts a section of the kind (0 on a new page) at the next paragraph.
     */
    public final void beginSection(int kind, boolean linkToPrevious) {
        // Either branch leaves a fresh paragraph as the last entry of body, and that index is
        // recorded. Example: if body then holds 5 entries, the section starts at index 4.
        if (this.table != null) {
            endTable();
        } else {
            endParagraph();
        }
        this.sectionStarts.add(new SectionStart(this.body.size() - 1, kind, linkToPrevious));
    }

    public final void writeHeader(DocHeader header) {
        this.headers.add(header);
    }

    /**
     * The paragraph being written.
     */
    public final Paragraph getBody() {
        return this.paragraph;
    }

    /**
     * Adds an inline picture of the image bytes (given as ISO-8859-1 text, a char per byte) at its
     * own size, or at width and height in points when they are not negative; a wrap type other
     * than 0 floats it, positioned relative to horizontalFrom and verticalFrom. Throws
     * ImageLoadException for bytes that are no image.
     */
    public final ImageRun createImage(String data, int horizontalFrom, int verticalFrom, double width, double height, int wrapType,
            boolean behindText) {
        // ISO-8859-1 maps each char from 0 to 255 back to one byte, so bytes passed as text come
        // back unchanged.
        byte[] bytes = data.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        pdf.ImageInfo imageInfo;
        try {
            imageInfo = pdf.ImageReader.readInfo(bytes);
        } catch (IllegalArgumentException e) {
            throw new pdf.ImageLoadException(e.getMessage());
        }
        ShapeElement image = new ShapeElement(this.document, 75);
        image.getImageData().setImageBytes(bytes);
        // Each side is chosen on its own: a negative value takes the natural size from pixels and
        // resolution, so one side may be given and the other taken from the image.
        image.setSize(width >= 0 ? width : CharUtil.toPoints(imageInfo.width, imageInfo.horizontalResolution),
                height >= 0 ? height : CharUtil.toPoints(imageInfo.height, imageInfo.verticalResolution));
        // Wrap type 0 gives anchor type 0; any other wrap type gives anchor type 1 and is kept as
        // the wrap mode.
        image.setAnchorType(wrapType == 0 ? 0 : 1);
        image.setWrapMode(wrapType);
        // The returned run records placement and behindText; only the shape itself is appended to
        // the paragraph.
        ImageRun run = new ImageRun(image, horizontalFrom, verticalFrom, behindText);
        add(image);
        return run;
    }

    public final ImageRun createImageFromBytes(byte[] bytes) {
        // Wraps raw bytes as text so that createImage turns them back unchanged. Sizes of -1 and
        // wrap 0 give an inline picture at natural size.
        return createImage(new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1), 0, 0, -1.0, -1.0, 0, false);
    }

    /**
     * Where a section starts: the index in body of its first paragraph, and its kind.
     */
    public record SectionStart(int index, int kind, boolean linkToPrevious) {
    }
}
