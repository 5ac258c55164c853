/*
 * An EffectBase that carries a width and a height together with the unit they are measured in.
 */
package app.render;

import model.Host;

public final class MeasuredShape extends EffectBase {
   public MeasuredShape(Host owner) {
      super(owner);
   }

   public String unit;
   public double width;
   public double height;
}
