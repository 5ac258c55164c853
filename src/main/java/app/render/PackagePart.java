/*
 * A named part whose bytes are held in a ByteSink. The name must not be null, and the one-argument
 * constructor starts the part with a new ByteSink(0). validExtensions lists ".xml", ".rdf" and
 * ".png" for lookup by position.
 */
package app.render;

import pdf.ByteSink;
import pdf.Checks;
import pdf.ControlWordTable;

public final class PackagePart {
   public PackagePart(String name) {
      this(name, new ByteSink(0));
   }

   public PackagePart(String name, ByteSink content) {
      Checks.notNull(name, "PackagePart.Name");
      this.name = name;
      this.content = content;
   }

   public final ByteSink content;
   public final String name;
   public static final ControlWordTable validExtensions = new ControlWordTable(new String[]{".xml", ".rdf", ".png"});
}
