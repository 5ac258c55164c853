/*
 * Collects the header values of one MHTML part as text fields that all start empty, plus a kind
 * code that starts at 0 and a nested flag that starts true.
 */
package app.render;

/**
 * The headers of an MHTML part. kind is 1 for multipart/alternative, 2 multipart/related, 3
 * multipart/mixed, 4 any other multipart type and 0 a leaf part; majorType is the type before the
 * slash, boundary the id of the root part that a multipart names; nested marks a part to be
 * visited.
 */
public final class PartInfo {
    public String contentType = "";
    public String majorType = "";
    public String charset = "";
    public String disposition = "";
    public String contentId = "";
    public String location = "";
    public String contentLocation = "";
    public String baseLocation = "";
    public String boundary = "";
    public int kind;
    public boolean nested = true;

    /**
     * Whether the content type is of the major type: "image/png" and "image" are of "image".
     */
    public static boolean matchesType(String contentType, String majorType) {
        // Example: "image/png" matches "image" through the "image/" prefix, and "image" matches by
        // equality, but "imagery" fails both tests; the comparison is case-sensitive.
        return contentType.equals(majorType) || contentType.startsWith(majorType + "/");
    }
}
