/*
 * Counts how many nodes of kind 28 below a root report themselves checked.
 */
package app.render;

/** Counts the checked nodes of kind 28 below a node. */
public final class CheckedCounter extends ItemInfo {
  public boolean checked;
  public String gameId;

  public static int countChecked(DocNode root) {
    int count = 0;

    // The collection is walked once, and each node whose isChecked is true adds one, so a root
    // with none gives 0.
    NodeCollection nodes = new NodeCollection(root, 28, false);
    NodeIterator checkboxes = new NodeIterator(nodes);
    while (checkboxes.hasNext()) {
      if (((DocNode) checkboxes.next()).isChecked()) count++;
    }
    return count;
  }

  @Override
  public final int getKind() { return 14; }
}
