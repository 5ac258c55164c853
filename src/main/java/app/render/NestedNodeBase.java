/*
 * An element group of kind 3 that decides which incoming nodes it accepts in canContain and can
 * widen leading whitespace by one following punctuation character. Its trailing-text and range
 * extraction overrides return empty strings. The pendingItems list and the state field link this
 * group to a preceding ListItemNode.
 */
package app.render;

import pdf.ListUtil;
import pdf.PackedSize;
import pdf.Strings;

public abstract class NestedNodeBase extends ElementGroup {
    public int listLevel;
    public int listIndent;
    public int depthA, depthB, state;
    public final java.util.ArrayList<String> pendingItems = new java.util.ArrayList<>();

    public abstract int kind();

    @Override
    public final String extractWhitespace(String t, int startPos) {
        String whitespace = super.extractWhitespace(t, startPos);
        if (whitespace.length() > 0 && startPos + whitespace.length() < t.length()) {
            char charAt = t.charAt(startPos + whitespace.length());
            if (PackedSize.isPunctuation(charAt)) {
                return Strings.format("{0}{1}", whitespace, Character.valueOf(charAt));
            }
        }
        return whitespace;
    }

    @Override
    public final String extractTrailingWhitespace(String text, int pos) {
        return "";
    }

    @Override
    public final String extractTrailing(String text, int index, int length) {
        return "";
    }

    @Override
    public final String substringRange(int startIdx, int endIdx, String ctx) {
        return "";
    }

    @Override
    public final int getKind() {
        return 3;
    }

    /**
     * Counts how many times a first type-24 or type-25 descendant can be found in a chain starting
     * here; for this → A → B the result is 2.
     */
    public final int countNested() {
        int i = 0;
        TextNodeBase e2 = findFirstOfTypes((byte) 24, (byte) 25);
        while (e2 != null) {
            e2 = e2.findFirstOfTypes((byte) 24, (byte) 25);
            i++;
        }
        return i;
    }

    @Override
    public final boolean canContain(TextNodeBase contentNodeBase) {
        switch (contentNodeBase.getType()) {
            case 11:
                // A type-11 node is refused when the group is empty or starts with a type-12
                // child. Otherwise a new BreakNode is appended in its place and the node itself is
                // not added.
                if (isEmpty() || childAt(0).getType() == 12) {
                    return false;
                }
                TextNodeBase breakNode = new BreakNode(3);
                append(breakNode);
                breakNode.enableMarkers();
                return true;
            case 12:
                // An empty group placed right after a ListItemNode does not take the type-12 node.
                // It marks that item continued, moves this group's pending items onto it and
                // enters state 1.
                if (isEmpty()) {
                    int indexInParent = indexInParent() - 1;
                    TextNodeBase previous = indexInParent < 0 ? null : this.parent.childAt(indexInParent);
                    ListItemNode listItem = (ListItemNode) (ListItemNode.class.isInstance(previous) ? previous : null);
                    if (listItem != null) {
                        listItem.continued = true;
                        ListUtil.appendAll(listItem.items, this.pendingItems);
                        this.state = 1;
                        return true;
                    }
                }
                append(contentNodeBase);
                return true;
            case 16:
                // A container with no items is dropped but still reported as accepted.
                if (((ContainerItem) contentNodeBase).items.size() > 0) {
                    append(contentNodeBase);
                    break;
                }
                break;
            case 20:
                break;
            default:
                // Unlisted node types are accepted only in state 3, with markers enabled first.
                if (this.state != 3) {
                    return false;
                }
                enableMarkers();
                append(contentNodeBase);
                return true;
        }
        return true;
    }
}
