/*
 * Styles a column-group element as display table-column-group, collapsed when it has a hidden
 * attribute. When its parent is a table whose rules attribute matches "groups", it also gets solid
 * left and right borders with a width of 1 in unit 6. isBreakable always reports false.
 */
package app.render;

import pdf.Strings;

public final class TableBorderRule extends ElementRule {
  @Override public final boolean isBreakable() {
    return false;
  }

  @Override public final void applyStyle(HtmlElement style, DeclarationList output) {
    output.add(new CssDeclaration("display", CssValues.TABLE_COLUMN_GROUP));
    if (style.attribute("hidden") != null) {
      output.add(new CssDeclaration("visibility", CssValues.COLLAPSE));
    }
    Element owner = style.parent();
    // A missing or non-table parent, or a rules value that does not match, leaves only the display
    // and visibility declarations.
    if (owner == null) {
      return;
    }
    if (!"table".equals(owner.tagName())) {
      return;
    }
    String rules = owner.getAttribute("rules", "");
    if (!Strings.matches(6, rules, "groups")) {
      return;
    }
    CssLength segment = new CssLength(1.0d, 6);
    output.add(new CssDeclaration("border-right-width", segment));
    output.add(new CssDeclaration("border-left-width", segment));
    CssKeyword originalStyle = CssValues.SOLID;
    output.add(new CssDeclaration("border-right-style", originalStyle));
    output.add(new CssDeclaration("border-left-style", originalStyle));
  }
}
