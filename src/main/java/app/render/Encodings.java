package app.render;

import pdf.Charsets;

public abstract class Encodings {
    public static final Charsets cp1252 = Charsets.forCodePage(1252);
    public static final Charsets utf16;

    static {
        EncoderFallback encoderFallback = new EncoderFallback(0);
        EncoderReplacement encoderReplacement = new EncoderReplacement(0);
        encoderReplacement.chars = "?".toCharArray();
        encoderReplacement.position = 0;
        encoderFallback.replacement = encoderReplacement;
        DecoderFallback decoderFallback = new DecoderFallback(0);
        DecoderReplacement decoderReplacement = new DecoderReplacement();
        decoderReplacement.chars = "\u0001".toCharArray();
        decoderReplacement.position = 0;
        decoderFallback.replacement = decoderReplacement;
        Charsets charset = Charsets.forCodePage(1200);
        if (charset != null) {
            charset = charset.copy();
            charset.encoderFallback = encoderFallback;
            charset.decoderFallback = decoderFallback;
        }
        utf16 = charset;
    }
}
