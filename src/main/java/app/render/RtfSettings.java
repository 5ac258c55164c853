/*
 * Records the charset of each font number as a header is read.
 */
package app.render;

import pdf.ImageList;

/**
 * What an RTF file's header says about its fonts: the charset of each font number.
 */
public final class RtfSettings {
    public final ImageList fontCharsets = new ImageList();
}
