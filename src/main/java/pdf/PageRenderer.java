/*
 * Owns an image surface and the canvas that draws on it. Input and output events are passed to the
 * event listener, and a resize is reported to the listener before the surface is rebuilt. The
 * canvas must be released before the image it draws on is recycled, and dispose keeps that order
 * too.
 */
package pdf;

public final class PageRenderer implements RenderHandler, Disposable {
   public PageSource source;
   public Image surface;
   public ImageCanvas renderer;
   public RenderOptions context;
   public RenderState options;
   public EventDispatcher listener;

   /**
    * The new surface has the same width and height, and these are read from the bitmap before the
    * old surface is recycled. The canvas is recreated because the old one is bound to the image
    * being replaced.
    */
   public final void resizeSurface() {
      this.listener.resizeSurface();
      int var1 = this.surface.bitmap.getWidth();
      int var2 = this.surface.bitmap.getHeight();
      this.renderer.release();
      this.surface.recycle();
      this.surface = new Image(var1, var2);
      this.renderer = new ImageCanvas(this.surface);
   }

   public final void handleInput(EntryBase var1) {
      this.listener.handleInput(var1);
   }

   public final void handleOutput(EntryBase var1) {
      this.listener.handleOutput(var1);
   }

   /**
    * Each field is set to null after release, so calling dispose again does nothing more.
    */
   public final void dispose() {
      if (this.renderer != null) {
         this.renderer.release();
         this.renderer = null;
      }

      if (this.surface != null) {
         this.surface.recycle();
         this.surface = null;
      }

   }
}
