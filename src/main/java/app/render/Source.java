/*
 * A supplier of Item values through a single get method.
 */
package app.render;

public interface Source {
  Item get();
}
