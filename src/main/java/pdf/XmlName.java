/*
 * An XML name that is matched by namespace and prefix, where a null prefix and an empty prefix
 * count as the same.
 */
package pdf;

public final class XmlName {
   public String prefix;
   public String value;
   public String namespace;
   public String localName;
   public int depth;

   /**
    * Sets namespace, local name and depth. Prefix and value stay null until they are assigned.
    */
   public XmlName(String var1, String var2, int var3) {
      this.namespace = var2;
      this.localName = var1;
      this.depth = var3;
   }

   /**
    * The namespace must match first, either as the same reference (which covers both being null)
    * or by equals. A null argument with a non-null namespace throws NullPointerException.
    */
   public final boolean matches(String var1, String var2) {
      if (var2 == this.namespace || var2.equals(this.namespace)) {
         if (this.prefix == var1) {
            return true;
         } else {
            // An empty or null argument matches only an empty or null prefix. For example, ("",
            // ns) matches a prefix of null, but ("x", ns) does not.
            return var1 == null || var1.length() == 0 ? this.prefix == null || this.prefix.length() == 0 : this.prefix != null && var1.equals(this.prefix);
         }
      } else {
         return false;
      }
   }
}
