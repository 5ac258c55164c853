/*
 * A shared stateless region: resolve always returns the same instance, and initialize gives the
 * context a new row node with empty bounds.
 */
package pdf;

public final class EmptyContext extends RegionBase {
   public static final EmptyContext INSTANCE = new EmptyContext();

   public final RegionBase resolve(RenderState var1) {
      return this;
   }

   public final void initialize(ParseContext var1) {
      RowNode var2 = new RowNode();
      var1.result = var2;
      var2.bounds.setEmpty();
   }
}
