/*
 * Keeps a DocumentSource reference; the two-argument constructor stores the parent only when it is
 * a DocumentSource and null otherwise, which checkDocument then rejects with NullPointerException.
 */
package app.render;

import java.util.HashMap;
import java.util.Objects;

public abstract class DocumentHolder {
   public DocumentSource document;

   public void checkDocument() {
      Objects.requireNonNull(this.document);
   }

   public DocumentHolder(DocumentSource document) {
      this.document = document;
   }

   public DocumentHolder(ContentSource parent, int flags) {
      new HashMap<>();
      this.document = parent instanceof DocumentSource ? (DocumentSource)parent : null;
   }
}
