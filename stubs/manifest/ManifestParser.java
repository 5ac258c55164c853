// Stand-in for ExoPlayer's SmoothStreaming manifest element parser (ExoPlayer is an AAR no registry here
// serves; the code names the obfuscated class manifest.ManifestParser): reads a manifest document.
package manifest;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import media.ManifestException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ManifestParser {
    private final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    /**
     * Reads the whole document, so malformed XML throws XmlPullParserException, and returns a
     * {@link Manifest} of its root element.
     */
    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        String rootElement = null;
        Map<String, String> rootAttributes = new LinkedHashMap<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Any first start tag becomes the root, whereas ExoPlayer's parser looks for
            // SmoothStreamingMedia and requires attributes such as MajorVersion.
            if (event == XmlPullParser.START_TAG && rootElement == null) {
                rootElement = parser.getName();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    rootAttributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
            }
        }
        if (rootElement == null) {
            throw ManifestException.create("Manifest has no root element", null);
        }
        return new Manifest(baseUri, rootElement, rootAttributes);
    }
}
