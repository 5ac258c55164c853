/*
 * A single-method mapping from one RgbColor to another, so a lambda can implement it.
 */
package pdf;

/**
 * Maps a colour to another, such as to grey.
 */
public interface ColorTransform {
    RgbColor apply(RgbColor color);
}
