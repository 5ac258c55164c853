/*
 * Chooses the fallback behaviour by kind, with the replacement that kind 0 uses; the replacement
 * is null until it is set.
 */
package app.render;

/**
 * What an encoding does with what it cannot decoder: kind 0 puts the replacement in its place.
 */
public final class DecoderFallback {
    public final int kind;
    public DecoderReplacement replacement;

    public DecoderFallback(int kind) {
        this.kind = kind;
    }
}
