/*
 * A list node of type 13 that appends successfully parsed content to items, measures its leading
 * width from the first word, and returns empty strings from all four extract methods. canContain
 * always returns false, but acts on the candidate along the way. A type 16 cell receives the
 * pending items and this node's style. A type 20 node receives the last item as a new TableNode. A
 * type 25 link other than linkType 1 may make this node visible and set the link's depth to 2.
 * Other types are left to the base class.
 */
package app.render;

import java.util.ArrayList;
import pdf.ListUtil;

public final class ListStyleNode extends ListNodeBase {
    @Override public byte getType() {
        return 13;
    }

    @Override public int getKind() {
        return 2;
    }

    @Override
    public boolean parseInto(int index, String text) {
        // Content is added only after parse succeeds; a failed parse leaves items unchanged.
        boolean superResult = parse(index, text);
        if(!superResult) {
            return false;
        }
        ListUtil.add(items, content);
        return true;
    }

    @Override
    public int getLeadingWidth() {
        return measureFirstWord();
    }

    @Override public String extractTrailing(String txt, int r, int st) {
        return "";
    }

    @Override public String extractWhitespace(String txt, int st) {
        return "";
    }

    @Override public String extractLeading(String txt, int st) {
        return "";
    }

    @Override public String extractTrailingWhitespace(String txt, int i) {
        return "";
    }

    @Override
    public boolean canContain(TextNodeBase node) {
        byte t = node.getType();
        // The cell gets every item appended to its pending list and keeps its own style in
        // savedStyle before taking this node's style. This node then drops to depth 1 and enables
        // markers.
        if(t == 16) {
            CellNode cellNode = (CellNode) node;
            ListUtil.addAll(cellNode.pendingItems, items);
            cellNode.savedStyle = cellNode.style;
            cellNode.style = style;
            depth = 1;
            enableMarkers();
            return false;
        }
        ArrayList itemList;
        String itemStr;
        if(t != 20) {
            if(t != 25) {
                return super.canContain(node);
            }
            // With no list child of type 24 or 25, or when the first such child has no nested one,
            // the node becomes visible at once. Otherwise it walks down the chain of first nested
            // children and becomes visible only if one at depth 3 is found.
            LinkNode linkNode = (LinkNode) node;
            if(linkNode.linkType != 1) {
                ListItemNode firstListChild = (ListItemNode) findFirstOfTypes((byte) 24, (byte) 25);
                if(firstListChild != null) {
                    ListItemNode nested = (ListItemNode) firstListChild.findFirstOfTypes((byte) 24, (byte) 25);
                    if(nested == null) {
                        visible = true;
                        node.depth = 2;
                        return false;
                    }
                    ListItemNode target = firstListChild;
                    if(!firstListChild.isOfType((byte) 24, (byte) 25)) {
                        target = (ListItemNode) firstListChild.findFirstOfTypes((byte) 24, (byte) 25);
                    }
                    ListItemNode depthTarget = null;
                    while(target != null) {
                        if(target.depth == 3) {
                            depthTarget = target;
                            break;
                        }
                        target = (ListItemNode) target.findFirstOfTypes((byte) 24, (byte) 25);
                    }
                    if(depthTarget == null) {
                        return false;
                    }
                }
                visible = true;
                node.depth = 2;
            }
            return false;
        }
        // Items must be non-empty here. The last item becomes a TableNode appended to the node and
        // is then removed; for example, items [a, b] give TableNode("b") and leave [a]. Depth
        // drops to 1 only when no items remain.
        itemList = items;
        int lastIdx = itemList.size();
        lastIdx = lastIdx - 1;
        itemStr = (String) itemList.get(lastIdx);
        TableNode tableNode = new TableNode(itemStr);
        ((TableNode) node).append(tableNode);
        itemList = items;
        lastIdx = itemList.size();
        lastIdx = lastIdx - 1;
        itemList.remove(lastIdx);
        itemList = items;
        lastIdx = itemList.size();
        if(lastIdx == 0) {
            depth = 1;
        }
        enableMarkers();
        return false;
    }
}
