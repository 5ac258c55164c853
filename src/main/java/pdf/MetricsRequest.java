package pdf;

/**
 * What glyph metrics a caller asks a font writer for.
 */
public final class MetricsRequest {
}
