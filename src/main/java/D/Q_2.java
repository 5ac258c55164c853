package D;

/**
 * The audio step that skips silence; it sits after the caller's own steps in a processing chain.
 */
public final class Q_2 implements m_2 {
}
