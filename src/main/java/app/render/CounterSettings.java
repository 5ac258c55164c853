/*
 * Holds a keyword table for attr, counter and counters, and counter handlers.
 */
package app.render;

import pdf.ControlWordTable;

public final class CounterSettings {
  public static final ControlWordTable COUNTER_ATTRS = new ControlWordTable(new String[]{"attr", "counter", "counters"});
  public ActionHandler[] counters;
}
