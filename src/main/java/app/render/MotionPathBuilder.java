/*
 * Builds a layer that places one new copy of shape at the start or end of a path segment. The copy
 * turns to follow the segment direction when autoRotate or reverse is set, and otherwise uses the
 * fixed angleDegrees. Points arrive as packed longs whose low 32 bits hold the x float bits, and y
 * is read through MapUtil.getY.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Layer;
import pdf.ListUtil;
import pdf.MapUtil;
import pdf.RectUtil;
import pdf.Shape;
import pdf.TransformMatrix;

public final class MotionPathBuilder {
   public static final ControlWordTable AUTO_VALUES = new ControlWordTable(new String[]{"auto", "auto-start-reverse"});
   public String property;
   public boolean autoRotate;
   public boolean reverse;
   public Layer shape;
   public double startAngle;
   public double endAngle;
   public double angleDegrees;
   public double scaleX;
   public double scaleY;
   public float widthScale;
   public float heightScale;

   public final Layer buildTransform(long start, long end, float strokeWidth, boolean atStart) {
      double angle = this.angleDegrees;
      double radians;
      if (this.autoRotate || this.reverse) {
         if (atStart) {
            // At the start the direction points from end back to start. Start (0,0) and end (10,0)
            // give atan2(0,-10), which is 180 degrees; at the end the same points give 0 degrees.
            radians = Math.atan2(MapUtil.getY(start) - MapUtil.getY(end), Float.intBitsToFloat((int)start) - Float.intBitsToFloat((int)end));
         } else {
            radians = Math.atan2(MapUtil.getY(end) - MapUtil.getY(start), Float.intBitsToFloat((int)end) - Float.intBitsToFloat((int)start));
         }

         // radians to degrees
         angle = radians * 57.29577951308232;
      }

      // Only the start marker of an autoRotate path turns a further half circle; reverse alone
      // keeps the computed direction.
      if (this.autoRotate && atStart) {
         angle += 180.0;
      }

      Layer layer;
      (layer = new Layer()).transform = new TransformMatrix();
      float width = this.widthScale;
      float height = this.heightScale;
      // When sizing follows stroke width, both scales grow by the factor RectUtil derives from
      // strokeWidth.
      if ("strokeWidth".equals(this.property)) {
         float factor = (float)RectUtil.strokeScale(strokeWidth);
         width *= factor;
         height *= factor;
      }

      // offset is the anchor inside the shape, scaleX and scaleY times the scaled size. The layer
      // rotates about that anchor, scales uniformly by the smaller of width and height, then
      // shifts so the anchor lands on the chosen end point.
      long offset = MapUtil.pack((float)this.scaleX * width, (float)this.scaleY * height);
      layer.transform.rotate(offset, (float)angle);
      TransformMatrix transform = layer.transform;
      float min = Math.min(width, height);
      transform.scale(min, min);
      if (atStart) {
         layer.transform.translate(Float.intBitsToFloat((int)start) - Float.intBitsToFloat((int)offset), MapUtil.getY(start) - MapUtil.getY(offset), 1);
      } else {
         layer.transform.translate(Float.intBitsToFloat((int)end) - Float.intBitsToFloat((int)offset), MapUtil.getY(end) - MapUtil.getY(offset), 1);
      }

      Shape item = this.shape.createShape();
      item.layer = layer;
      ListUtil.add(layer.children, item);
      return layer;
   }
}
