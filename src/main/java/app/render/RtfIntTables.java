/*
 * Holds two int arrays and a count as public fields.
 */
package app.render;

public final class RtfIntTables {

   public int[] keys;
   public int[] values;
   public int count;
}
