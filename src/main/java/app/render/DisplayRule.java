/*
 * Element rule that always adds display table-column, whatever the element's attributes.
 */
package app.render;

public final class DisplayRule extends ElementRule {
  @Override public final void applyStyle(HtmlElement style, DeclarationList output) {
    output.add(new CssDeclaration("display", CssValues.TABLE_COLUMN));
  }
}
