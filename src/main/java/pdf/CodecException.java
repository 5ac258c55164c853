/*
 * An IOException that carries a kind code and a separate cause, and whose getCause casts that
 * cause to the type the kind selects.
 */
package pdf;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class CodecException extends IOException {
   /**
    * Kind codes: 0 allows any Throwable, 1 a RuntimeException, 2 an IllegalArgumentException, and
    * any other value a GeneralSecurityException.
    */
   public final int kind;
   public Throwable cause;

   public CodecException(String var1) {
      super(var1);
      this.kind = 2;
   }

   /**
    * The stored cause must match its kind, or the cast throws ClassCastException. The message-only
    * constructor sets kind 2 with no cause, so getCause returns null.
    */
   public final Throwable getCause() {
      switch(this.kind) {
      case 0:
         return this.cause;
      case 1:
         return (RuntimeException)this.cause;
      case 2:
         return (IllegalArgumentException)this.cause;
      default:
         return (GeneralSecurityException)this.cause;
      }
   }

   public CodecException(String var1, Throwable var2, int var3) {
      super(var1);
      this.kind = var3;
      this.cause = var2;
   }

   /**
    * A failed cipher finalisation is stored as kind 3, so getCause takes the
    * GeneralSecurityException branch.
    */
   public CodecException(GeneralSecurityException var1) {
      super("Error finalising cipher");
      this.kind = 3;
      this.cause = var1;
   }
}
