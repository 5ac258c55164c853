package pdf;

/**
 * The resources one page of HTML output uses, by name.
 */
public final class PageResources extends app.render.ResourceMap {
}
