/*
 * Walks paths and hands their pieces to a collector, tagged with a visit number and the segment
 * count of the last filled path. onVisit registers the visitor with the context and advances
 * index, and visitFill sets count. visitImage and visitText then pass the current index to
 * collector, and visitImage also passes count. collector must be set before either of them runs.
 */
package app.render;

import pdf.GeometryPath;
import pdf.PathSegment;
import pdf.PathWalker;
import app.render.RenderContext;
import pdf.Shape2;
import pdf.ShapeVisitor;

public final class CountingVisitor extends PathWalker implements ShapeVisitor {
   public int count;
   public int index;
   public EffectBase collector;

   public CountingVisitor(int mode) {
      super(mode);
   }

   @Override
   public final boolean visitStroke(GeometryPath path) {
      return true;
   }

   @Override
   public final void onVisit(RenderContext context) {
      context.visitors.add(this);
      ++this.index;
   }

   @Override
   public final void visitFill(GeometryPath path) {
      this.count = path.segments.size();
   }

   @Override
   public final boolean visitImage(PathSegment segment) {
      this.collector.addSegment(this.index, segment, this.count);
      return true;
   }

   @Override
   public final boolean visitText(Shape2 shape) {
      this.collector.addShape(this.index, shape);
      return true;
   }
}
