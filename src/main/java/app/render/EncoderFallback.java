/*
 * The kind is fixed at construction; the replacement is assigned separately and stays null until
 * then.
 */
package app.render;

/**
 * What an encoding does with what it cannot encoder: kind 0 puts the replacement in its place.
 */
public final class EncoderFallback {
    public final int kind;
    public EncoderReplacement replacement;

    public EncoderFallback(int kind) {
        this.kind = kind;
    }
}
