/*
 * Node of type 38 with empty display text that every filter accepts, positioned from the given
 * document source.
 */
package app.render;

import query.Filter;

public final class PlaceholderElement extends BaseNode {
   @Override
   public final int getType() {
      return 38;
   }

   @Override
   public final String getDisplayText() {
      return "";
   }

   @Override
   public final boolean accepts(Filter filter) {
      return true;
   }

   public PlaceholderElement(DocumentSource document) {
      this.setPosition(document);
   }
}
