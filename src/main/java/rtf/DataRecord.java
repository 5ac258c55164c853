package rtf;

/**
 * A record read from a record stream.
 */
public class DataRecord {
}
