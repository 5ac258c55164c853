/*
 * Mutable rendering options; colorMode is a boxed Integer, so it can hold null.
 */
package core;

/**
 * How a document is rendered; colorMode 0 keeps colours, 1 turns them to grey.
 */
public final class RenderOptions {
    public Integer colorMode = 0;
}
