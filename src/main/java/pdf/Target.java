package pdf;

/**
 * Where a namespace scope's output goes.
 */
public final class Target {
}
