package pdf;

/**
 * The XML writing session a namespace scope belongs to.
 */
public final class Session {
}
