/*
 * Tests whether content, a run or the notes fit under limit, taking the notes' height from the
 * footnote area of the paragraph in wrapState. The fields are public and set by the caller before
 * any method runs: wrapState must be a WrapState and skipped an ArrayList, or the casts throw.
 * rollback restores the WrapState level saved before its last change.
 */
package common;

import app.render.BlockLayout;
import app.render.LayoutUtils;
import app.render.ParagraphLayout;
import app.render.RowModel;
import app.render.RunLayout;
import app.render.StoryModel;
import app.render.TableLayout;
import app.render.TableModel;
import app.render.WrapState;
import java.util.ArrayList;

/**
 * One attempt to fit a paragraph and its footnotes within limit: flow is the NoteFlow, wrapState
 * the paragraph's WrapState, notes the notes wanted and skipped those left for the next page.
 */
public final class NoteFit {
    public final int kind;
    public Object flow;
    public Object wrapState;
    public int limit;
    public Object skipped;
    public Object notes;

    public NoteFit(int kind) {
        this.kind = kind;
    }

    public ParagraphLayout getParagraph() {
        return ((WrapState) this.wrapState).paragraph;
    }

    /**
     * The height of the paragraph's footnote area; 0 without one.
     */
    public int getHeight() {
        // A paragraph without a footnote area adds no height to any fit test.
        BlockLayout area = getParagraph().footnoteArea;
        return area == null ? 0 : area.getHeight();
    }

    /**
     * Takes the paragraph back to the level it had before the last change.
     */
    public void rollback() {
        WrapState state = (WrapState) this.wrapState;
        state.level = state.previousLevel;
    }

    public void clearSkipped() {
        ((ArrayList) this.skipped).clear();
    }

    public boolean isFull() {
        // Reaching the limit exactly counts as full: notes 100 high under a limit of 100 leave no
        // room.
        return getHeight() >= this.limit;
    }

    /**
     * Whether content of the height fits with the notes.
     */
    public boolean finish(int height) {
        // Example: with limit 500 and notes 120 high, a height of 380 fits and 381 does not.
        return height + getHeight() <= this.limit;
    }

    /**
     * Whether the run fits below content of the height, with the notes.
     */
    public boolean fitRun(RunLayout run, int height) {
        return height + run.height + getHeight() <= this.limit;
    }

    public static boolean isNoteStory(StoryModel story) {
        // Story types 2 and 3 count as note stories, and a null story counts as neither.
        return story != null && (story.storyType == 2 || story.storyType == 3);
    }

    /**
     * Whether the table lies in a note's story.
     */
    public static boolean isNoteTable(TableLayout table) {
        // The row model's parent is cast to TableModel and its story is looked up; a null table
        // gives false.
        return table != null && isNoteStory(LayoutUtils.findStory((TableModel) ((RowModel) table.model).parent));
    }
}
