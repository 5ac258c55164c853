/*
 * Tracks the shapes a reader meets. Callers fill shapes and shapesById, and insert records the
 * top-level shapes. attach and commit push and pop the stack of open shapes that current reads,
 * and end drops the whole stack at once. A root shape made from the parser's document is current
 * whenever the stack is empty. imageList is a selection that prepare starts and clear ends.
 */
package app.render;

import java.util.ArrayList;
import pdf.IntObjectMap;

/**
 * The shapes of a document as a reader places them: all shapes in order, the shapes by id, the
 * shapes inserted at top level, and the open shapes, innermost on top. context is the list
 * itself; imageList holds the shapes selected while one is read.
 */
public final class ShapeList {
    public final ParseState parser;
    public final ArrayList<Object> shapes = new ArrayList<>();
    public final IntObjectMap shapesById = new IntObjectMap();
    public final ArrayList<Shape> inserted = new ArrayList<>();
    public final ShapeList context = this;
    public final Selection imageList = new Selection();
    private final ArrayList<Shape> open = new ArrayList<>();
    /**
     * Created once per list, so current never returns null.
     */
    private final Shape root;

    public ShapeList(ParseState parser) {
        this.parser = parser;
        this.root = new Shape(parser.document);
    }

    /**
     * The innermost open shape; the root when none is open.
     */
    public final Shape current() {
        // The last element of open is the innermost, because attach appends and commit removes
        // from the end.
        return this.open.isEmpty() ? this.root : this.open.get(this.open.size() - 1);
    }

    public final void insert(Shape shape) {
        this.inserted.add(shape);
    }

    /**
     * Opens the shape: the shapes read next go inside it.
     */
    public final void attach(Shape shape) {
        this.open.add(shape);
    }

    /**
     * Behaves exactly like attach; nested shapes go on the same stack.
     */
    public final void attachNested(Shape shape) {
        attach(shape);
    }

    /**
     * Closes the innermost open shape.
     */
    public final void commit() {
        // A commit with nothing open does nothing instead of throwing.
        if (!this.open.isEmpty()) {
            this.open.remove(this.open.size() - 1);
        }
    }

    /**
     * Closes every open shape.
     */
    public final void end() {
        // Empties the stack without touching inserted, shapes or the selection.
        this.open.clear();
    }

    public final void clearSelection() {
        this.imageList.clear();
    }

    /**
     * Shapes picked out while a shape is read.
     */
    public static final class Selection {
        public final ArrayList<Shape> items = new ArrayList<>();
        /**
         * True between prepare and clear; both empty items, so a selection never carries shapes
         * over from an earlier one.
         */
        public boolean active;

        public final void prepare() {
            this.items.clear();
            this.active = true;
        }

        public final void clear() {
            this.items.clear();
            this.active = false;
        }
    }
}
