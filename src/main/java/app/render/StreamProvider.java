/*
 * Gives the stream of data behind a resource that a document points to.
 */
package app.render;

/**
 * Opens the stream of a resource a document refers to.
 */
public interface StreamProvider {
    support.MemoryStream openStream(ResourceRef resource);
}
