package pdf;

import app.render.ObjectPool;

/**
 * Encodes the images of an SVG export as PNG; images are kept whole.
 */
public final class SvgEncoder extends ObjectPool {
    public final RenderOptions renderOptions;
    public final ExportOptions exportOptions;
    public final int kind;
    public final int flags;

    public SvgEncoder(RenderOptions renderOptions, ExportOptions exportOptions, int kind, int flags) {
        this.renderOptions = renderOptions;
        this.exportOptions = exportOptions;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public byte[] readStream(Image image) {
        ByteSink sink = new ByteSink(0);
        image.write(Image.PNG, sink);
        return sink.toByteArray();
    }

    @Override
    public byte[] cropImage(byte[] bytes, EncodeOptions options) {
        return bytes;
    }
}
