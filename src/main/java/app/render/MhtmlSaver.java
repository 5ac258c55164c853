/*
 * Writes a document as a single MIME message, rendering its HTML into memory and then emitting
 * headers and encoded parts through one TextWriter and MimeEncoder. save() keeps the context, a
 * copy of the options, the writer and the encoder in fields, and writeHeaders and writePartHeader
 * read them, so save must set them up first. When the HTML writer collects no resources, the
 * output is one bare HTML part. Otherwise it is multipart/related, with one section per resource
 * and a closing boundary.
 */
package app.render;

import java.util.ArrayList;
import culture.CultureInfo;
import pdf.ByteSink;
import pdf.CharsetInfo;
import pdf.Charsets;
import pdf.DateDefaults;
import pdf.DateFormatter;
import pdf.LocaleDefaults;
import pdf.PackedSize;
import pdf.Strings;
import pdf.SystemClock;
import pdf.TextWriter;
import rtf.MimeEncoder;

public final class MhtmlSaver implements DocumentSaver {
    public static final Charsets asciiEncoding = Charsets.fromCodePage(20127);
    public WriterContext writerContext;
    public MhtmlOptions options;
    public TextWriter writer;
    public MimeEncoder encoder;

    public MhtmlSaver() {
    }

    @Override
    public final MimeResult save(WriterContext saveOutput) {
        // Dereferencing here makes null save options fail at once with a NullPointerException.
        saveOutput.saveOptions.getClass();
        this.writerContext = saveOutput;
        saveOutput.prepare();
        // From here on, every option read goes through this copy in the options field, not the
        // caller's object.
        MhtmlOptions optionsCopy = ((MhtmlOptions) this.writerContext.saveOptions).copy();
        this.options = optionsCopy;
        optionsCopy.getClass();
        // Any split mode other than 0 is rejected before anything is written.
        if (optionsCopy.splitMode != 0) {
            throw new IllegalStateException("Document cannot be split when saving in MHTML format.");
        }
        TextWriter textWriter = this.writer = new TextWriter(saveOutput.stream, asciiEncoding);
        MimeEncoder mimeEncoder = new MimeEncoder((byte) 0, 5);
        mimeEncoder.writer = textWriter;
        mimeEncoder.buffer = new byte[4152];
        mimeEncoder.chars = new char[78];
        this.encoder = mimeEncoder;
        // The HTML is rendered into this memory buffer first, so the headers can be chosen from
        // what was collected.
        ByteSink html = new ByteSink(0);
        ArrayList parts;
        boolean z;
        try {
            ResourceCollector collector = new ResourceCollector((byte) 0, 2);
            HtmlContentWriter contentWriter = new HtmlContentWriter(this.writerContext.document, html, null, this.options, this.writerContext, collector, null);
            // The collector passed in gathers the embedded resources that become the extra parts.
            contentWriter.standalone = false;
            contentWriter.writeHead();
            contentWriter.writeBody();
            contentWriter.writeTail();
            // Rewinds so the encoder reads the HTML from the start.
            html.seek(0L);
            parts = collector.resources;
            // Multipart output is used only when at least one resource was collected.
            z = parts.size() != 0;
            writeHeaders(z);
            CharsetInfo charsetEncoding = this.options.encoding.charset;
            int codePage = charsetEncoding.codePage;
            // The four listed code pages are sent as base64 and any other charset as
            // quoted-printable, with the charset's web name in the part header either way.
            if (codePage == 1200 || codePage == 1201 || codePage == 12000 || codePage == 12001) {
                writePartHeader(z, "text/html", charsetEncoding.webName, "base64", "document.html");
                this.encoder.writeBase64(html);
            } else {
                writePartHeader(z, "text/html", charsetEncoding.webName, "quoted-printable", "document.html");
                this.encoder.writeQuotedPrintable(html);
            }
        } finally {
            html.close();
        }
        if (z) {
            for (Object item : parts) {
                ResourcePart part = (ResourcePart) item;
                ByteSink partStream = part.openStream();
                Charsets partEncoding = part.encoding;
                try {
                    // A resource with a charset outside the four code pages is sent as
                    // quoted-printable with that charset named. One with no encoding or one of
                    // those code pages is sent as base64 with no charset.
                    if (partEncoding != null) {
                        CharsetInfo partCharset = partEncoding.info;
                        int partCodePage = partCharset.codePage;
                        if (!(partCodePage == 1200 || partCodePage == 1201 || partCodePage == 12000 || partCodePage == 12001)) {
                            writePartHeader(true, part.contentType, partCharset.webName, "quoted-printable", part.name);
                            this.encoder.writeQuotedPrintable(partStream);
                            // continue still runs the finally block, so the part stream is closed
                            // on this path too.
                            continue;
                        }
                    }
                    writePartHeader(true, part.contentType, null, "base64", part.name);
                    this.encoder.writeBase64(partStream);
                } finally {
                    partStream.close();
                }
            }
            this.writer.newLine();
            // The closing delimiter is the boundary followed by "--", ending the multipart body.
            this.writer.writeLine("--=boundary.Aspose.Words=----");
        }
        this.writer.flush(true, true);
        return new MimeResult("multipart/related");
    }

