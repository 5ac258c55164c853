package app.visitor;

import app.render.BookmarkEnd;
import app.render.BookmarkStart;
import app.render.Cell;
import app.render.ChainNode;
import app.render.Comment;
import app.render.CommentRangeEnd;
import app.render.CommentRangeStart;
import app.render.EditableRangeEnd;
import app.render.EditableRangeStart;
import app.render.EmptyRun;
import app.render.ExportSettings;
import app.render.FieldEnd;
import app.render.FieldSeparator;
import app.render.FieldStart;
import app.render.Footnote;
import app.render.GroupShape;
import app.render.HeaderFooter;
import app.render.InlineMark;
import app.render.MathNode;
import app.render.Paragraph;
import app.render.Part;
import app.render.Row;
import app.render.Run;
import app.render.RunProperties;
import app.render.SaveResult;
import app.render.Shape;
import app.render.ShapeNode;
import app.render.SmartTag;
import app.render.SubDocument;
import app.render.Table;
import app.render.WriterContext;
import java.util.List;

/**
 * Walks the nodes of a document and hands each to its callback: a start callback (its int result
 * 0 goes on into the node's content, anything else skips it) and, for nodes with content, an end
 * callback. Callbacks do nothing by default. An exporter subclass writes the document as it goes.
 */
public abstract class DocumentVisitor {
    /**
     * 2 or more also walks into the text of shapes.
     */
    public final int mode;

    public DocumentVisitor(int mode) {
        this.mode = mode;
    }

    public abstract SaveResult exportDocument(ExportSettings settings);

    /**
     * Visits the node and its content.
     */
    public final void visit(Object node) {
        if (node instanceof Paragraph) {
            Paragraph paragraph = (Paragraph) node;
            visitContent(writeParagraph(paragraph), paragraph.children);
            endParagraphProps(paragraph);
        } else if (node instanceof Table) {
            Table table = (Table) node;
            visitContent(writeTable(table), table.rows);
            endTable(table);
        } else if (node instanceof Row) {
            Row row = (Row) node;
            writeRow(row);
            visitContent(0, row.cells);
            endRow(row);
        } else if (node instanceof Cell) {
            Cell cell = (Cell) node;
            visitContent(writeCell(cell), cell.blocks);
            endCell(cell);
        } else if (node instanceof EmptyRun) {
            skipEmptyRun((EmptyRun) node);
        } else if (node instanceof Run) {
            writeRun((Run) node);
        } else if (node instanceof Comment) {
            Comment comment = (Comment) node;
            visitContent(writeCommentBody(comment), comment.children);
            writeComment(comment);
        } else if (node instanceof Footnote) {
            Footnote footnote = (Footnote) node;
            visitContent(writeFootnoteStart(footnote), footnote.children);
            writeFootnote(footnote);
        } else if (node instanceof SmartTag) {
            SmartTag smartTag = (SmartTag) node;
            writeSmartTag(smartTag);
            visitContent(0, smartTag.children);
            endSmartTag(smartTag);
        } else if (node instanceof HeaderFooter) {
            writeHeaderFooter((HeaderFooter) node);
        } else if (node instanceof GroupShape) {
            GroupShape group = (GroupShape) node;
            visitChain(writeNoteRef(group), group);
            writeFootnoteRef(group);
        } else if (node instanceof Shape) {
            Shape shape = (Shape) node;
            int action = writePicture(shape);
            visitContent(this.mode >= 2 ? action : 1, shape.textContent);
            writeShapeRun(shape);
        } else if (node instanceof ShapeNode) {
            writeShapeNode((ShapeNode) node);
        } else if (node instanceof MathNode) {
            writeMath((MathNode) node);
            endParagraph((MathNode) node);
        } else {
            visitMark(node);
        }
    }

    private void visitMark(Object node) {
        if (node instanceof BookmarkStart) {
            writeBookmarkStart((BookmarkStart) node);
        } else if (node instanceof BookmarkEnd) {
            writeBookmarkEnd((BookmarkEnd) node);
        } else if (node instanceof FieldStart) {
            writeFieldStart((FieldStart) node);
        } else if (node instanceof FieldEnd) {
            writeFieldEnd((FieldEnd) node);
        } else if (node instanceof FieldSeparator) {
            writeFieldResult((FieldSeparator) node);
        } else if (node instanceof CommentRangeStart) {
            writeCommentStart((CommentRangeStart) node);
        } else if (node instanceof CommentRangeEnd) {
            writeCommentEnd((CommentRangeEnd) node);
        } else if (node instanceof EditableRangeStart) {
            writePermissionStart((EditableRangeStart) node);
        } else if (node instanceof EditableRangeEnd) {
            writePermissionEnd((EditableRangeEnd) node);
        } else if (node instanceof InlineMark) {
            writeInlineMark((InlineMark) node);
        } else if (node instanceof SubDocument) {
            writeSubDocument((SubDocument) node);
        }
    }

