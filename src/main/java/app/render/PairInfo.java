/*
 * Abstract base holding one string key and one string value.
 */
package app.render;

public abstract class PairInfo {
   public String key;
   public String value;
}
