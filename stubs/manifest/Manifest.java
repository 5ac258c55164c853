// Stand-in for ExoPlayer's SsManifest (ExoPlayer is an AAR no registry here serves; the code names the
// obfuscated type manifest.Manifest): a parsed streaming manifest, by its root element.
package manifest;

import java.util.Map;

/**
 * Holds only the root element's name and attributes, whereas SsManifest carries versions,
 * duration, live flag and stream elements.
 */
public final class Manifest {
    /** The manifest's own Uri, against which relative ones resolve. */
    public final String baseUri;
    public final String rootElement;
    public final Map<String, String> rootAttributes;

    public Manifest(String baseUri, String rootElement, Map<String, String> rootAttributes) {
        this.baseUri = baseUri;
        this.rootElement = rootElement;
        this.rootAttributes = rootAttributes;
    }
}
