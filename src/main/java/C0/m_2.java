package C0;

/**
 * A source of media bytes that an extractor input reads from.
 */
public interface m_2 {
}
