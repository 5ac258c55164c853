/*
 * A name decorator that ignores the description it receives and returns the text stored at
 * construction, or null after the no-argument constructor.
 */
package app.render;

import pdf.Element;
import pdf.Settings;

public final class ConstantTextSource extends NameDecorator {
  @Override
  public final String decorate(String description) {
    return this.text;
  }

  public ConstantTextSource(Element parent, String text) {
    this.parent = parent;
    this.text = text;
    this.defaults = Settings.DEFAULT;
  }

  public ConstantTextSource() {}

  public Element parent;
  public String text;
  public String label;
  public Settings defaults;
}
