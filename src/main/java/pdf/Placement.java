package pdf;

/**
 * Where laid-out text goes on the page.
 */
public final class Placement {
}
