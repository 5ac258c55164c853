/*
 * A marker interface that adds no members of its own to CodecBase.
 */
package pdf;

public interface Codec extends CodecBase {
}
