package app.render;

/**
 * Text that runs right to left.
 */
public class RtlDirection extends TextDirection {
}
