/*
 * An immutable pair of a node and a collapsed flag, both fixed at construction.
 */
package app.render;

public final class NodeRef {
  public final Node node;
  public final boolean collapsed;

  public NodeRef(Node node, boolean collapsed) {
      this.node = node;
      this.collapsed = collapsed;
   }
}
