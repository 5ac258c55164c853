/*
 * Names an indexed font and writes a face as a named resource.
 */
package pdf;

public interface FontWriter {
   String nameOf(int var1);

   void writeResource(String var1, FontFace var2, boolean var3);
}
