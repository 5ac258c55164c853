/*
 * Writes the SVG defs block for a document and supplies the ids that drawing code uses to refer to
 * fonts, paints and images. During drawing, paintUrl and fontId take ids from name providers, and
 * imageHref fills an image cache. writeDocument later walks these collections and emits, in order,
 * fonts, linear gradients, kind 1 paints, pattern paints, cached images and clipNamer entries, all
 * inside one defs element. A resource is written only if it was registered before writeDocument
 * runs. Glyph output goes to a delegate FontWriter when one is set.
 */
package pdf;

import app.render.ObjectPool;
import app.render.PathDataWriter;
import app.render.XmlWriter;
import config.Configuration;
import common.FontMetrics;

import java.util.NoSuchElementException;

public final class SvgExporter extends DocumentExporter {
    public ExportMode options;
    public FontWriter delegate;
    public NameProvider fontNamer;
    public NameProvider clipNamer;
    public ElementCache imageCache;
    public ResourceWriter resourceWriter;

    @Override
    public final ObjectPool newWriter() {
        // The encoder is built from the document's render options and the export options; callers
        // create it lazily into pool.
        return new SvgEncoder(((Document) this.document).renderOptions, (ExportOptions) this.exportOptions, 7, 0);
    }

    @Override
    public final void writeDocument() {
        // The exporter's writer is used as an XmlWriter, and everything below is written inside
        // the defs element opened here.
        XmlWriter writer = (XmlWriter) this.writer;
        writer.startElement("defs");

        ExportMode exportMode = this.options;
        // Font mode 0 writes complete SVG font elements, mode 2 writes glyphs only, and any other
        // mode writes no font definitions.
        int m = exportMode.fontMode;
        if (m == 0 || m == 2) {
            GlyphPathWriter glyphWriter = new GlyphPathWriter(this, 1);
            glyphWriter.writer = writer;

            // Iterates the fonts returned by fontIds, writing each one in the form chosen by the
            // font mode.
            for (UsedFont usedFont : this.fontIds()) {
                int exportMode2 = exportMode.fontMode;
                if (exportMode2 == 0) {
                    FontFace baseFont = usedFont.font;
                    String id = ((DocumentExporter) glyphWriter.data).fontId(baseFont);
                    XmlWriter xmlWriter = glyphWriter.writer;
                    xmlWriter.startElement("font");
                    xmlWriter.writeAttribute("id", id);
                    xmlWriter.writeAttribute("horiz-adv-x", Integer.toString(GlyphPathWriter.toSvgUnits(baseFont.advanceWidth, baseFont)));

                    xmlWriter.startElement("font-face");
                    xmlWriter.writeAttribute("font-family", baseFont.familyName);

                    // Flags 1 or 3 mean bold and 2 or 3 mean italic, so flags 3 gives a bold
                    // italic face.
                    int style = baseFont.flags;
                    xmlWriter.writeAttribute("font-weight", style != 1 && style != 3 ? "normal" : "bold");
                    int style2 = baseFont.flags;
                    xmlWriter.writeAttribute("font-style", style2 != 2 && style2 != 3 ? "normal" : "italic");
                    // Metrics are converted by toSvgUnits against a fixed em size of 20480 units.
                    xmlWriter.writeAttribute("units-per-em", "20480");
                    xmlWriter.writeAttribute("cap-height", Integer.toString(GlyphPathWriter.toSvgUnits(baseFont.capHeight, baseFont)));

                    FontMetrics metrics = baseFont.metrics;
                    xmlWriter.writeAttribute("x-height", Integer.toString(GlyphPathWriter.toSvgUnits(metrics.ascent + metrics.descent, baseFont)));
                    xmlWriter.writeAttribute("ascent", Integer.toString(GlyphPathWriter.toSvgUnits(baseFont.metrics.ascent, baseFont)));
                    xmlWriter.writeAttribute("descent", Integer.toString(GlyphPathWriter.toSvgUnits(baseFont.metrics.descent, baseFont)));
                    xmlWriter.startElement("font-face-src");
                    xmlWriter.startElement("font-face-name");
                    xmlWriter.writeAttribute("name", baseFont.fullName);
                    // These three closes end font-face-name, font-face-src and font-face, so the
                    // glyphs are written inside font, which the last close ends.
                    xmlWriter.closeElement(false);
                    xmlWriter.closeElement(false);
                    xmlWriter.closeElement(false);
                    glyphWriter.writeGlyphs(usedFont, false);
                    xmlWriter.closeElement(false);
                } else if (exportMode2 == 2) {
                    glyphWriter.writeGlyphs(usedFont, true);
                }
            }
        }

        ResourceWriter resourceWriter = this.resources();
        OrderedMap gradients = resourceWriter.gradients.entries;
        int idx = -1;
        // Walks the gradient entries by position; each key is the element id and each value is a
        // LinearGradientBrush.
        while (idx + 1 < gradients.size) {
            ++idx;
            if (idx >= gradients.size) {
                throw new NoSuchElementException("Iteration has no more elements.");
            }
            Object key = gradients.keyAt(idx);
            Object value = gradients.valueAt(idx);
            MapEntry entry = new MapEntry();
            entry.key = key;
            entry.value = value;
            Paint paint = (Paint) entry.getValue();
            String id = (String) entry.getKey();
            LinearGradientBrush gradient = (LinearGradientBrush) paint;
            XmlWriter w = resourceWriter.writer;
            w.startElement("linearGradient");
            w.writeAttribute("id", id);
            w.writeAttribute("gradientUnits", "userSpaceOnUse");
            w.writeAttribute("spreadMethod", "repeat");
            // The gradient axis runs horizontally along the top edge of the brush bounds, from
            // left to right, and repeats beyond it.
            w.writeAttribute("x1", StreamFilter.formatNumber(gradient.bounds.left));
            w.writeAttribute("y1", StreamFilter.formatNumber(gradient.bounds.top));
            w.writeAttribute("x2", StreamFilter.formatNumber(gradient.bounds.right()));
            w.writeAttribute("y2", StreamFilter.formatNumber(gradient.bounds.top));

            if (gradient.getTransform() != null && !gradient.getTransform().isIdentity()) {
                w.writeAttribute("gradientTransform", StreamFilter.formatMatrix(gradient.getTransform()));
            }

            // Without explicit stops, the start and end colors become stops at 0 and 1.
            if (gradient.stops == null) {
                resourceWriter.writeStop(gradient.startColor, 0.0f);
                resourceWriter.writeStop(gradient.endColor, 1.0f);
            } else {
                for (GradientStop stop : gradient.stops) {
                    resourceWriter.writeStop(stop.color, stop.position);
                }
            }

            w.closeElement(false);
        }

        OrderedMap clips = resourceWriter.clips.entries;
        int clipIdx = -1;
        while (clipIdx + 1 < clips.size) {
            ++clipIdx;
            if (clipIdx >= clips.size) {
                throw new NoSuchElementException("Iteration has no more elements.");
            }
            Object key = clips.keyAt(clipIdx);
            Object value = clips.valueAt(clipIdx);
            MapEntry entry = new MapEntry();
            entry.key = key;
            entry.value = value;
            Paint paint = (Paint) entry.getValue();
            String id = (String) entry.getKey();
            // Each kind 1 paint is rendered to bytes by PatternRenderer and written with no
            // original image bytes.
            byte[] content = PatternRenderer.render((PatternPaint) paint);
            resourceWriter.writeContent(content, null, id);
        }

        OrderedMap patterns = resourceWriter.patterns.entries;
        int patIdx = -1;
        while (patIdx + 1 < patterns.size) {
            ++patIdx;
            if (patIdx >= patterns.size) {
                throw new NoSuchElementException("Iteration has no more elements.");
            }
            Object key = patterns.keyAt(patIdx);
            Object value = patterns.valueAt(patIdx);
            MapEntry entry = new MapEntry();
            entry.key = key;
            entry.value = value;
            Paint paint = (Paint) entry.getValue();
            String id = (String) entry.getKey();
            DocumentExporter exporter = (DocumentExporter) resourceWriter.exporter;
            ImagePaint resolved;
            // Kind 4 raster paints are converted to image paints first; the other pattern entries
            // are used as image paints directly.
            if (paint.kind == 4) {
                resolved = ImageConverter.toImagePaint((RasterPaint) paint, null);
            } else {
                resolved = (ImagePaint) paint;
            }

            byte[] encoded;
            try {
                Image image = new Image(resolved);
                // The image is disposed even when encoding fails, and any failure substitutes
                // ImageReader's empty image so writeContent still runs for the id.
                try {
                    if (exporter.pool == null) {
                        exporter.pool = exporter.newWriter();
                    }
                    // The exporter's encoder is created on first need and reused for later
                    // patterns.
                    encoded = ((ObjectPool) exporter.pool).readStream(image);
                } finally {
                    image.dispose();
                }
            } catch (Exception ignored) {
                encoded = ImageReader.emptyImage();
                ((ExportOptions) exporter.exportOptions).getClass();
            }

            byte[] original = resolved.getImage().getBytes();
            resourceWriter.writeContent(encoded, original, id);
        }

        ElementCache imgCache = this.imageCache;
        if (((ImageList) imgCache.data).size > 0) {
            int cacheIdx = 0;
            while (true) {
                ImageList list = (ImageList) imgCache.data;
                if (cacheIdx >= list.size) {
                    break;
                }

                CachedImage entry = (CachedImage) list.valueAt(cacheIdx);
                DocumentExporter exporter = (DocumentExporter) entry.exporter;
                boolean text = ((Document) exporter.document).embedImages;
                byte[] raw = entry.data;
                int format = entry.format;
                String name = entry.name;

                String data;
                // Unless the document embeds images, each one is stored as a file named from its
                // image name and format extension; embedded images get a base64 data URI with the
                // format's MIME type instead.
                if (!text) {
                    String ext = ImageFormat.extension(format);
                    String filename = Strings.format("{0}.{1}", name, ext);
                    data = exporter.storeFile(filename, raw, false);
                } else {
                    String mime = ImageFormat.mimeType(format);
                    String b64 = HashUtil.toBase64(raw);
                    data = Strings.format("data:{0};base64,{1}", mime, b64);
                }

                // Each image is written through the writer of the exporter that cached it, with
                // width and height taken from ImageInfo.
                XmlWriter xw = (XmlWriter) exporter.writer;
                xw.startElement("image");
                xw.writeAttribute("id", name);
                xw.writeAttribute("xlink:href", data);

                ImageInfo info = entry.info;
                int w = info.width;
                Configuration configuration = Configurations.active;
                xw.writeAttribute("width", Integer.toString(w));
                xw.writeAttribute("height", Integer.toString(info.height));
                xw.closeElement(false);
                ++cacheIdx;
            }
        }

        OrderedMap clipPaths = this.clipNamer.entries;
        // One path data writer converts every clip region, and each becomes a clipPath holding one
        // path filled by the even-odd rule.
        if (clipPaths.size > 0) {
            PathDataWriter painter = new PathDataWriter(0);

            int cpIdx = -1;
            while (cpIdx + 1 < clipPaths.size) {
                ++cpIdx;
                if (cpIdx >= clipPaths.size) {
                    throw new NoSuchElementException("Iteration has no more elements.");
                }
                Object key = clipPaths.keyAt(cpIdx);
                Object value = clipPaths.valueAt(cpIdx);
                MapEntry entry = new MapEntry();
                entry.key = key;
                entry.value = value;
                String id = (String) entry.getKey();
                ClipRegion clipPath = (ClipRegion) entry.getValue();

                writer.startElement("clipPath");
                writer.writeAttribute("id", id);
                writer.startElement("path");
                writer.writeAttribute("d", painter.toPathData(clipPath, false));
                writer.writeAttribute("clip-rule", "evenodd");
                writer.closeElement(false);
                writer.closeElement(false);
            }
        }

        // Closes the defs element opened at the start.
        writer.closeElement(false);
    }

