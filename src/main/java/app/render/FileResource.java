/*
 * Resource named by a path string. Relative paths are resolved against the resolver's base
 * directory. writeContent initializes the resolver, puts the output path under its output
 * directory, opens a FileStream with a TextFileWriter using a 1024 buffer, writes the text and
 * closes the writer.
 */
package app.render;

import java.io.IOException;
import lombok.SneakyThrows;
import pdf.FileNames;
import pdf.FileStream;
import pdf.PathUtil;
import pdf.TextEncoding;
import pdf.TextFileWriter;

public final class FileResource extends Resource {
    public String path;
    public ResourceContext resolver;

    @Override
    public final String resolvePath() {
        String str = this.path;
        if (str != null) {
            ResourceContext resolver = this.resolver;
            // Absolute paths are returned unchanged. Relative ones are normalized first and then
            // combined with the base directory. A null path yields null.
            if (PathUtil.isAbsolute(str)) {
                return str;
            }
            return PathUtil.combine(resolver.baseDirectory, FileNames.normalize(str));
        }
        return null;
    }

    @Override
    @SneakyThrows
    public final void writeContent(String str) {
        resolvePath();
        ResourceContext resolver = this.resolver;
        resolver.initialize();
        String outputPath = FileNames.resolve(resolver.outputDirectory, this.path);
        // The default encoding is created on first use and shared through a static field by every
        // later writer.
        if (TextFileWriter.defaultEncoding == null) {
            TextFileWriter.defaultEncoding = new TextEncoding(false);
        }
        TextEncoding encoding = TextFileWriter.defaultEncoding;
        TextFileWriter writer = new TextFileWriter();
        // Both argument checks run before any file is opened, so a null output path fails without
        // touching the disk.
        if (outputPath == null) {
            throw new NullPointerException("path");
        }
        if (encoding == null) {
            throw new NullPointerException("encoding");
        }
        FileStream stream = null;
        try {
            stream = new FileStream(outputPath, 2, 2);
            writer.open(stream, encoding, 1024);
        } catch (Exception e) {
            // the stream is only released when opening fails with an I/O error
            if (e instanceof IOException && stream != null) {
                stream.close();
            }
            // Lombok's @SneakyThrows lets this checked exception leave the method without a throws
            // clause.
            throw e;
        }
        // The finally block closes the writer even when write throws.
        try {
            writer.write(str);
        } finally {
            writer.close();
        }
    }
}
