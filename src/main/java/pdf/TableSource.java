package pdf;

/**
 * Where the bytes of a font table come from.
 */
public interface TableSource {
}
