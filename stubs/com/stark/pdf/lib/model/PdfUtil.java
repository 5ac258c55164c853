// Stand-in for the stark PDF module's PdfUtil (com.stark.pdf, not in any registry): makes a PDF with one
// page per picture and draws a PDF's pages to PNG files, with Apache PDFBox, off the main thread.
package com.stark.pdf.lib.model;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class PdfUtil {
    private static final String TAG = "PdfUtil";
    private static final float RENDER_DPI = 96;
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    static {
        // PDFBox draws with java.awt; there is no display here.
        System.setProperty("java.awt.headless", "true");
    }

    public static void img2Pdf(List<String> imgPaths, IPdfCreateListener listener) {
        List<String> paths = new ArrayList<>(imgPaths);
        sMain.post(listener::onStart);
        new Thread(() -> {
            File pdf = new File(workDir("pdf"), "pdf_" + System.currentTimeMillis() + ".pdf");
            boolean success;
            try (PDDocument document = new PDDocument()) {
                for (String path : paths) {
                    PDImageXObject image = readImage(new File(path), document);
                    PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
                    document.addPage(page);
                    try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                        content.drawImage(image, 0, 0, image.getWidth(), image.getHeight());
                    }
                }
                document.save(pdf);
                success = !paths.isEmpty();
            } catch (Exception e) {
                Log.e(TAG, "cannot make a PDF of " + paths, e);
                pdf.delete();
                success = false;
            }
            boolean ok = success;
            sMain.post(() -> listener.onEnd(ok, ok ? pdf.getAbsolutePath() : null));
        }, TAG).start();
    }

    public static void pdf2Img(String pdfPath, IPdf2ImgListener listener) {
        sMain.post(listener::onStart);
        new Thread(() -> {
            File dir = new File(workDir("pdf2img"), "pages_" + System.currentTimeMillis());
            List<String> pngPaths = new ArrayList<>();
            try (PDDocument document = Loader.loadPDF(new File(pdfPath))) {
                FileUtils.createOrExistsDir(dir);
                PDFRenderer renderer = new PDFRenderer(document);
                for (int i = 0; i < document.getNumberOfPages(); i++) {
                    BufferedImage image = renderer.renderImageWithDPI(i, RENDER_DPI);
                    File png = new File(dir, "page_" + (i + 1) + ".png");
                    ImageIO.write(image, "png", png);
                    pngPaths.add(png.getAbsolutePath());
                }
            } catch (Exception e) {
                Log.e(TAG, "cannot draw the pages of " + pdfPath, e);
                pngPaths.clear();
            }
            sMain.post(() -> listener.onEnd(pngPaths.size(), pngPaths));
        }, TAG).start();
    }

    /**
     * PDFBox reads JPEG, PNG, GIF, BMP and TIFF; a picture of another type that the picker lists (WebP)
     * is first turned into a PNG by ffmpeg.
     */
    private static PDImageXObject readImage(File file, PDDocument document) throws Exception {
        try {
            return PDImageXObject.createFromFileByContent(file, document);
        } catch (IllegalArgumentException unsupported) {
            File png = new File(workDir("pdf"), "img_" + System.nanoTime() + ".png");
            try {
                Process process = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", file.getAbsolutePath(),
                        "-frames:v", "1", png.getAbsolutePath())
                        .redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                        .start();
                if (process.waitFor() != 0) {
                    throw unsupported;
                }
                return PDImageXObject.createFromFileByContent(png, document);
            } finally {
                png.delete();
            }
        }
    }

    private static File workDir(String kind) {
        File dir = new File(PathUtils.getExternalAppFilesPath(), "work/" + kind);
        FileUtils.createOrExistsDir(dir);
        return dir;
    }
}
