/*
 * Parses the header block of a MIME part line by line, joining continuation lines, and keeps only
 * the Content-Type value. fromContentType turns that value into a MimeHeader with the boundary and
 * a multipart type code.
 */
package app.render;

import java.util.Locale;

/**
 * Reads the headers of a MIME part, up to the first empty line.
 */
public abstract class HeaderParser {
    /**
     * Reads the Content-Type header of the part at start; strict rejects a top-level type other
     * than multipart, text or image.
     */
    public static MimeHeader parse(String text, int start, int length, boolean strict) {
        String contentType = "";
        StringBuilder line = new StringBuilder();
        int end = Math.min(text.length(), start + length);
        int i = start;
        while (true) {
            String next = "";
            // Past the end of the slice, next stays empty, which ends the loop as if a blank line
            // had been read.
            if (i <= end) {
                int lineEnd = text.indexOf('\n', i);
                lineEnd = lineEnd < 0 || lineEnd > end ? end : lineEnd;
                next = text.substring(i, lineEnd).replace("\r", "");
                i = lineEnd + 1;
            }
            // A line starting with a space or tab continues the header before it and is joined
            // with one space.
            if (!next.isEmpty() && (next.charAt(0) == ' ' || next.charAt(0) == '\t')) {
                line.append(' ').append(next.trim());
                continue;
            }
            // The gathered header is checked only once a new line or the end shows it is complete;
            // the first pass checks the empty builder and finds nothing.
            int colon = line.indexOf(":");
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Type")) {
                contentType = line.substring(colon + 1).trim();
            }
            if (next.isEmpty()) {
                break;
            }
            line.setLength(0);
            line.append(next);
        }
        return fromContentType(contentType, strict);
    }

    private static MimeHeader fromContentType(String contentType, boolean strict) {
        String[] parts = contentType.split(";");
        // Only the type before the first semicolon is lower-cased; parameters keep their case for
        // the boundary value.
        String type = parts[0].trim().toLowerCase(Locale.ROOT);
        if (strict && !MultipartParser.CONTENT_TYPE_PATTERN.match(type).success) {
            throw new IllegalArgumentException("Unexpected content type " + type);
        }
        MimeHeader header = new MimeHeader();
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            if (parameter.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                // boundary="abc" gives abc; every quote is removed, not only the enclosing ones.
                header.boundary = parameter.substring(9).replace("\"", "");
            }
        }
        if (type.startsWith("multipart/")) {
            String subtype = type.substring(10);
            // multipart/alternative gives 1, related gives 2, mixed gives 3, and any other
            // multipart subtype gives 4. A non-multipart type keeps its starting typeCode.
            header.typeCode = subtype.equals("alternative") ? 1 : subtype.equals("related") ? 2
                    : subtype.equals("mixed") ? 3 : 4;
        }
        // Parts are read only for a multipart type that also gave a boundary.
        header.hasParts = header.typeCode != 0 && header.boundary != null;
        return header;
    }
}
