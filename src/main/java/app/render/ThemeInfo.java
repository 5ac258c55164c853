/*
 * Data holder adding descriptive strings, a fallback part and two colors with the same default to
 * the key/value pair.
 */
package app.render;

public final class ThemeInfo extends PairInfo {
   public String name;
   public String notes;
   public String unit;
   public String primary;
   public String formula;
   public String label;
   public String tag;
   public String requires;
   public Part fallback;
   public String backgroundColor = "#ffffff";
   public String foregroundColor = "#ffffff";
}