    @Override
    public final String fontId(FontFace font) {
        return this.fontNamer.nameOf(font);
    }

    @Override
    public final String imageHref(byte[] bytes, EncodeOptions encodeOptions) {
        ElementCache imageCache = this.imageCache;
        // Identical bytes with the same encode options share one cached entry and one id.
        CachedImage entry = (CachedImage) imageCache.lookup(bytes, encodeOptions);
        if (entry == null) {
            if (this.pool == null) {
                this.pool = this.newWriter();
            }

            // On a miss, the image is cropped by the lazily created encoder and named by the
            // delegate or else by the font source. Its format and size are read from the cropped
            // bytes before it is registered.
            byte[] cropped = ((ObjectPool) this.pool).cropImage(bytes, encodeOptions);
            FontWriter delegate = this.delegate;
            String name;
            if (delegate != null) {
                name = delegate.nameOf(0);
            } else {
                name = ((FontSource) this.fontSource).nextName(0);
            }

            entry = new CachedImage(this, 1);
            entry.name = name;
            entry.data = cropped;
            entry.format = ImageReader.detectFormat(cropped);
            entry.info = ImageReader.readInfo(cropped);
            imageCache.register(bytes, encodeOptions, entry);
        }
        return entry.name;
    }

    @Override
    public final void drawGlyph(String text, FontFace font, boolean flag) {
        FontWriter delegate = this.delegate;
        // A delegate takes over all glyph output; without one, glyphs are drawn only in font modes
        // 0 and 2.
        if (delegate != null) {
            delegate.writeResource(text, font, flag);
            return;
        }

        int m = this.options.fontMode;
        if (m == 0 || m == 2) {
            super.drawGlyph(text, font, flag);
        }
    }