    /**
     * Writes the top-level headers; From, Subject and Date are skipped when omitHeaders is set,
     * but MIME-Version and the multipart Content-Type are always considered.
     */
    public final void writeHeaders(boolean isMultipart) {
        if (!this.options.omitHeaders) {
            this.writer.writeLine("From: <Aspose.Words for Android via Java 22.6.0>");
            String subject = this.writerContext.document.properties.getTitle();
            if (Strings.hasText(subject)) {
                int length = subject.length();
                int offset = 0;
                for (int i = 0; i < length; i++) {
                    // A single character above 127 causes the whole title to be re-encoded, after
                    // which the loop stops. For example, a title with one accented letter becomes
                    // "=?utf-8?B?…?=" holding the base64 of all its bytes.
                    if (subject.charAt(i) > 127) {
                        ByteSink buffer = new ByteSink(0);
                        try {
                            TextWriter encodedWriter = new TextWriter(buffer);
                            try {
                                encodedWriter.write(subject);
                                encodedWriter.flush(true, true);
                                buffer.seek(0L);
                                int remaining = (int) buffer.length();
                                byte[] bArr = new byte[remaining];
                                // Reads until read returns 0, filling bArr from offset onward in
                                // as many chunks as the buffer delivers.
                                while (true) {
                                    int f = buffer.read(bArr, offset, remaining);
                                    if (f == 0) {
                                        break;
                                    }
                                    offset += f;
                                    remaining -= f;
                                }
                                subject = Strings.format("=?utf-8?B?{0}?=", PackedSize.toBase64(bArr));
                            } finally {
                                encodedWriter.close();
                            }
                        } finally {
                            buffer.close();
                        }
                        break;
                    }
                }
            } else {
                // A null or blank title is written as "Untitled".
                subject = "Untitled";
            }
            this.writer.writeLine("Subject: " + subject);
            this.options.getClass();
            int dateKind = DateDefaults.kind;
            DateFormatter formatter = DateFormatter.getInstance();
            CultureInfo culture = LocaleDefaults.current;
            StringBuilder sb = new StringBuilder(formatter.format("ddd, d MMM yyyy HH':'mm':'ss zzzz", SystemClock.get().now()));
            int lastIndexOf = sb.lastIndexOf(":");
            // Deletes the last ':' in the formatted date. For example, a date ending in "+02:00"
            // becomes "+0200"; if the only colon is at index 0 or there is none, the text is
            // unchanged.
            String date = (lastIndexOf > 0 ? sb.deleteCharAt(lastIndexOf) : sb).toString();
            this.writer.writeLine("Date: " + date);
        }
        this.writer.writeLine("MIME-Version: 1.0");
        if (isMultipart) {
            // The boundary declared here must match the delimiter lines written by writePartHeader
            // and save.
            this.writer.writeLine("Content-Type: multipart/related;");
            this.writer.writeLine("\ttype=\"text/html\";");
            this.writer.writeLine("\tboundary=\"=boundary.Aspose.Words=--\"");
            this.writer.newLine();
            this.writer.writeLine("This is a multi-part message in MIME format.");
        }
    }

    /**
     * Writes one part's header block; in multipart output it first writes a blank line and the
     * boundary line.
     */
    public final void writePartHeader(boolean isMultipart, String contentType, String charset, String contentTransferEncoding, String partName) {
        if (isMultipart) {
            this.writer.newLine();
            this.writer.writeLine("--=boundary.Aspose.Words=--");
        }
        this.writer.writeLine("Content-Disposition: inline;");
        this.writer.writeLine("\tfilename=\"" + partName + "\"");
        this.writer.write("Content-Type: " + contentType);
        // A null or empty charset leaves Content-Type on one line; otherwise the charset goes on a
        // tab-indented continuation line.
        if (Strings.hasText(charset)) {
            this.writer.writeLine(";");
            this.writer.write("\tcharset=\"" + charset + "\"");
        }
        this.writer.newLine();
        this.writer.writeLine("Content-Transfer-Encoding: ".concat(contentTransferEncoding));
        this.options.getClass();
        // Content-Location repeats the part name, which is also given as the filename.
        this.writer.writeLine("Content-Location: " + partName);
        // The blank line ends the headers; the encoded body follows directly.
        this.writer.newLine();
    }
}
