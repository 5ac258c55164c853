/*
 * Holds a shared default TableSet used as a static table.
 */
package pdf;

import java.util.Vector;

public abstract class FontTables {
   public static final TableSet DEFAULT_TABLE = new TableSet();

   static {
      new Vector();
   }
}
