/*
 * Mutable pairing of a name with an untyped list of values.
 */
package app.render;

import java.util.ArrayList;

public final class NamedList {
  public String name;
  public ArrayList values;
}
