/*
 * A sequence-numbering field that first checks its code, then registers a new sequence state with
 * the field context and asks the context's sequence list for the text. Each argument accessor
 * parses the code again before reading from it. hasError applies the same checks as computeResult
 * without building a result.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Strings;

public final class MailMergeSequenceField extends FieldNode implements SwitchedField {
    public static final ControlWordTable SEQUENCE_SWITCHES = new ControlWordTable(new String[]{"\\c", "\\h", "\\n", "\\r", "\\s"});

    @Override
    public final int getSwitchKind(String word) {
        // The switches c, h and n report kind 1, r and s report kind 2, and any other word reports
        // 0.
        switch(SEQUENCE_SWITCHES.indexOf(word)) {
            case 0:
            case 1:
            case 2:
                return 1;
            case 3:
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final FieldResult computeResult() {
        // Outside an ancestor of kind 3, the field is rejected unless it carries the \c switch.
        if (((StoryNode) owner.parent).findAncestor(3) == null) {
            parseCode();
            if (!code.hasSwitch("\\c")) {
                return new ErrorResult(this, "Error! Main Document Only.");
            }
        }
        if (!Strings.hasText(getSequenceName())) {
            return new ErrorResult(this, "Error! No sequence specified.");
        }
        BookmarkTable context = getContext().bookmarks;
        // A bookmark argument is optional, and only a bookmark that is named but not found in the
        // context fails.
        if (Strings.hasText(getBookmark()) && context.find(getBookmark()) == null) {
            return new ErrorResult(this, "Error! Bookmark not defined.");
        }
        parseCode();
        // \h hides the result.
        if (code.hasSwitch("\\h")) {
            // A hidden field returns before any sequence state is added, so it does not register
            // with the context.
            return new TextResult(this, "", true);
        }

        FieldContext handler = getContext();
        SequenceState sequenceNumber = new SequenceState(getContext());
        // Each evaluation that gets this far adds a new SequenceState before the list evaluates
        // this field.
        handler.sequences.add(sequenceNumber);

        FieldText resultStr = getContext().sequences.evaluate(this);

        return new TextResult(this, resultStr);
    }

    public final String getBookmark() {
        parseCode();
        // Argument 1 is read as the bookmark, and argument 0 as the sequence name.
        return code.getArgument(1, true, false);
    }

    public final String getSequenceName() {
        parseCode();
        return code.getArgument(0, true, false);
    }

    public final boolean hasError(BookmarkTable context) {
        if (((StoryNode) owner.parent).findAncestor(3) == null) {
            parseCode();
            if (!code.hasSwitch("\\c")) {
                return true;
            }
        }
        return !Strings.hasText(getSequenceName()) || (Strings.hasText(getBookmark()) && context.find(getBookmark()) == null);
    }
}