    public final String paintUrl(Paint paint) {
        ResourceWriter resourceWriter = this.resources();
        resourceWriter.getClass();
        String ref;
        // Solid paints become a color string, while kinds 1, 2, 3 and 4 become url(#id) references
        // from their name providers, so an id X gives url(#X); null or unknown kinds give none.
        if (paint != null) {
            switch (paint.kind) {
                case 0:
                    ref = StreamFilter.formatColor(((SolidPaint) paint).color);
                    break;
                case 1:
                    ref = resourceWriter.clips.nameOf(paint);
                    ref = Strings.format("url(#{0})", ref);
                    break;
                case 2:
                case 4:
                    ref = resourceWriter.patterns.nameOf(paint);
                    ref = Strings.format("url(#{0})", ref);
                    break;
                case 3:
                    ref = resourceWriter.gradients.nameOf(paint);
                    ref = Strings.format("url(#{0})", ref);
                    break;
                default:
                    ref = "none";
                    break;
            }
        } else {
            ref = "none";
        }
        return ref;
    }

    public final ResourceWriter resources() {
        ResourceWriter resourceWriter = this.resourceWriter;
        // Created on first use with separate name providers for gradients, clips and patterns, all
        // writing through this exporter's XML writer.
        if (resourceWriter == null) {
            resourceWriter = new ResourceWriter(this, 1);
            resourceWriter.writer = (XmlWriter) this.writer;
            resourceWriter.gradients = new NameProvider(this, 5);
            resourceWriter.clips = new NameProvider(this, 7);
            resourceWriter.patterns = new NameProvider(this, 6);
            this.resourceWriter = resourceWriter;
        }
        return resourceWriter;
    }

    public SvgExporter(XmlWriter writer, Document document, int n) {
        super(writer, document, n);
    }
}
