/*
 * Kind-27 container that also accepts type-35 value nodes whose value has kind 24.
 */
package app.render;

public final class ContainerNode extends BaseContainer {
   @Override
   public final int getKind() {
      return 27;
   }

   @Override
   public final boolean matchesNode(BaseNode node) {
      return super.matchesNode(node) || node.getType() == 35 && ((ValueNode)node).value.getKind() == 24;
   }
}
