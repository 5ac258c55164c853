/*
 * An attribute set of type 21 for field nodes, with typed accessors for attributes 15210, 15530,
 * 15510 and 15045.
 */
package app.render;

public final class FieldProperties extends AttributeSet {
  @Override
  public final int getType() {
    return 21;
  }

  @Override
  public final boolean accepts(Node node) {
    // Besides what the base class accepts, this also accepts node type 35 when its FieldNode
    // properties report type 24 or 25.
    if (!super.accepts(node)) {
      if (node.getNodeType() == 35) {
        int id = ((FieldNode) node).properties.getType();
        if (id == 24 || id == 25) {
          return true;
        }
      }
      return false;
    }

    return true;
  }

  public final boolean isLocked() {
    // Unboxing throws NullPointerException if the attribute comes back null.
    return (Boolean) this.getAttribute(15210);
  }

  public final boolean isHidden() {
    return (Boolean) this.getAttribute(15530);
  }

  public final void setOutlineLevel(int outlineIndex) {
    this.setIf(outlineIndex != -1, outlineIndex, 15510);
  }

  public final char getFillChar() {
    return (Character) this.getAttribute(15045);
  }

  public final void setFillChar(char c) {
    // setIf gets a false condition only for 0x222B, just as setOutlineLevel passes false only for
    // -1.
    this.setIf(c != 0x222B, c, 15045);
  }
}
