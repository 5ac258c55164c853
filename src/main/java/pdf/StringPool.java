package pdf;

/**
 * Strings a serializer shares.
 */
public final class StringPool {
}
