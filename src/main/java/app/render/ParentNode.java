/*
 * Holds an ordered list of child text nodes and works over that tree depth-first. The search
 * methods scan children from last to first and look into a child's own subtree before testing the
 * child itself, so the deepest, latest visible match wins. resetSelection hides nodes whose type
 * is not selected, and the searches then skip them. canContain repeatedly asks the current last
 * visible node whether it accepts a new node, hiding or detaching candidates along the way.
 * getText and emit visit the children in list order, and emit brackets them with the converter's
 * enter and exit calls.
 */
package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import pdf.ListUtil;

public abstract class ParentNode extends TextNodeBase implements Iterable<TextNodeBase> {
    /**
     * Kept in append order; append also sets each child's parent link, which canContain uses to
     * detach nodes from this list.
     */
    public final ArrayList<TextNodeBase> children = new ArrayList();

    /**
     * Walks children back to front and recurses into each ParentNode child first, so a visible
     * match inside a later child is returned before that child is tested; returns null when
     * nothing in the subtree matches.
     */
    public final TextNodeBase findLastByType(byte sel) {
        ArrayList<TextNodeBase> list = this.children;

        for(int i = list.size() - 1; i >= 0; --i) {
            TextNodeBase ch = (TextNodeBase)list.get(i);
            ParentNode pch = ParentNode.class.isInstance(ch) ? (ParentNode)ch : null;
            if (pch != null) {
                TextNodeBase r = pch.findLastByType(sel);
                if (r != null) {
                    return r;
                }
            }

            // A selector of 0 matches any type; hidden nodes are never returned, but a hidden
            // parent's subtree was still searched above.
            if ((ch.getType() == sel || sel == 0) && ch.visible) {
                return ch;
            }
        }

        return null;
    }

    public final TextNodeBase childAt(int index) {
        return (TextNodeBase)this.children.get(index);
    }

    public final void append(TextNodeBase ch) {
        ListUtil.add(this.children, ch);
        ch.parent = this;
    }

    /**
     * Same reverse, descendants-first search as findLastByType, but the child matches when
     * isOfType accepts any of the given types.
     */
    public final TextNodeBase findLastMatching(byte... sel) {
        ArrayList<TextNodeBase> list = this.children;

        for(int i = list.size() - 1; i >= 0; --i) {
            TextNodeBase ch = (TextNodeBase)list.get(i);
            ParentNode pch = ParentNode.class.isInstance(ch) ? (ParentNode)ch : null;
            if (pch != null) {
                TextNodeBase r = pch.findLastMatching(sel);
                if (r != null) {
                    return r;
                }
            }

            if (ch.isOfType(sel) && ch.visible) {
                return ch;
            }
        }

        return null;
    }

    /**
     * Visits every descendant in list order and hides each node whose type is not in sel; it never
     * sets visible back to true, so repeated calls can only narrow the visible set.
     */
    public final void resetSelection(byte... sel) {
        ArrayList<TextNodeBase> list = this.children;
        int ic = 0;

        for(int n = list.size(); ic < n; ++ic) {
            TextNodeBase ch = (TextNodeBase)list.get(ic);
            ParentNode pch = ParentNode.class.isInstance(ch) ? (ParentNode)ch : null;
            if (pch != null) {
                pch.resetSelection(sel);
            }

            if (!ch.isOfType(sel)) {
                ch.visible = false;
            }
        }

    }

    @Override
    public String getText() {
        StringBuilder sb = new StringBuilder();
        ArrayList<TextNodeBase> list = this.children;
        int i = 0;

        for(int n = list.size(); i < n; ++i) {
            TextNodeBase ch = (TextNodeBase)list.get(i);
            ListUtil.append(sb, ch.getText());
        }

        return sb.toString();
    }

    @Override
    public void emit(MarkdownConverter conv) {
        conv.enterNode(this);
        ArrayList<TextNodeBase> list = this.children;
        int i = 0;

        for(int n = list.size(); i < n; ++i) {
            TextNodeBase ch = (TextNodeBase)list.get(i);
            ch.emit(conv);
        }

        conv.exitNode(this);
    }

    public final boolean isEmpty() {
        return this.children.size() == 0;
    }

    @Override
    public final Iterator<TextNodeBase> iterator() {
        return this.children.iterator();
    }

    /**
     * Each pass takes the last visible node anywhere in the subtree and asks whether it can
     * contain ch. A depth-1 candidate is removed from its parent even when it accepts. For a
     * depth-2 ch the first answer is final; otherwise a rejecting candidate is hidden, and removed
     * too when its type is 12, so the next findLastByType call moves on to an earlier node.
     * Returns false once no visible node is left.
     */
    @Override
    public boolean canContain(TextNodeBase ch) {
        TextNodeBase last;

        for(last = this.findLastByType((byte)0); last != null; last = this.findLastByType((byte)0)) {
            boolean ok = last.canContain(ch);
            if (last.depth == 1) {
                ParentNode p = last.parent;
                if (p != null) {
                    p.children.remove(last);
                    last.parent = null;
                }
            }

            if (ch.depth == 2) {
                return ok;
            }

            if (ok) {
                return true;
            }

            last.visible = false;
            if (last.getType() == 12) {
                ParentNode p = last.parent;
                if (p != null) {
                    p.children.remove(last);
                    last.parent = null;
                }
            }
        }

        return false;
    }
}
