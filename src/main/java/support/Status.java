package support;

/**
 * How far a piece of work has got, as reported to a progress handler.
 */
public final class Status {
}