    /**
     * Visits the content of a part, such as a header's paragraphs.
     */
    public final void visitChildren(Part part) {
        visitContent(0, part.children);
    }

    private void visitContent(int action, List<?> children) {
        if (action == 0) {
            for (Object child : children.toArray()) {
                visit(child);
            }
        }
    }

    private void visitChain(int action, GroupShape group) {
        if (action == 0) {
            for (ChainNode child = group.firstChild; child != null; child = child.nextSibling) {
                visit(child);
            }
        }
    }

    public int writeParagraph(Paragraph paragraph) {
        return 0;
    }

    public void endParagraphProps(Paragraph paragraph) {
    }

    /**
     * Called for the mark of a paragraph that is not written.
     */
    public void skipParagraphPart(WriterContext context, RunProperties runProperties) {
    }

    public int writeRun(Run run) {
        return 0;
    }

    public void skipEmptyRun(EmptyRun run) {
    }

    public int writeTable(Table table) {
        return 0;
    }

    public void endTable(Table table) {
    }

    public void writeRow(Row row) {
    }

    public void endRow(Row row) {
    }

    public int writeCell(Cell cell) {
        return 0;
    }

    public void endCell(Cell cell) {
    }

    public int writeBookmarkStart(BookmarkStart bookmarkStart) {
        return 0;
    }

    public int writeBookmarkEnd(BookmarkEnd bookmarkEnd) {
        return 0;
    }

    public int writeFieldStart(FieldStart fieldStart) {
        return 0;
    }

    /**
     * Called at the separator between a field's code and its result.
     */
    public int writeFieldResult(FieldSeparator separator) {
        return 0;
    }

    public int writeFieldEnd(FieldEnd fieldEnd) {
        return 0;
    }

    public int writeCommentStart(CommentRangeStart commentStart) {
        return 0;
    }

    public int writeCommentEnd(CommentRangeEnd commentEnd) {
        return 0;
    }

    /**
     * Called at the start of a comment, before its paragraphs.
     */
    public int writeCommentBody(Comment comment) {
        return 0;
    }

    /**
     * Called at the end of a comment, after its paragraphs.
     */
    public int writeComment(Comment comment) {
        return 0;
    }

    public int writePermissionStart(EditableRangeStart rangeStart) {
        return 0;
    }

    public int writePermissionEnd(EditableRangeEnd rangeEnd) {
        return 0;
    }

    public int writeFootnoteStart(Footnote footnote) {
        return 0;
    }

    /**
     * Called at the end of a footnote, after its paragraphs.
     */
    public int writeFootnote(Footnote footnote) {
        return 0;
    }

    /**
     * Called at the start of a shape, before its text.
     */
    public int writePicture(Shape shape) {
        return 0;
    }

    /**
     * Called at the end of a shape.
     */
    public void writeShapeRun(Shape shape) {
    }

    /**
     * Called at the start of a group shape, before its shapes.
     */
    public int writeNoteRef(GroupShape groupShape) {
        return 0;
    }

    /**
     * Called at the end of a group shape.
     */
    public int writeFootnoteRef(GroupShape groupShape) {
        return 0;
    }

    /**
     * Called for a node with drawing properties that is not a shape.
     */
    public int writeShapeNode(ShapeNode node) {
        return 0;
    }

    public void writeSmartTag(SmartTag smartTag) {
    }

    public void endSmartTag(SmartTag smartTag) {
    }

    public int writeMath(MathNode math) {
        return 0;
    }

    /**
     * Called at the end of an equation.
     */
    public void endParagraph(MathNode math) {
    }

    public int writeInlineMark(InlineMark mark) {
        return 0;
    }

    public void writeSubDocument(SubDocument subDocument) {
    }

    /**
     * Called for a header or footer; visitChildren walks its content.
     */
    public void writeHeaderFooter(HeaderFooter headerFooter) {
    }

    /**
     * The name of the item at index; none by default.
     */
    public String nameOf(int index) {
        return null;
    }

    public String getKey() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    /**
     * The text as the output's language gives it; the same text by default.
     */
    public String translate(String text) {
        return text;
    }
}
