/*
 * Three language ids, each starting at 1024 until set.
 */
package app.render;

/**
 * The theme languages: a Latin, b East Asian, c complex script (1024 for none).
 */
public final class Ol {
    public int a = 1024;
    public int b = 1024;
    public int c = 1024;
}
